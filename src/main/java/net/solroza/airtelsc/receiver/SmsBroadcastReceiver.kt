/*
 * Receives SMS Retriever broadcasts and passes the result to a listener set through setListener.
 * On SUCCESS it hands over the full message text, and on TIMEOUT it calls onTimeout. Any other
 * status is ignored.
 */
package net.solroza.airtelsc.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    private var listener: SmsListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The extras bundle and the status are assumed present; a missing bundle or status
            // throws here, outside the try block.
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> try {
                    val sms = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // If no listener has been set, the !! throws inside the try, and the exception
                    // is only printed.
                    listener!!.onSmsReceived(sms)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Here a missing listener is skipped silently, unlike in the SUCCESS branch.
                CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
            }
        }
    }

    fun setListener(listener: SmsListener) {
        this.listener = listener
    }

    /**
     * Callers implement this interface to receive either the message body or the retriever's
     * timeout.
     */
    interface SmsListener {
        fun onSmsReceived(message: String)
        fun onTimeout()
    }
}
