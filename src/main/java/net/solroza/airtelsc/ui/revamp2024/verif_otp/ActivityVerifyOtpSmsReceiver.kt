/*
 * Wires SMS-based OTP autofill and a resend countdown into ActivityVerifyOtp through extension
 * functions. initSmsReceiver has to run before registerSmsReceiver, because registration does
 * nothing while smsReceiver is null. resetOtpState starts the SmsRetriever client, which delivers
 * the SMS_RETRIEVED broadcast to the registered receiver. The receiver's callback fills the OTP
 * view and calls verifyOtp a second later. isResendEnabled acts as the registered flag shared by
 * register and unregister, while resendEnabled and resendTimer belong only to the countdown.
 */
package net.solroza.airtelsc.ui.revamp2024.verif_otp

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.receiver.SmsReceiver

// Initialize and set the callback for incoming SMS
fun ActivityVerifyOtp.initSmsReceiver() {
    val receiver = SmsReceiver()
    receiver.setCallback { otp: String ->
        binding.otpView.setOtp(
            otp
        )
        // The verify call is posted to the main looper with a 1000 ms delay, so the OTP view shows
        // the filled code before verification runs; any exception it throws is only printed.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            try {
                verifyOtp()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }, 1000)
    }
    smsReceiver = receiver
}

// Register the SMS receiver if not already registered and start listening for SMS messages
fun ActivityVerifyOtp.registerSmsReceiver() {
    // Guarding on isResendEnabled keeps repeated calls from registering the same receiver twice.
    if (smsReceiver != null && !isResendEnabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only apps holding the SEND permission can deliver this broadcast. The receiver is
            // exported because the broadcast comes from another process.
            registerReceiver(
                smsReceiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                smsReceiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )
        }
        isResendEnabled = true
        "registered sms receiver".logDebug()
    }
}

// Obtain the OTP client for this activity and start it
fun ActivityVerifyOtp.resetOtpState() {
    SmsRetriever.getClient(this).startSmsRetriever()
}

// Unregister the SMS receiver when it's no longer needed
fun ActivityVerifyOtp.unregisterSmsReceiver() {
    // The flag is cleared only after a successful unregister, so a throwing unregister leaves it
    // set.
    if (smsReceiver != null && isResendEnabled) {
        try {
            unregisterReceiver(smsReceiver)
            isResendEnabled = false
            "unregistered sms receiver".logDebug()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}

// Resend stays disabled until the countdown ends.
fun ActivityVerifyOtp.startResendTimer() {
    // Cancelling first keeps a restarted countdown from leaving an earlier timer that would
    // re-enable the button early.
    cancelResendTimer()
    resendEnabled = false
    binding.resendOtpButton.isEnabled = false
    resendTimer = object : CountDownTimer(timeoutMillis, intervalMillis) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            resendEnabled = true
            binding.resendOtpButton.isEnabled = true
        }
    }.start()
}

fun ActivityVerifyOtp.cancelResendTimer() {
    resendTimer?.cancel()
    resendTimer = null
}
