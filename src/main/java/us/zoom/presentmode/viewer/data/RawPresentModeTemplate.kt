/* The layout template of the present mode as the meeting sends it. */
package us.zoom.presentmode.viewer.data

sealed class RawPresentModeTemplate {
    /** One shared screen fills the view. */
    class SingleShareTemplate : RawPresentModeTemplate()

    /** Several units placed by a composite template. */
    class MultiUnitTemplate(val template: us.zoom.presentmode.common.data.MultiUnitTemplate) : RawPresentModeTemplate()
}
