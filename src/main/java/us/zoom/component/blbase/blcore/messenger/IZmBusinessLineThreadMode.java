/* On which thread a business-line message is handled. */
package us.zoom.component.blbase.blcore.messenger;

public enum IZmBusinessLineThreadMode {
    Unspecified
}
