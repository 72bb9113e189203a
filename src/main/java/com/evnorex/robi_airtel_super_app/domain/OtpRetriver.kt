/*
 * Turns an SMS Retriever session into a flow of six-digit codes. Collecting registers a broadcast
 * receiver, then starts the retriever. Each successful message emits its first standalone
 * six-digit number, or null if it has none. A timeout closes the flow. A start failure closes it
 * with the exception, which the catch turns into a null emission. Cancelling the collector
 * unregisters the receiver.
 */
package com.evnorex.robi_airtel_super_app.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

fun Context.smsRetrieverFlow(): Flow<String?> = callbackFlow<String?> {
    val smsBroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        // message data 123456 is your code
                        val pattern = "\\b\\d{6}\\b"
                        val matchResult = Regex(pattern).find(message)
                        val matchedText = matchResult?.value
                        trySend(matchedText)
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // get sms retrieval timeout
                        close()
                    }
                    else -> {}
                }
            }
        }
    }
    val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    // Registering before the retriever starts puts the receiver in place for the result broadcast.
    // Only senders holding SEND_PERMISSION can reach it.
    ContextCompat.registerReceiver(
        this@smsRetrieverFlow,
        smsBroadcastReceiver,
        smsFilter,
        SmsRetriever.SEND_PERMISSION,
        null,
        ContextCompat.RECEIVER_EXPORTED
    )
    val smsRetrieverClient = SmsRetriever.getClient(this@smsRetrieverFlow)
    smsRetrieverClient.startSmsRetriever().addOnFailureListener { exception ->
        // The failure reaches the catch below
        close(exception)
    }
    awaitClose { this@smsRetrieverFlow.unregisterReceiver(smsBroadcastReceiver) }
}.catch {
    when (it) {
        is ApiException -> emit(null)
    }
}
