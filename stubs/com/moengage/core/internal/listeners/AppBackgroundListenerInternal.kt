// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.listeners

import android.content.Context

/** Told when the app goes to the background. */
interface AppBackgroundListenerInternal {
    fun a(context: Context)
}
