/* Base of the helpers that re-apply theme resources to one view. */
package us.zoom.prism.dynamictheme

internal abstract class BaseThemeHelper
