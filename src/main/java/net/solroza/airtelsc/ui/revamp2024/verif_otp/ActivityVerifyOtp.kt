/*
 * Runs the one-time-code step of login for the mobile number passed in the launching intent.
 * Verifying calls getTokenFromOTP; its result in otpLoginLiveData saves the token, reinitializes
 * ApiClient, and requests user info after a delay. That answer either opens RegisterActivity for a
 * new user or fetches the balance, whose result opens the dashboard. Resending goes through
 * createOTPForLogin and createOtpLiveData. The loader shown when a request starts stays up across
 * the whole chain and is dismissed only where a branch ends.
 */
package net.solroza.airtelsc.ui.revamp2024.verif_otp

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.utils.reinitialize
import net.solroza.airtelsc.core.isValidResponse
import net.solroza.airtelsc.databinding.ActivityVerifyOtpBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.networkAvailable
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.receiver.SmsReceiver
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.revamp2024.register.RegisterActivity
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

class ActivityVerifyOtp : CoreBaseWithBackActivity<ActivityVerifyOtpVM, ActivityVerifyOtpBinding>() {

    companion object

    /**
     * Set only in initData. If the intent lacks the extra, it is the empty string, and requests
     * then carry just the prefix.
     */
    var mobileNumber: String = ""
        private set

    private val createOtpObserver = Observer<LiveDataModel> {
        handleResendResult(it)
    }

    private val otpLoginObserver = Observer<LiveDataModel> { response ->
        handleLoginResponse(response)
    }

    private val userInfoObserver = Observer<LiveDataModel> { response ->
        handleUserInfo(response)
    }

    override fun inflateBinding(): ActivityVerifyOtpBinding {
        return ActivityVerifyOtpBinding.inflate(layoutInflater)
    }

    override fun showUnprocessableError(errorMsg: String) {
        binding.otpView.setError(errorMsg)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.text_login)
    }

    override fun initData() {
        mobileNumber = intent?.getStringExtra("EXTRA_MOBILE_NUMBER").orEmpty()
    }

    /**
     * Observers are tied to this activity's lifecycle, so results arrive only while it is started
     * and stop once it is destroyed.
     */
    override fun setupObserver() {
        viewModel.userInfoLiveData.observe(this, userInfoObserver)
        viewModel.otpLoginLiveData.observe(this, otpLoginObserver)
        viewModel.createOtpLiveData.observe(this, createOtpObserver)
        viewModel.balanceInfoLiveData.observe(this) {
            navigateToDashboard(it)
        }
    }

    override fun setupUI() {

        registerSmsListeners()

        binding.resendOtpButton.setOnClickListener {
            resendOtp()
        }

        binding.otpView.setOnOtpCompleteCallback {
            // The verify button is enabled only while the OTP view reports a complete code.
            binding.verifyButton.isEnabled = it
        }

        binding.verifyButton.setOnClickListener {
            verifyOtp()
        }
    }

    /**
     * The response is ignored, so any balance emission, successful or not, leads to the dashboard.
     * Clearing the task keeps Back from returning here.
     */
    private fun navigateToDashboard(response: LiveDataModel) {
        dismissLoader()
        launchActivity(DashboardActivity::class.java, clearTask = true)
    }

    var resendTimer: CountDownTimer? = null
    var resendEnabled: Boolean = false
    /**
     * 60000 ms with a 1000 ms interval gives 60 one-second steps.
     */
    var timeoutMillis: Long = 60000L
    val intervalMillis: Long = 1000L

    var smsReceiver: SmsReceiver? = null

    /** Whether smsReceiver is registered now. */
    @set:JvmName("setSmsReceiverRegistered") // the plain setter name is resendEnabled's
    var isResendEnabled: Boolean = false

    private fun registerSmsListeners() {
        resetOtpState()
        initSmsReceiver()
        startResendTimer()
    }

    /**
     * The timer restarts only on success. A failure with a null errorMessage just dismisses the
     * loader and shows nothing.
     */
    private fun handleResendResult(response: LiveDataModel) {
        dismissLoader()
        if (response.success) {
            startResendTimer()
            showToast(getString(R.string.txt_otp_resend_successful))
        } else {
            response.errorMessage?.let { msg ->
                showToast(msg)
            }
        }
    }

    /**
     * A rapid click or no network returns silently, leaving the entered code in place.
     * resetOtpState runs as soon as the request is issued, not when its result arrives.
     */
    private fun resendOtp() {
        if (Utils.isRapidClick())
            return

        if (!networkAvailable())
            return

        binding.otpView.clearOtp()
        showLoader(false)
        // Uses the same "88" prefix as verifyOtp, so both requests name the same number.
        viewModel.createOTPForLogin("88$mobileNumber")
        resetOtpState()
    }

    /**
     * A null or non-UserInfo response gives the generic error. For an existing user the loader
     * stays up until navigateToDashboard.
     */
    private fun handleUserInfo(response: LiveDataModel) {
        (response.response as? UserInfo)?.let {

            if (it.isNewUser) {
                dismissLoader()
                launchActivity(RegisterActivity::class.java, clearTask = true)
            } else {
                viewModel.fetUserBalance()
            }

        } ?: run {
            dismissLoader()
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun handleLoginResponse(response: LiveDataModel) {
        // An invalid response only dismisses the loader; no toast is shown here.
        if (!isValidResponse(response)) {
            dismissLoader()
            return
        }

        (response.response as? SuccessLoginModel)?.let {
            it.content?.let { tokenString ->
                PreferenceManager.setAuthToken(tokenString)
                ApiClient.reinitialize()

                // Fetch user info after a 2 second delay
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        viewModel.fetchUserInfo()
                    },
                    2000
                )
                // Skips the fallback error. The loader stays visible through the delay and the
                // user-info request.
                return
            }
        }

        dismissLoader()
        showToast(getString(R.string.something_went_wrong))
    }

    /**
     * Unlike resendOtp, there is no network check here.
     */
    internal fun verifyOtp() {
        if (Utils.isRapidClick())
            return

        val otp = binding.otpView.getOtp()
        showLoader(false)
        viewModel.getTokenFromOTP("88$mobileNumber", otp)
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only while resumed and is paired with unregistering in
        // onPause.
        registerSmsReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy.
        smsReceiver = null
        cancelResendTimer()
        super.onDestroy()
    }

}
