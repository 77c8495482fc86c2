/* A part of the annotation toolbar that is released with it. */
package us.zoom.feature.annotate.toolbar;

public interface AnnoModule {
    void release();
}
