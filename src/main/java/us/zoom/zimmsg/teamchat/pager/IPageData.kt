/*
 * What a tab page is: its name, the constructor of its fragment and its id.
 */
package us.zoom.zimmsg.teamchat.pager

interface IPageData {
    val name: String
    val factory: IFragmentConstructor?
    val pageId: Long
}
