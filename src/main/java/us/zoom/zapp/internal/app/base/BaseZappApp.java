/* An app-panel app that the app manager can hold as the current one. */
package us.zoom.zapp.internal.app.base;

public class BaseZappApp {
}
