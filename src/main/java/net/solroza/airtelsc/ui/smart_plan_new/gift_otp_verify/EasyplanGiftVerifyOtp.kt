/*
 * Runs the screen where the user enters an OTP to confirm gifting a plan, using the plan details
 * passed in the launching intent. initData reads the BuyPlanModel, and setupUI then clears the OTP
 * state, starts the SMS receiver and starts the resend timer. Resend and verify requests go
 * through the view model, and their results come back through the two LiveData observers. A
 * successful verification returns RESULT_OK to the caller and closes the screen. The SMS receiver
 * is unregistered in onPause and registered again in onResume.
 */
package net.solroza.airtelsc.ui.smart_plan_new.gift_otp_verify

import net.solroza.airtelsc.extension.showToast
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivityVerifyOtpEasyPlanGiftBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.checkNetworkConnected
import net.solroza.airtelsc.extension.toMsisdn
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.receiver.SmsReceiver
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel
import net.solroza.airtelsc.utils.Utils

class EasyplanGiftVerifyOtp() :
    CoreBaseWithBackActivity<ActivityVerifyOtpEasyPlanGiftVM, ActivityVerifyOtpEasyPlanGiftBinding>() {

    /**
     * Stays null when the extras are missing or cannot be read, and every request then sends empty
     * strings for its fields.
     */
    private var buyPlanModel: BuyPlanModel? = null
    var smsReceiver: SmsReceiver? = null
    /**
     * 5 * 60 * 1000 = 300000 ms, or five minutes; the private setter lets other code read it but
     * not change it.
     */
    var otpTimeoutMillis = 5 * 60 * 1000L
        private set
    var countDownTimer: CountDownTimer? = null
    var countdownIntervalMillis: Long = 1000
        private set
    var canResend = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyOtpEasyPlanGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        smsReceiver = null
        stopResendTimer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        /**
         * Unregister br when activity is not visible
         */
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()

        /**
         * Register br again when activity is visible
         */
        registerSmsReceiver()
    }

    /**
     * Order matters here: the OTP state is cleared before the receiver and the timer start.
     */
    private fun registerSmsHandlers() {
        clearOtpState()
        initSmsReceiver()
        startResendTimer()
    }

    private fun sendGiftOtp() {
        showLoader()
        // Argument order is rechargeId, amount, msisdn, which differs from the verify call below,
        // so keep the two in step with the view model's signatures.
        viewModel.giftSendOtp(buyPlanModel?.rechargeId?:"",
            buyPlanModel?.amount?:"",
            buyPlanModel?.phoneNumber?.toMsisdn() ?: "")
    }

    fun verifyGiftOtp() {
        showLoader()
        // Sends the msisdn first, then rechargeId and the digits typed into otpView.
        viewModel.verifyOtpEasyPlanGift(buyPlanModel?.phoneNumber?.toMsisdn() ?: "",
            buyPlanModel?.rechargeId?:"",
            binding.otpView.getOtp())
    }

    override fun inflateBinding(): ActivityVerifyOtpEasyPlanGiftBinding {
        return ActivityVerifyOtpEasyPlanGiftBinding.inflate(layoutInflater)
    }

    override fun setupObserver() {
        viewModel.giftSendOtpLiveData.observe(this) {sendOtpResp->
            onResendOtpResult(sendOtpResp)
        }

        viewModel.verifyOtpLiveData.observe(this) { verifyOtpResp->
            onVerifyOtpResult(verifyOtpResp)
        }
    }

    override fun setupUI() {
        registerSmsHandlers()

        binding.resendButton.setOnClickListener {
            resendOtp()
        }

        // The button state is worked out again on every callback, so verify is only enabled while
        // the OTP view reports it is complete.
        binding.otpView.setCompleteCallback {
            binding.verifyButton.isEnabled = binding.otpView.isOtpComplete()
        }

        binding.verifyButton.setOnClickListener {
            verifyGiftOtp()
        }
    }

    override fun showUnprocessableError(errorMsg: String) {
        binding.otpView.setError(errorMsg)
    }

    override fun initData() {
        // Any exception while reading the parcel is printed and turned into null rather than
        // crashing the screen.
        this.buyPlanModel = intent?.extras?.let { extras ->
            try {
                // The typed getParcelable overload exists from API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable("ARG_BUY_PLAN_MODEL", BuyPlanModel::class.java)
                } else {
                    // On versions before API 33 the untyped getter is used, and the safe cast
                    // gives null if the extra has a different type.
                    extras.getParcelable<Parcelable>("ARG_BUY_PLAN_MODEL") as? BuyPlanModel
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.gift)
    }

    private fun resendOtp() {
        // Rapid clicks and missing network return without clearing anything or sending a request.
        if (Utils.isRapidClick()) return
        if (!checkNetworkConnected(this)) return

        binding.otpView.clearOtp()

        sendGiftOtp()

        // The state is cleared after the request is sent, and the timer only restarts once a
        // successful response arrives.
        clearOtpState()
    }

    private fun onResendOtpResult(liveDataModel: LiveDataModel) {
        dismissLoader()

        // The loader is dismissed either way, and a failure shows a toast only when the model
        // carries an error message.
        if (liveDataModel.success) {
            startResendTimer()
            showToast(getString(R.string.txt_otp_resend_successful))
        } else {
            if (liveDataModel.errorMessage != null)
                showToast(liveDataModel.errorMessage ?: "")
        }
    }

    private fun onVerifyOtpResult(liveDataModel: LiveDataModel) {
        val isOtpMatch = shouldProceedToSuccess(liveDataModel)

        // When the OTP matches, the loader is left showing because the activity finishes right
        // away.
        if (!isOtpMatch) {
            dismissLoader()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object
}
