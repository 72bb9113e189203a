/*
 * Wires the activity to SMS Retriever auto-fill and to the resend countdown. initSmsReceiver must
 * run first, or registerSmsReceiver returns without registering. Registering and unregistering are
 * paired through the isReceiverRegistered flag. startSmsRetrieval asks Play services to begin
 * listening. A received code is written into the OTP view and submitted one second later.
 */
package net.solroza.airtelsc.ui.login.verify_otp

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.receiver.SmsReceiver

fun VerifyOtpActivity.initSmsReceiver() {
    smsReceiver = SmsReceiver()
    smsReceiver?.apply {
        setCallback {
            binding.otpView.setOtp(it)
            // The code is submitted one second after filling, on the main looper. Any exception
            // from verifyOtp is printed rather than propagated.
            Handler(Looper.getMainLooper()).postDelayed({
                fun submitOtpQuietly() {
                    try {
                        verifyOtp()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                submitOtpQuietly()
            }, 1000)
        }
    }
}

fun VerifyOtpActivity.registerSmsReceiver() {
    // isReceiverRegistered marks the receiver as registered, so repeat calls do nothing.
    if (smsReceiver == null || isReceiverRegistered) {
        return
    }
    // The overload that takes flags exists from Android O onward. Broadcasts are accepted only
    // from senders that hold the SEND permission named here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        registerReceiver(smsReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED);
    } else {
        registerReceiver(smsReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", null)
    }
    isReceiverRegistered = true
    "registered sms receiver".logDebug()
}

fun VerifyOtpActivity.startSmsRetrieval() {
    SmsRetriever.getClient(this).startSmsRetriever()
}

fun VerifyOtpActivity.unregisterSmsReceiver() {
    if (smsReceiver == null || !isReceiverRegistered) {
        return
    }
    // If unregistering throws, the error is printed and the flag stays true.
    try {
        unregisterReceiver(smsReceiver)
        isReceiverRegistered = false
        "unregistered sms receiver".logDebug()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Resend stays disabled until the countdown for the current code ends.
fun VerifyOtpActivity.resetSmsState() {
    // Any running timer is cancelled first, so two timers never both re-enable the button.
    releaseSmsState()
    binding.btnResend.isEnabled = false
    countDownTimer = object : CountDownTimer(countdownMillis, countdownIntervalMillis) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            binding.btnResend.isEnabled = true
        }
    }.start()
}

/**
 * Safe to call when no timer exists. It leaves countDownTimer null so a later reset starts clean.
 */
fun VerifyOtpActivity.releaseSmsState() {
    countDownTimer?.cancel()
    countDownTimer = null
}
