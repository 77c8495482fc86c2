/* Conversions between the meeting SDK's constants and the components'. */
package us.zoom.component.sdk.meetingsdk.utils

/* A conference-instance type of the meeting SDK as the components number it (they use the same numbers). */
fun Int.convertToComponentConstant(): Int = this
