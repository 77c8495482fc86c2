/* One choice of an action sheet. */
package us.zoom.prism.bottomsheet

class ActionSheetItem(val text: CharSequence)
