/* Told when a business line (an IZmBusinessLine ordinal) starts or stops. */
package us.zoom.component.blbase.blcore.interfaces;

public interface BlListener {
    void onBusinessLineStarted(int businessLine);

    void onBusinessLineStopped(int businessLine);
}
