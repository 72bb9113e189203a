/*
 * Receives SMS Retriever broadcasts and, on SUCCESS, pulls the first six-digit code out of the
 * message. It passes that code to the callback set through setCallback. Timeouts and other
 * statuses are ignored.
 */
package net.solroza.airtelsc.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsReceiver : BroadcastReceiver() {

    private var callback: ((message: String) -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras: Bundle? = intent.extras
            // Every read here is null-safe, so a null intent, missing extras or missing status
            // just gives a null status code that matches no branch.
            val status: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?

            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    try {
                        val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String

                        // Deliver the first six-digit code found
                        message
                            ?.split(" ")
                            ?.forEach { s ->
                                val key = s.replace("[^0-9]".toRegex(), "")
                                // Each space-separated token keeps only its digits. For example,
                                // "123-456." becomes "123456" and is delivered, while "1234567"
                                // has seven digits and is skipped.
                                if (key.length == 6) {
                                    callback?.invoke(key)
                                    // This non-local return leaves onReceive after the first
                                    // match, so later six-digit tokens are never delivered. It
                                    // returns even when no callback is set.
                                    return
                                }
                            }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The callback is replaced on each call, and only the latest one receives codes.
     */
    fun setCallback(callback: (message: String) -> Unit) {
        this.callback = callback
    }
}
