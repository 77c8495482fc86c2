/*
 * The registered tab subpages, by tab key, each with its page info. None is registered in this
 * build, so fromKey finds nothing and subpages use their fallback constructors.
 */
package us.zoom.zimmsg.teamchat.pager

enum class IMPageDef(val key: String, val pageInfo: PageInfo?) {
    ;

    companion object {
        fun fromKey(key: String): IMPageDef? = entries.firstOrNull { it.key == key }
    }
}
