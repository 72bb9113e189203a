package net.solroza.airtelsc.core

import android.os.CountDownTimer

/** How long without a touch or key before the screen counts as inactive. */
private const val INACTIVITY_TIMEOUT_MS = 5 * 60 * 1000L

/**
 * Restarts the inactivity countdown. When it runs out, inactivityLiveData gets true and isActive
 * turns false; every restart sets isActive back to true.
 */
fun CoreBaseActivity<*, *>.resetInactivityTimer() {
    timer?.cancel()
    isActive = true
    timer = object : CountDownTimer(INACTIVITY_TIMEOUT_MS, INACTIVITY_TIMEOUT_MS) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            isActive = false
            inactivityLiveData.postValue(true)
        }
    }.start()
}

/** Whether a result can be used: true on success; otherwise the error is shown and false returned. */
fun CoreBaseActivity<*, *>.isResponseValid(data: net.solroza.airtelsc.model.LiveDataModel): Boolean =
    shouldProceedToSuccess(data)
