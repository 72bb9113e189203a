// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; "syncs" the
// tracked events by closing them into batches in memory (there is no MoEngage server here).
package com.moengage.core.internal.data.reports

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance

/** Why a sync was started. */
enum class ReportSyncTriggerPoint { APP_BACKGROUND, APP_FOREGROUND, BACKGROUND_PERIODIC_SYNC, EVENT_TRIGGER, USER_LOGOUT }

class ReportsHandler(private val sdkInstance: SdkInstance) {

    /** Trigger points of every sync run, in order. */
    val syncs: MutableList<ReportSyncTriggerPoint> = java.util.Collections.synchronizedList(mutableListOf())

    /** Syncs the pending events. */
    fun b(context: Context, triggerPoint: ReportSyncTriggerPoint) {
        if (!sdkInstance.c.a) return
        syncs.add(triggerPoint)
        val batch = CoreInstanceProvider.i(context, sdkInstance).syncEvents()
        sdkInstance.logger.log { "Core_ReportsHandler sync() : $triggerPoint, ${batch.size} events" }
    }

    /** Syncs the pending events, unless the app is in the foreground and the sync is periodic. */
    fun e(context: Context, triggerPoint: ReportSyncTriggerPoint, isForeground: Boolean) {
        if (isForeground && triggerPoint == ReportSyncTriggerPoint.BACKGROUND_PERIODIC_SYNC) return
        b(context, triggerPoint)
    }
}
