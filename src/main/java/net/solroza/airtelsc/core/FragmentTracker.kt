/*
 * Keeps a lock-guarded list of the simple class names of tracked fragments, and logs an analytics
 * screen view each time one is tracked.
 */
package net.solroza.airtelsc.core

import androidx.fragment.app.Fragment
import net.solroza.airtelsc.analytics.AnalyticsTracker

/** Keeps which fragments are on screen (resumed), in the order they appeared. */
object FragmentTracker {

    private val visible = mutableListOf<String>()

    val visibleScreens: List<String> get() = synchronized(visible) { visible.toList() }

    fun trackScreen(fragment: Fragment) {
        val name = fragment.javaClass.simpleName
        synchronized(visible) { visible.add(name) }
        AnalyticsTracker.track("screen", "screen_view", name)
    }

    fun untrackScreen(fragment: Fragment) {
        // Removes only the first matching name, so two tracked instances of one class leave one
        // entry until the second untrack.
        synchronized(visible) { visible.remove(fragment.javaClass.simpleName) }
    }
}
