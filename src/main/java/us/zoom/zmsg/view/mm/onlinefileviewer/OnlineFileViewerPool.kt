/*
 * Tracks the names that key reusable web views for an online file viewer. Names move between an
 * active set and an idle set: acquireName takes an idle name or makes a new one, releaseName parks
 * it as idle, and recycleIdle drains the idle set by asking ReuseUniteSafeWebViewManager to
 * recycle each named web view. A separate current name is swapped by takeCurrentName and
 * setCurrentName and never enters either set.
 */
package us.zoom.zmsg.view.mm.onlinefileviewer

import us.zoom.core.helper.Logger
import us.zoom.unite.reuse.ReuseUniteSafeWebViewManager

object OnlineFileViewerPool {
    const val PREFIX = "OnlineFileViewer"
    const val ENABLED = true

    /**
     * Names handed out by acquireName that have not yet been passed back to releaseName.
     */
    private val activeNames = mutableSetOf<String>()
    /**
     * Released names waiting for reuse or recycling; as a set, releasing the same name twice
     * leaves one entry.
     */
    private val idleNames = mutableSetOf<String>()
    /**
     * Starts empty, so the first takeCurrentName returns an empty string unless setCurrentName ran
     * before it.
     */
    private var currentUniteName = ""

    fun onPageCreated(sessionId: String, hash: String) {
        Logger.e("ZmOnlineFileViewer", "IMThreadPage -> onCreate $sessionId, $hash")
    }

    fun onPageDestroyed(sessionId: String, hash: String) {
        Logger.e("ZmOnlineFileViewer", "IMThreadPage -> onDestroy $sessionId, $hash")
    }

    /**
     * Recycles the web views of all idle names and empties the idle set.
     */
    fun recycleIdle() {
        val iterator = idleNames.iterator()
        while (iterator.hasNext()) {
            val name = iterator.next()
            // Removing through the iterator, not the set, keeps the loop from failing with a
            // concurrent modification error.
            iterator.remove()
            recycleWebView(name)
        }
    }

    private fun generateName(): String {
        // Gives names like "OnlineFileViewer_123456789"; nanoTime keeps successive names apart.
        return "${PREFIX}_${System.nanoTime()}"
    }

    /**
     * Reuses a random idle name if there is one, otherwise creates a new name; the result is marked active.
     */
    fun acquireName(): String {
        if (idleNames.isEmpty()) {
            return generateName().also { activeNames.add(it) }
        }
        // Moving the pick from idle to active keeps each name in at most one of the two sets.
        return idleNames.toList().random().also {
            idleNames.remove(it)
            activeNames.add(it)
        }
    }

    fun releaseName(uniteName: String) {
        // Empty names are ignored, so they never reach the idle set or get recycled.
        if (uniteName.isEmpty()) {
            return
        }
        activeNames.remove(uniteName)
        idleNames.add(uniteName)
    }

    /**
     * Returns the current name and replaces it with a newly generated one.
     */
    fun takeCurrentName(): String {
        val name = currentUniteName
        // Every call leaves a fresh name behind: after setCurrentName("a"), takeCurrentName
        // returns "a" and the next call returns the generated name.
        currentUniteName = generateName()
        return name
    }

    private fun recycleWebView(uniteName: String) {
        if (uniteName.isEmpty()) {
            return
        }
        ReuseUniteSafeWebViewManager.getInstance().recycle(uniteName)
        Logger.e("ZmOnlineFileViewer", "recycleWebView $uniteName")
    }

    fun setCurrentName(uniteName: String) {
        currentUniteName = uniteName
    }
}
