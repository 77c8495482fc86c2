/* Provides the content of the present mode's main page. */
package us.zoom.presentmode.common.api.provider

interface MainProvider : PresentProvider
