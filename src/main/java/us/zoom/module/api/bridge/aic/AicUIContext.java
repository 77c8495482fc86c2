/* Names the screen from which the AI companion is opened. */
package us.zoom.module.api.bridge.aic;

public interface AicUIContext {
    String getContextName();
}
