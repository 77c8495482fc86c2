/* The design system's icons for Compose; each icon is an extension property of IconKeys. */
package us.zoom.prism.compose.icons

object PrismIcons {
    object IconKeys
}
