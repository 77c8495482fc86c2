/* Helper the host hands to a business-line controller. */
package us.zoom.component.blbase.blcore.interfaces;

public interface BlHelper {
}
