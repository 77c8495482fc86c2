/*
 * Pairs a tab model with subpage data and a fragment tag. Equality and hashing use only the tag
 * and the page data's key and name, so ownerTab, isAttached and the rest of pageData never affect
 * set or map lookups.
 */
package us.zoom.zimmsg.teamchat.pager

import us.zoom.zimmsg.teamchat.tab.model.TabModel

/**
 * 3级页
 */
data class FragmentSubpage(
        /**
         * Tab数据
         */
        val ownerTab: TabModel,
        /**
         * 页面数据
         */
        val pageData: SubpageData,
        /**
         * Fragment TAG
         */
        val tag: String
) {
    var isAttached: Boolean = true

    override fun hashCode(): Int {
        return 31 * tag.hashCode() + 31 * pageData.key.hashCode() + pageData.name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FragmentSubpage) {
            this.tag == other.tag && this.pageData.key == other.pageData.key && this.pageData.name == other.pageData.name
        } else {
            false
        }
    }
}
