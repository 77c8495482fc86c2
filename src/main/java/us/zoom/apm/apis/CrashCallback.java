/* Receiver of crash notifications, registered through CrashReporter. */
package us.zoom.apm.apis;

public interface CrashCallback {
}
