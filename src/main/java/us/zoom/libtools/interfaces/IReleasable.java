/* Something that holds resources (such as a native handle) until release is called. */
package us.zoom.libtools.interfaces;

public interface IReleasable {
    void release();
}
