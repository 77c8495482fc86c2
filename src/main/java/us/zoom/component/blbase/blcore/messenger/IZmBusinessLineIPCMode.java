/* How a business-line message travels between processes. */
package us.zoom.component.blbase.blcore.messenger;

public enum IZmBusinessLineIPCMode {
    AIDL
}
