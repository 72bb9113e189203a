/*
 * Helpers for the recharge-offer purchase screen that read and write the activity's binding: the
 * receipt e-mail check and its error, the pay-button refresh, and an offer-expiry countdown. The
 * countdown's CountDownTimer is kept in the activity's countDownTimer field, so startCountdown and
 * stopCountdown can replace or cancel it. Two EditText extensions bring up the soft keyboard and
 * pass the edited text to a lambda.
 */
package net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.purchase

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.isValidEmail
import net.solroza.airtelsc.extension.remainingMillis
import net.solroza.airtelsc.extension.splitDuration

/** The receipt e-mail row and pay button of the recharge-offer purchase screen. */
object PurchaseUiHelper {

    /** The error is shown on the e-mail field itself. */
    fun setReceiptErrorVisible(activity: RechargeOfferPurchaseActivity, visible: Boolean) {
        // Passing null clears the error, so hiding it removes both the message and the error icon
        // from the field.
        activity.binding.etReceiptEmail.error =
            if (visible) activity.getString(R.string.please_enter_a_valid_email) else null
    }

    /**
     * Only delegates; the activity's updatePayButtonState decides the button's state.
     */
    fun refreshPayButton(activity: RechargeOfferPurchaseActivity) = activity.updatePayButtonState()

    /** "" when no receipt is asked for, the e-mail when it is valid, else null. */
    fun getReceiptEmail(activity: RechargeOfferPurchaseActivity): String? {
        val binding = activity.binding
        // An unchecked box wins: the field's text is not read, so even an invalid address yields
        // "".
        if (!binding.cbGetReceipt.isChecked) return ""
        val email = binding.etReceiptEmail.text.toString().trim()
        return if (email.isValidEmail()) email else null
    }
}

/** Shows the time left until [expireAt] in tvExpiryTime, hiding it once expired. */
fun startCountdown(activity: RechargeOfferPurchaseActivity, expireAt: String) {
    // Any earlier timer is cancelled first, so calling this again restarts the countdown instead
    // of running two timers against the same text view.
    stopCountdown(activity)
    val tvExpiryTime = activity.binding.tvExpiryTime
    val millis = expireAt.remainingMillis()
    // Zero or a negative value means the expiry has already passed, so no timer is created and the
    // field stays hidden.
    if (millis <= 0) {
        tvExpiryTime.visibility = View.GONE
        return
    }
    // The timer ticks once a second and is stored on the activity so that stopCountdown can cancel
    // it later.
    activity.countDownTimer = object : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // When splitDuration gives null, the three parts fall back to empty strings and the
            // text is still updated.
            val (hour, minute, second) = millisUntilFinished.splitDuration() ?: Triple("", "", "")
            tvExpiryTime.text = activity.getString(R.string.xh_ym_zs_without_icon, hour, minute, second)
        }

        override fun onFinish() {
            tvExpiryTime.visibility = View.GONE
        }
    }.start()
}

/**
 * With no timer running, the null check skips the cancel; clearing the field lets the next
 * startCountdown begin fresh.
 */
fun stopCountdown(activity: RechargeOfferPurchaseActivity) {
    activity.countDownTimer?.cancel()
    activity.countDownTimer = null
}

fun EditText.requestInputFocus() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Only afterTextChanged is forwarded; a null Editable arrives as an empty string.
 */
fun EditText.addAfterTextChangedListener(onChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onChange(s?.toString() ?: "")
    })
}
