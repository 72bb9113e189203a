package com.evnorex.robi_airtel_super_app.gen_utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.data.model.LocalBroadcastEventType
import com.evnorex.robi_airtel_super_app.data.model.LocalEventDetails
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalBroadCastUtils @Inject constructor(appInfo: AppInfo) {
    val eventFlows =
        mutableMapOf<LocalBroadcastEventType, MutableStateFlow<Any?>>()

    fun observeEvent(
        owner: LifecycleOwner,
        task: (Any?) -> Any?,
        eventType: LocalBroadcastEventType = LocalBroadcastEventType.START_GOOGLE_LOG_IN,
    ) {
        // Observation start time, handed to the forwarder.
        val leastBornTime = System.currentTimeMillis()
        // One flow per event type, created on first use and shared by every later observer; it
        // starts at null.
        val flow = eventFlows.getOrPut(eventType) { MutableStateFlow(null) }
        // The default timeout keeps the flow collected while the observer is briefly
        // inactive.
        val data = flow.asLiveData()
        val forwarder = LocalEventForwarder(leastBornTime, task)
        data.observe(owner, forwarder::invoke)
    }

    /** The flow of one event type, created on first use; it starts at null. */
    fun getEventFlow(eventType: LocalBroadcastEventType): MutableStateFlow<Any?> =
        eventFlows.getOrPut(eventType) { MutableStateFlow(null) }

    /** Posts an event; observers registered before now receive its data. */
    fun triggerEvent(eventType: LocalBroadcastEventType, data: Any? = null) {
        getEventFlow(eventType).value = LocalEventDetails(data)
    }
}
