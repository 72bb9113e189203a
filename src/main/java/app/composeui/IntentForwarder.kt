/*
 * Wraps an IntentLauncherCallback so that each Intent passed in goes straight to it.
 */
package app.composeui

import android.content.Intent

class IntentForwarder(
    val callback: IntentLauncherCallback,
    val launchType: Int
) : Function1<Intent, Unit> {

    override fun invoke(p1: Intent) {
        callback(p1)
    }
}
