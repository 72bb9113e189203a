// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; the data an SDK
// instance has collected: events, attributes and remote logs, with the opt-out flag in preferences.
package com.moengage.core.internal

import android.content.SharedPreferences
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.FeatureStatus
import com.moengage.core.internal.model.SdkInstance
import java.util.Collections

/** The instance's preferences. */
class CoreLocalRepository(val preferences: SharedPreferences) {

    /** Whether data tracking is allowed ([FeatureStatus.a]); off once the user opted out. */
    fun B(): FeatureStatus = FeatureStatus(!preferences.getBoolean(KEY_OPTED_OUT, false))

    companion object {
        const val KEY_OPTED_OUT = "data_tracking_opted_out"
    }
}

class CoreRepository(val sdkInstance: SdkInstance, @JvmField val b: CoreLocalRepository) {

    /** Events tracked and not yet synced. */
    val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())

    /** Batches handed to the sync, oldest first. */
    val syncedBatches: MutableList<List<Event>> = Collections.synchronizedList(mutableListOf())

    val attributes: MutableMap<String, Attribute> = Collections.synchronizedMap(LinkedHashMap())

    /** Remote log batches sent. */
    val sentLogs: MutableList<List<*>> = Collections.synchronizedList(mutableListOf())

    fun addEvent(event: Event) {
        if (b.B().a) events.add(event)
    }

    fun setAttribute(attribute: Attribute) {
        if (b.B().a) attributes[attribute.name] = attribute
    }

    /** Moves every pending event into one synced batch; returns the batch. */
    fun syncEvents(): List<Event> = synchronized(events) {
        val batch = events.toList()
        events.clear()
        if (batch.isNotEmpty()) syncedBatches.add(batch)
        batch
    }

    /** Sends one batch of remote logs. */
    fun y(logs: List<*>) {
        sentLogs.add(logs.toList())
    }
}
