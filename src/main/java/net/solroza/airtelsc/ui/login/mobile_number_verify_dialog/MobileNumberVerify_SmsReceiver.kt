/*
 * Wires the SMS Retriever API into MobileNumberVerifierDialog. initSmsListener creates a receiver
 * whose callback fills the OTP input and then verifies it, and the receiver is then registered on
 * the app context and later unregistered. registerSmsReceiver does nothing while smsReceiver is
 * null, so initSmsListener must run first, and the isReceiverRegistered flag stops registering or
 * unregistering twice.
 */
package net.solroza.airtelsc.ui.login.mobile_number_verify_dialog

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.receiver.SmsReceiver

internal fun MobileNumberVerifierDialog.initSmsListener() {
    smsReceiver = SmsReceiver()
    smsReceiver?.setCallback { otpValue ->

        binding.layoutOtpInputView.setOtp(otpValue)

        // verifyOtp runs 1000 ms after the OTP is set, on the main looper, and any exception it
        // throws is only printed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                verifyOtp()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)


    }
}


internal fun MobileNumberVerifierDialog.registerSmsReceiver() {
    if (smsReceiver != null && !isReceiverRegistered) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Senders must hold SmsRetriever.SEND_PERMISSION. From Android O the flags overload
            // marks the receiver exported so a broadcast from outside the app can reach it.
            appContext?.registerReceiver(
                smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            appContext?.registerReceiver(
                smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null
            )
        }
        isReceiverRegistered = true
        "registered sms receiver".logDebug()
    }
}

internal fun MobileNumberVerifierDialog.startSmsRetriever() {
    // Once started, a matching SMS arrives as an SMS_RETRIEVED_ACTION broadcast to the registered
    // receiver.
    SmsRetriever.getClient(requireActivity()).startSmsRetriever()
}

internal fun MobileNumberVerifierDialog.unregisterSmsReceiver() {
    if (smsReceiver != null && isReceiverRegistered) {
        try {
            appContext?.unregisterReceiver(smsReceiver)
            // The flag is cleared only if unregistering succeeds; if it throws, the exception is
            // printed and the flag stays true.
            isReceiverRegistered = false
            "unregistered sms receiver".logDebug()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
