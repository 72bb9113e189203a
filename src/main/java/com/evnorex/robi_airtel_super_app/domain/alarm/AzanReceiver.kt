/*
 * Starts the azan foreground service on the fire action, passing along the parcelled Azan, and
 * stops that service on the cancel action. Failures in logging the action are swallowed, apart
 * from cancellation, so they never block the dispatch.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

import java.util.concurrent.CancellationException

class AzanReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        try {
            logMessage(intent.action, "namaz-time")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
        when (intent.action) {
            "notification.azan.fire" -> {
                // The extra may be absent, in which case null is forwarded and the service falls
                // back to its starting-up title and beep handling.
                val azan = IntentCompat.getParcelableExtra(intent, "robi.alarm.azan", Azan::class.java)
                val serviceIntent = Intent(context, AzanService::class.java).apply {
                    putExtra("robi.alarm.azan", azan)
                }
                context?.let { ContextCompat.startForegroundService(it, serviceIntent) }
            }

            "notification.azan.cancel" -> {
                val serviceIntent = Intent(context, AzanService::class.java)
                context?.stopService(serviceIntent)
            }
        }

    }
}
