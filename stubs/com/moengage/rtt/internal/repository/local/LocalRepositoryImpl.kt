// Stand-in for MoEngage RTT SDK (com.moengage:rtt): not served by the registry; keeps the RTT
// sync time in the instance's preferences.
package com.moengage.rtt.internal.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.model.SdkInstance

class LocalRepositoryImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val sdkInstance: SdkInstance,
) {
    fun storeLastSyncTime(time: Long) {
        preferences.edit().putLong(KEY_LAST_SYNC, time).apply()
    }

    fun getLastSyncTime(): Long = preferences.getLong(KEY_LAST_SYNC, 0L)

    private companion object {
        const val KEY_LAST_SYNC = "rtt_last_sync_time"
    }
}
