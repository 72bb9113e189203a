package net.solroza.airtelsc.ui.deleteaccount.otpverification

import android.os.CountDownTimer

/**
 * The OTP step of deleting the account: a sent OTP starts the fragment's timeout countdown, and
 * finishing the step (verified, or the view torn down) stops it.
 */
object DeleteAccountFlow {
    fun onRequestSuccess(fragment: DeleteAccountOtpVerificationFragment) {
        fragment.timer?.cancel()
        fragment.timer = object : CountDownTimer(fragment.otpTimeoutMillis, fragment.tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                fragment.timer = null
            }
        }.start()
    }

    fun onFlowFinished(fragment: DeleteAccountOtpVerificationFragment) {
        fragment.timer?.cancel()
        fragment.timer = null
    }
}
