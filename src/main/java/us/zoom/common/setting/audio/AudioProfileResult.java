/* Audio profile state, built by the native side. */
package us.zoom.common.setting.audio;

public class AudioProfileResult {
}
