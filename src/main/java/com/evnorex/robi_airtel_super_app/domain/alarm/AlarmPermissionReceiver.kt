/*
 * Handles the exact-alarm permission state broadcast. It logs the intent action and calls
 * AzanManager.rescheduleAllAzan in a coroutine on the main dispatcher. Exceptions from that call
 * are logged, except cancellation, which is rethrown.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reschedules all azans when the exact alarm permission state changes.
 */
@AndroidEntryPoint
class AlarmPermissionReceiver : Hilt_AlarmPermissionReceiver() {

    @Inject
    lateinit var azanManager: AzanManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt injects azanManager in the base onReceive.
        super.onReceive(context, intent)
        // The super call has already run, so injection happens even when the intent is null.
        if (intent == null) return

        logMessage(intent.action, "namaz-time")

        if (intent.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED){
            // launch returns at once, so onReceive ends before rescheduling completes.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    azanManager.rescheduleAllAzan()
                } catch (e: Exception) {
                    // Cancellation must propagate rather than be logged as a handled error.
                    if (e is CancellationException) throw e
                    Logger.t("SAFELY_HANDLED").d(e)
                }
            }
        }
    }
}
