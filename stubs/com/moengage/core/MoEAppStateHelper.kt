// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; reads the
// process lifecycle to tell whether the app is in the foreground.
package com.moengage.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

object MoEAppStateHelper {

    /** True while any activity of the app is started. */
    @JvmStatic
    fun b(): Boolean = try {
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    } catch (e: Throwable) {
        false
    }
}
