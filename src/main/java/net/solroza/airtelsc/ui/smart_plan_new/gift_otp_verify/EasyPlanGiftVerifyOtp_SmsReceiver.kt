/*
 * Adds SMS Retriever autofill and a resend countdown to EasyplanGiftVerifyOtp through extension
 * functions. initSmsReceiver must run before registerSmsReceiver, because registration is skipped
 * while smsReceiver is null. The canResend flag records whether the receiver is currently
 * registered, so repeated register or unregister calls do nothing. A received OTP is written into
 * the OTP view and submitted one second later.
 */
package net.solroza.airtelsc.ui.smart_plan_new.gift_otp_verify

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.receiver.SmsReceiver

private const val SMS_RETRIEVER_SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"

fun EasyplanGiftVerifyOtp.initSmsReceiver() {
    smsReceiver = SmsReceiver()
    smsReceiver?.setCallback { otp ->
        binding.otpView.setOtp(otp)
        val handler = Handler(Looper.getMainLooper())
        // The one-second delay on the main looper lets the filled OTP appear before verifyGiftOtp
        // runs. Any exception from verification is only printed.
        handler.postDelayed({
            try {
                verifyGiftOtp()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }, 1000)
    }
}

fun EasyplanGiftVerifyOtp.registerSmsReceiver() {
    smsReceiver?.let { receiver ->
        if (!canResend) {
            // From Android O the overload with the RECEIVER_EXPORTED flag is used. Both branches
            // require the sender to hold the SMS Retriever send permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(
                    receiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    SMS_RETRIEVER_SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(
                    receiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    SMS_RETRIEVER_SEND_PERMISSION,
                    null
                )
            }

            canResend = true
            "registered sms receiver".log()
        }

    }


}


fun EasyplanGiftVerifyOtp.clearOtpState(){
    binding.otpView.clearOtp()
}

// Resend stays disabled until the 60 s countdown ends.
fun EasyplanGiftVerifyOtp.startResendTimer() {
    // Cancelling any earlier timer first keeps a single countdown running if the timer is started
    // again.
    stopResendTimer()
    binding.resendButton.isEnabled = false
    countDownTimer = object : CountDownTimer(60_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            binding.resendButton.isEnabled = true
        }
    }.start()
}

fun EasyplanGiftVerifyOtp.stopResendTimer() {
    countDownTimer?.cancel()
    countDownTimer = null
}


fun EasyplanGiftVerifyOtp.unregisterSmsReceiver() {
    smsReceiver?.let { receiver ->
        if (canResend) {
            // Unregistering a receiver that is not registered throws. The exception is printed and
            // canResend stays true.
            try {
                unregisterReceiver(receiver)
                canResend = false
                "unregistered sms receiver".log()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
