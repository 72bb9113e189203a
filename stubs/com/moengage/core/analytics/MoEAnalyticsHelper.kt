// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; tracked
// events are recorded in memory per SDK instance.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.Event

object MoEAnalyticsHelper {

    const val a: String = "Core_MoEAnalyticsHelper"

    /** Events tracked while no SDK instance was initialised. */
    val pendingEvents: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    /** Tracks [eventName] on the default instance. */
    @JvmStatic
    fun d(context: Context, eventName: String, properties: Properties) {
        val sdk = SdkInstanceManager.d
        if (sdk == null) {
            pendingEvents.add(Event(eventName, properties.attributes.toMap(), properties.d))
        } else {
            CoreInstanceProvider.e(sdk).j(context, eventName, properties)
        }
    }

    /** Tracks [eventName] on the instance of [appId]. */
    @JvmStatic
    fun e(context: Context, eventName: String, properties: Properties, appId: String) {
        val sdk = SdkInstanceManager.c[appId]
        if (sdk == null) {
            pendingEvents.add(Event(eventName, properties.attributes.toMap(), properties.d))
        } else {
            CoreInstanceProvider.e(sdk).j(context, eventName, properties)
        }
    }
}
