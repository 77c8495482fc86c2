/* The extra drawable states of checkable design-system views. */
package us.zoom.prism.common

object DrawableStateSets {

    val provider: Provider = Provider()

    class Provider {
        fun getCheckableState(): IntArray = intArrayOf(android.R.attr.state_checkable)

        fun getCheckedState(): IntArray = intArrayOf(android.R.attr.state_checked)
    }
}
