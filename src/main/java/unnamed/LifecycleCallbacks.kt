/*
 * Lets implementers override only the short-named hooks they need; each framework callback is
 * forwarded to its hook one-to-one. It adds app-wide foreground and background events on top.
 * Every implementing object keeps its own count of started activities in a shared weak map. Each
 * start raises the count and each stop lowers it. The step from 0 to 1 fires onEnterForeground
 * after onStarted, and the step back to 0 fires onEnterBackground after onStopped.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.WeakHashMap

/**
 * Activity lifecycle callbacks with short names, plus [onEnterForeground] / [onEnterBackground]
 * when the first activity starts / the last one stops.
 */
interface LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    fun onCreated(activity: Activity, bundle: Bundle?) {}
    fun onStarted(activity: Activity) {}
    fun onResumed(activity: Activity) {}
    fun onPaused(activity: Activity) {}
    fun onStopped(activity: Activity) {}
    fun onSaveInstanceState(activity: Activity, outState: Bundle) {}
    fun onDestroyed(activity: Activity) {}
    fun onEnterForeground() {}
    fun onEnterBackground() {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreated(activity, savedInstanceState)

    override fun onActivityStarted(activity: Activity) {
        // The count lives in a one-element IntArray so it can change in place inside the map.
        // getOrPut creates [0] the first time an object is seen.
        val count = startedCounts.getOrPut(this) { intArrayOf(0) }
        count[0]++
        onStarted(activity)
        // The first start (0 to 1) fires foreground. A second activity starting (1 to 2) does not.
        if (count[0] == 1) onEnterForeground()
    }

    override fun onActivityResumed(activity: Activity) = onResumed(activity)

    override fun onActivityPaused(activity: Activity) = onPaused(activity)

    override fun onActivityStopped(activity: Activity) {
        val count = startedCounts.getOrPut(this) { intArrayOf(0) }
        // The count never drops below zero. A stop with no counted start leaves 0 and still fires
        // onEnterBackground.
        if (count[0] > 0) count[0]--
        onStopped(activity)
        if (count[0] == 0) onEnterBackground()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = onSaveInstanceState(activity, outState)

    override fun onActivityDestroyed(activity: Activity) = onDestroyed(activity)

    /**
     * An interface cannot hold state, so the counts live here. The WeakHashMap keys on the
     * callbacks object, so an entry disappears once nothing else references that object.
     */
    private companion object {
        /** Started activities per callbacks object. */
        val startedCounts = WeakHashMap<LifecycleCallbacks, IntArray>()
    }
}
