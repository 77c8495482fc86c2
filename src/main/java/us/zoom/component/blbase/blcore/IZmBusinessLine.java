/* The business lines that run in processes of their own, each with its process-name suffix. */
package us.zoom.component.blbase.blcore;

public enum IZmBusinessLine {
    Meeting("meeting"),
    Clips("clips");

    private final String processExtName;

    IZmBusinessLine(String processExtName) {
        this.processExtName = processExtName;
    }

    public String getProcessExtName() {
        return processExtName;
    }
}
