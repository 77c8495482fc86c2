/*
 * Wraps a fragment constructor; resolveName forwards the given name to that constructor's
 * fragmentClassNameFn.
 */
package us.zoom.zimmsg.teamchat.pager

/**
 * 三级页面信息定义
 */
class PageInfo(
    val factory: IFragmentConstructor
) {
    fun resolveName(fragmentName: Any?) : String{
        return factory.fragmentClassNameFn.invoke(fragmentName)
    }
}
