/* Keeps the activities that are alive, from their creation to their destruction. */
package us.zoom.prism.dynamictheme

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Keeps insertion order and holds no duplicates, so activities are listed in creation order,
     * each once.
     */
    private val activities = LinkedHashSet<Activity>()

    /**
     * Returns a copy, so callers can iterate it while activities are created or destroyed. Despite
     * the nullable type, it never returns null.
     */
    fun getActivities(): Iterable<Activity>? = activities.toList()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Only creation and destruction change the set; the other lifecycle callbacks do nothing.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
