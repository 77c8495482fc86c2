/*
 * Describes one tab subpage and builds it. create and createFromLocation look the tab key up in
 * IMPageDef and take that page's factory and class-name function when it is registered. Otherwise
 * they fall back to a local constructor and a function that returns an empty string.
 * createFragment asks the resolved factory for a Fragment named by fragmentClassName(null),
 * passing the stored arguments.
 */
package us.zoom.zimmsg.teamchat.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zmsg.list.location.LocationItem

/**
 * 子页面构造数据的定义
 */
data class SubpageData @JvmOverloads constructor(
    val key: Long = 0L,
    override val name: String, // tab名称
    val parentTabKey: String,
    val fragmentClassName: (fragmentName: Any?) -> String,
    override val factory: IFragmentConstructor? = null,
) : IPageData {

    /**
     * Computed in Long: with key 2 and a name hash of 5 this gives 31*2+5 = 67, and large keys
     * wrap on overflow.
     */
    override val pageId: Long
        get() = (31 * key + name.hashCode()).toLong()

    /**
     * Set after construction, so it is not a constructor property and a data-class copy does not
     * carry it.
     */
    var arguments: Bundle? = null
    var index = -1

    /**
     * A null factory falls back to IFragmentConstructor.Default, so this never returns null.
     */
    fun resolveFactory(): IFragmentConstructor {
        return factory?: IFragmentConstructor.Default
    }

    fun createFragment(): Fragment? {
        return resolveFactory().newFragment(fragmentClassName(null), arguments)
    }

    override fun equals(other: Any?): Boolean {
        return other is SubpageData && key == other.key && name == other.name && parentTabKey == other.parentTabKey &&
            fragmentClassName == other.fragmentClassName && factory == other.factory
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + parentTabKey.hashCode()
        result = 31 * result + fragmentClassName.hashCode()
        result = 31 * result + (factory?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * key stays 0, parentTabKey stays empty and index stays -1, and arguments is applied after
         * construction.
         */
        fun create(tab: String, arguments: Bundle? = null): SubpageData {
            val def: IMPageDef? = IMPageDef.fromKey(tab)
            val threeLevelPageInfo: PageInfo? = def?.pageInfo
            // Without registered page info, the placeholder constructor named after the tab is
            // used.
            val factory: IFragmentConstructor = if (threeLevelPageInfo != null) {
                threeLevelPageInfo.factory
            } else {
                PlaceholderFragmentConstructor(tab)
            }

            val pageClassNameFn: (Any?) -> String = def?.pageInfo?.factory?.fragmentClassNameFn
                ?: /*匿名函数*/ {
                    ""
                }

            return SubpageData(
                name = tab,
                factory = factory,
                fragmentClassName = pageClassNameFn,
                parentTabKey = ""
            ).apply { this.arguments = arguments }
        }

        fun createFromLocation(data: LocationItem): SubpageData {
            val def: IMPageDef? = IMPageDef.fromKey(data.tabKey)
            val factory = def?.pageInfo?.factory ?: LocationFragmentConstructor(data)
            // The location's own class-name function is kept unless it yields an empty string for
            // null; then the registered page's function is used, or else one that returns an empty
            // string.
            val fragmentClassNameFn: (Any?) -> String = if (data.fragmentClassName.invoke(null).isEmpty()) {
                def?.pageInfo?.factory?.fragmentClassNameFn ?: {
                    ""
                }
            } else {
                data.fragmentClassName
            }
            // Positional order: key, name as tabKey, empty parentTabKey, class-name function,
            // factory.
            return SubpageData(
                data.key,
                data.tabKey,
                "",
                fragmentClassNameFn,
                factory
            ).apply {
                index = data.index
                arguments = data.arguments
            }
        }

        /**
         * 占位fragment构造器
         */
        private class PlaceholderFragmentConstructor(
            override val name: String
        ) : IFragmentConstructor {
            override fun createFragment(fragmentName: String, argument: Bundle?): Fragment? {
                return null
            }
        }

        /**
         * 以位置项tab为名称的fragment构造器
         */
        private class LocationFragmentConstructor(
            private val item: LocationItem
        ) : IFragmentConstructor {
            /**
             * Read from the item on each access, so this constructor's name is always the
             * location's tab key.
             */
            override val name: String
                get() = item.tabKey

            override fun createFragment(fragmentName: String, argument: Bundle?): Fragment? {
                return null
            }
        }
    }

}
