/* Marks the popup that offers the clear options. */
package us.zoom.feature.annotate.toolbar.popup.toolbarpopup

internal interface ClearPopupListener
