/*
 * Queries Play Store update state and exposes it as a cold flow. Each collection creates an update
 * manager, fetches update info once and emits it only when an update is available and immediate
 * updates are allowed. An update already in progress is only traced. Nothing here closes the flow,
 * so the collector ends it by cancelling.
 */
package com.evnorex.robi_airtel_super_app.domain

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class InAppUpdater {

    fun isUpdateAvailable(activity: Context): Flow<AppUpdateInfo> = callbackFlow<AppUpdateInfo> {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // trySend does not suspend, so it can run inside the listener callback; its result
                // is ignored.
                trySend(appUpdateInfo)
                traceError(TAG){"Update available"}
            }else if(appUpdateInfo.updateAvailability()==DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                traceError(TAG){"Update in progress"}
                // Update is in progress already

            }
        }
        // Nothing to release when the flow is closed
        awaitClose { }
    }
}




private const val TAG = "TAG_InAppUpdater"
