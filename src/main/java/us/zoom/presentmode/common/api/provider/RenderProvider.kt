/* Provides the render units that draw the present mode. */
package us.zoom.presentmode.common.api.provider

interface RenderProvider : PresentProvider
