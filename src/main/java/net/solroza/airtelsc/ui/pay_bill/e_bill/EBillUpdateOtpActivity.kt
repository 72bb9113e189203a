/*
 * Verifies the 6-digit OTP sent to the email chosen on the previous screen, and lets the user
 * request a new OTP after a countdown. A successful verification opens the success screen and
 * finishes this one. Resending calls subscribeToEBill again, and its result restarts the 60-second
 * timer. Only one CountDownTimer is kept in resendTimer; it is cancelled before each restart and
 * in onDestroy. Both LiveData observers are attached in initViews, before initObservers starts the
 * timer.
 */
package net.solroza.airtelsc.ui.pay_bill.e_bill

import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.EBillUpdateOtpBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.highlightWords
import net.solroza.airtelsc.extension.isNetworkAvailable
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.utils.Utils

class EBillUpdateOtpActivity : CoreBaseWithBackActivity<EBillViewModel, EBillUpdateOtpBinding>() {
    private var otp: String = ""
    private var email: String = ""

    private var resendTimer: CountDownTimer? = null
    /**
     * The countdown lasts 60000 ms and ticks every 1000 ms. onTick's minute and second math treats
     * one tick as one second.
     */
    private var timerMillis: Long = 60000L
    private var tickIntervalMillis: Long = 1000L

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.e_bill_service)
    }

    override fun initData() {
        email = intent?.getStringExtra(EXTRA_EMAIL_ADDRESS).orEmpty()
    }

    override fun inflateBinding(): EBillUpdateOtpBinding {
        return EBillUpdateOtpBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()

        // The observer fields are initialized in the constructor, so they exist before initViews
        // runs.
        viewModel.emailVerificationLiveData.observe(this, verificationObserver)
        viewModel.eBillSubscriptionLiveData.observe(this, subscriptionObserver)
    }

    override fun initObservers() {
        startResendTimer()

        binding.resendButton.setOnClickListener { onResendClick(it) }
        binding.verifyButton.setOnClickListener { onVerifyClick(it) }
    }

    fun onVerifyClick(view: View) {
        otp = binding.otpView.getOtp()

        verifyOtp()
    }

    private fun verifyOtp() {
        val otp = binding.otpView.getOtp()

        // Any code shorter than 6 characters shows an error and makes no request.
        if (otp.length < 6) {
            binding.otpView.setError(getString(R.string.please_enter_otp))
            return
        }

        showLoader()
        viewModel.verifyEmail(otp)
    }

    private fun handleVerificationResult(model: LiveDataModel?) {
        if (model == null) {
            dismissLoader()
            return
        }

        // On failure, a message is shown only when handleApiError returns true. errorMessage is
        // preferred; otherwise a non-blank reason is used, and if neither exists nothing is shown.
        if (!model.success) {
            dismissLoader()
            if (handleApiError(model.apiError)) {
                (model.errorMessage ?: model.reason?.takeIf { it.isNotBlank() })?.let {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            }
            return
        }

        when (val response = model.response) {
            is SuccessResponse -> {
                response.let {
                    // Every branch dismisses the loader. Only an explicit true value moves on to
                    // the success screen.
                    if (it.success == null) {
                        dismissLoader()
                        return
                    }

                    if (!it.success!!) {
                        dismissLoader()
                        return
                    }

                    dismissLoader()

                    launchActivity(EBillEmailOtpVerifySuccessfulActivity::class.java, Bundle().apply {
                        putString(EBillEmailOtpVerifySuccessfulActivity.EXTRA_EMAIL_ADDRESS, email)
                    })

                    // Finishing removes the OTP screen, so back from the success screen does not
                    // return here.
                    finish()
                }
            }

            else -> {
                dismissLoader()
            }
        }
    }

    private fun startResendTimer() {
        // Cancels any running timer first, so two timers cannot update the message or re-enable
        // the button at the same time.
        cancelResendTimer()

        binding.resendButton.isEnabled = false
        binding.resendButton.setTextColor(getColorCompat(R.color.black400))

        resendTimer = object : CountDownTimer(timerMillis, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Converts the remaining milliseconds to whole seconds, then splits them into
                // minutes and seconds. For example, 60000 gives "01:00" and 59400 gives "00:59".
                val diffMins = millisUntilFinished / tickIntervalMillis / 60
                val diffSecs = millisUntilFinished / tickIntervalMillis % 60

                val minString = "%02d".format(diffMins)
                val secString = "%02d".format(diffSecs)

                val remainingTimeString = "$minString:$secString"

                val text = getString(
                    R.string.please_enter_otp_which_we_have_sent_you,
                    email,
                    remainingTimeString
                )

                // Highlights both the email and the countdown text inside the message.
                binding.messageText.text = text.highlightWords(arrayListOf(email, remainingTimeString))
            }

            // The resend button is enabled only here, so a new OTP can be requested only after the
            // full countdown.
            override fun onFinish() {
                binding.resendButton.isEnabled = true
                binding.resendButton.setTextColor(getColorCompat(R.color.primary_color_text))
            }
        }

        resendTimer?.start()
    }

    private fun cancelResendTimer() {
        resendTimer?.cancel()
        resendTimer = null
    }

    override fun onDestroy() {
        // Stops the timer so that onTick or onFinish cannot touch the binding after the activity
        // is destroyed.
        cancelResendTimer()
        super.onDestroy()
    }

    private val verificationObserver = Observer<LiveDataModel> {
        onVerificationResult(it)
    }

    private val subscriptionObserver = Observer<LiveDataModel> {
        onSubscriptionResult(it)
    }

    private fun onVerificationResult(model: LiveDataModel?) {
        handleVerificationResult(model)
    }

    private fun onResendClick(view: View) {
        resendOtp()
    }

    private fun resendOtp() {
        // Ignores rapid repeated clicks and offline attempts without any feedback.
        if (Utils.isRapidClick()) {
            return
        }

        if (!isNetworkAvailable(this)) {
            return
        }

        // Clears the old OTP before a new one is requested.
        binding.otpView.clearOtp()

        showLoader(false)
        // Requests a new OTP by repeating the subscription call with the same email. The result
        // arrives through subscriptionObserver.
        viewModel.subscribeToEBill(email)
    }

    private fun onSubscriptionResult(model: LiveDataModel) {
        handleResendResult(model)
    }

    private fun handleResendResult(model: LiveDataModel) {
        dismissLoader()

        // Only a successful resend restarts the countdown. On failure the resend button stays
        // enabled, and errors are shown under the same rules as verification.
        if (model.success) {
            startResendTimer()
            showToast(getString(R.string.txt_otp_resend_successful))
        } else if (handleApiError(model.apiError)) {
            (model.errorMessage ?: model.reason?.takeIf { it.isNotBlank() })?.let {
                showToast(it)
            }
        }
    }

    companion object {
        const val EXTRA_EMAIL_ADDRESS = "EXTRA_EMAIL_ADDRESS"
    }
}
