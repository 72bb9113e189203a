package net.solroza.airtelsc.ui.login.verify_otp

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import kb.a_2
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.receiver.SmsReceiver

fun VerifyOtpActivity.initSmsReceiver() {
    smsReceiver = SmsReceiver()
    smsReceiver?.apply {
        callback = {
            binding.otpView.setOtp(it)
            Handler(Looper.getMainLooper()).postDelayed({
                // Any exception from verifyOtp is printed and dropped, so the delayed auto-submit
                // cannot crash the activity.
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
    // resendEnabled marks the receiver as registered, so repeat calls do nothing.
    if (smsReceiver == null || resendEnabled) {
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Only broadcasts from senders holding the SEND permission are delivered.
        registerReceiver(smsReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED);
    } else {
        registerReceiver(smsReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", null)
    }
    resendEnabled = true
    "registered sms receiver".logDebug()
}

fun VerifyOtpActivity.startSmsRetrieval() {
    a_2.a(this).v()
}

fun VerifyOtpActivity.unregisterSmsReceiver() {
    if (smsReceiver == null || !resendEnabled) {
        return
    }
    try {
        unregisterReceiver(smsReceiver)
        // The flag is cleared only after unregistering succeeds. On failure it stays true.
        resendEnabled = false
        "unregistered sms receiver".logDebug()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
