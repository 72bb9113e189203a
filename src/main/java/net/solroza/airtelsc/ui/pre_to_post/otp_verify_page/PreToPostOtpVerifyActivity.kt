/*
 * Drives the OTP step of the pre-to-post flow. On start it shows where the code was sent, wires
 * the OTP view and the resend button, shows the loader and asks the view model to send a code.
 * Both view model results come back through LiveData observers. A sent code starts a ten-minute
 * countdown that keeps resend disabled. A verified code clears cached API responses and opens the
 * success screen with the plan read from the intent. Each result handler dismisses the loader
 * before it checks the response.
 */
package net.solroza.airtelsc.ui.pre_to_post.otp_verify_page

import net.solroza.airtelsc.core.isValidResponse
import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import net.solroza.airtelsc.databinding.ActivityPreToPostOtpVerifyBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.toDisplayNumber
import net.solroza.airtelsc.extension.toLocalDigits
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.bundle_model.PreToPostBundleModel
import net.solroza.airtelsc.model.pre_to_post.PreToPostSendOtpResponse
import net.solroza.airtelsc.model.pre_to_post.PreToPostVerifyOtpResponse
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.pre_to_post.PreToPostMigrationSuccessActivity
import net.solroza.airtelsc.utils.GlobalVariable

class PreToPostOtpVerifyActivity :
    CoreBaseWithBackActivity<PreToPostOtpVerifyViewModel, ActivityPreToPostOtpVerifyBinding>() {

    companion object {
        /**
         * Intent key under which initData reads the PreToPostBundleModel passed to this screen.
         */
        const val EXTRA_PLAN = "PLAN_TO_MIGRATE"
    }

    /**
     * Obtained lazily through ViewModelProvider, so the same view model and its LiveData survive
     * configuration changes of this activity.
     */
    private val mViewModel: PreToPostOtpVerifyViewModel by lazy {
        ViewModelProvider(this)[PreToPostOtpVerifyViewModel::class.java]
    }

    // When set, the next visibility update is skipped once
    private var skipVisibilityUpdate = false
    /**
     * Holds the running resend countdown so it can be cancelled before a new one starts and when
     * the activity is destroyed.
     */
    private var timer2: CountDownTimer? = null
    /**
     * 600,000 ms, that is 600 seconds of countdown, ticking once per second.
     */
    private val countdownDuration = 600_000L
    /**
     * Null when the intent carries no plan; the success path then forwards null.
     */
    private var bundleModel: PreToPostBundleModel? = null

    override fun inflateBinding() = ActivityPreToPostOtpVerifyBinding.inflate(layoutInflater)

    override fun initViews() {
        mViewModel.sendOtpLiveData.observe(this, ::onSendOtpChanged)
        mViewModel.verifyOtpLiveData.observe(this, ::onVerifyOtpChanged)
    }

    override fun initObservers() {
        showOtpSentMessage()
        setupListeners()

        showLoader()
        // Sends a code at once on entry; the loader shown above is dismissed in onSendOtpResult.
        mViewModel.sendOtp()
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.pre_to_post)
    }

    override fun initData() {
        bundleModel = intent?.getParcelableExtra(EXTRA_PLAN)
    }

    private fun showOtpSentMessage() {
        // Falls back to an empty string when toDisplayNumber returns null, so the message is still
        // formatted.
        val maskedPin = toDisplayNumber(GlobalVariable.pin)?.toLocalDigits() ?: ""
        binding.otpSentMessageTextView.text = getString(R.string.otp_sent_message, maskedPin.toLocalDigits())
    }

    private fun setupListeners() {
        // The OTP view's submit button hands the code over; it reports no loading of its own.
        binding.otpView.setCompleteCallback(::forwardSubmit)

        binding.resendButton.setOnClickListener(::onSendClick)
    }

    private fun setProgressVisible(show: Boolean) {
        // Consumes the flag: one call is ignored and the flag is cleared, so the call after it
        // applies normally.
        if (skipVisibilityUpdate) {
            skipVisibilityUpdate = false
            return
        }
        when {
            show -> binding.progressView.visibility = View.VISIBLE
            !show -> binding.progressView.visibility = View.GONE
        }
    }

    private fun onSendClick(view: View) {
        // Resend goes straight to the view model with no loader; its result arrives in
        // onSendOtpResult like the first send.
        mViewModel.sendOtp()
    }

    private fun startCountdown() {
        // Cancelling first keeps at most one timer running, so repeated sends restart the
        // countdown instead of stacking ticks.
        cancelCountdown()
        binding.resendButton.isEnabled = false
        timer2 = object : CountDownTimer(countdownDuration, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates; for example, 599,400 ms left shows 599.
                val seconds = (millisUntilFinished / 1000).toString()
                binding.timerTextView.text = getString(R.string.expires_in_s, seconds.toLocalDigits())
            }

            // Clearing the text and re-enabling resend here is the only point at which the button
            // becomes usable again after a send.
            override fun onFinish() {
                binding.timerTextView.text = ""
                binding.resendButton.isEnabled = true
            }
        }.start()
    }

    private fun cancelCountdown() {
        timer2?.cancel()
        timer2 = null
    }

    override fun onDestroy() {
        // Stops the timer so no tick writes to the binding after the activity is gone.
        cancelCountdown()
        super.onDestroy()
    }

    private fun onVerifyOtpChanged(it: LiveDataModel) {
        onVerifyOtpResult(it)
    }

    private fun onVerifyOtpResult(it: LiveDataModel) {
        // Runs before any check so the loader is hidden on every outcome, including ones
        // isValidResponse rejects.
        dismissLoader()
        if (!isValidResponse(it))
            return
        val response = it.response as PreToPostVerifyOtpResponse?
        if (response != null) {
            if (response.success) {
                // Cached API responses are cleared after a successful verification, before the
                // success screen opens.
                ApiManager.clearCachedResponses()
                // A null reason is stored as an empty message.
                bundleModel?.message = response.reason.orEmpty()

                val bundle = Bundle()
                bundle.putParcelable(PreToPostMigrationSuccessActivity.getPlanKey(), bundleModel)

                openActivity(PreToPostMigrationSuccessActivity::class.java, bundle)
            } else {
                // A blank or null reason falls back to the generic error text.
                showToast(response.reason?.takeIf { it.isNotBlank() } ?: getString(R.string.something_went_wrong))
            }
        } else {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun forwardSubmit() {
        val otp = binding.otpView.getOtp()
        showToast(otp)

        when {
            // Empty input and wrong length get separate messages; for example, "1234" fails the
            // six-character check and no request is sent.
            otp.isEmpty() -> showToast(getString(R.string.please_enter_otp))
            otp.length != 6 -> showToast(getString(R.string.otp_digit_error))
            else -> {
                // The loader is shown only once the code passes both checks; onVerifyOtpResult
                // dismisses it.
                showLoader()
                mViewModel.verifyOtp(otp)
            }
        }
    }

    private fun forwardLoading(show: Boolean) {
        setProgressVisible(show)
    }

    private fun onSendOtpChanged(it: LiveDataModel) {
        onSendOtpResult(it)
    }

    private fun onSendOtpResult(it: LiveDataModel) {
        dismissLoader()
        if (!isValidResponse(it))
            return

        val response = it.response as PreToPostSendOtpResponse?
        if (response != null) {
            // A response with success false shows nothing and leaves the countdown and the resend
            // button as they were.
            if (response.success)
                startCountdown()
        } else {
            showToast(getString(R.string.something_went_wrong))
        }
    }
}
