/* A source of content that the present mode viewer shows. */
package us.zoom.presentmode.common.api.provider

interface PresentProvider
