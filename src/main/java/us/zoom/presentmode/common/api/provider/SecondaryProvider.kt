/* Provides the content of the present mode's secondary page. */
package us.zoom.presentmode.common.api.provider

interface SecondaryProvider : PresentProvider
