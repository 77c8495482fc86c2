/*
 * Builds the fragment of a tab subpage. newFragment asks createFragment for a non-empty class name
 * and returns null for an empty one. fragmentClassNameFn names the fragment class; by default it
 * knows none (""). Default builds the named Fragment class with its no-argument constructor.
 */
package us.zoom.zimmsg.teamchat.pager

import android.os.Bundle
import androidx.fragment.app.Fragment

interface IFragmentConstructor {
    val name: String

    val fragmentClassNameFn: (Any?) -> String
        get() = { "" }

    fun createFragment(fragmentName: String, argument: Bundle?): Fragment?

    fun newFragment(fragmentName: String, argument: Bundle?): Fragment? {
        if (fragmentName.isEmpty()) {
            return null
        }
        return createFragment(fragmentName, argument)
    }

    object Default : IFragmentConstructor {
        override val name: String
            get() = "Default"

        override fun createFragment(fragmentName: String, argument: Bundle?): Fragment? {
            val fragment = Class.forName(fragmentName).getDeclaredConstructor().newInstance() as Fragment
            fragment.arguments = argument
            return fragment
        }
    }
}
