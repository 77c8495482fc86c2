/* Kinds of issue the APM reports. */
package us.zoom.apm.apis;

public enum IssueType {
    CRASH,
    ANR,
    FPS
}
