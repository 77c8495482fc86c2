/* Bean built by the native side. */
package us.zoom.internal.jni.bean;

public class NativeZMBVirtualBGImageInfo {
}
