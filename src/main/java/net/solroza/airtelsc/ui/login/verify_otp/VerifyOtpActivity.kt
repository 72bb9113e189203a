/*
 * Runs the OTP verification step of login: it reads the mobile number from the launching intent,
 * shows it with the configured illustrations, and sends either the entered OTP or a resend request
 * through the view model. Three LiveData observers handle the replies. A successful OTP login
 * stores the auth token, clears the API client session and asks for user info two seconds later.
 * The user info reply sends new users to registration and others to the dashboard. SMS listening
 * starts in setupUI, the receiver is registered in onResume and unregistered in onPause, and SMS
 * state is released in onDestroy.
 */
package net.solroza.airtelsc.ui.login.verify_otp

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.networking.ApiClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.solroza.airtelsc.databinding.VerifyOtpBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.formatMobileNumber
import net.solroza.airtelsc.extension.fillPlaceholder
import net.solroza.airtelsc.extension.localizedText
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isNetworkAvailable
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.receiver.SmsReceiver
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.revamp2024.register.RegisterActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

class VerifyOtpActivity : CoreBaseWithBackActivity<VerifyOtpViewModel, VerifyOtpBinding>() {

    var countDownTimer: CountDownTimer? = null
    /**
     * With 60000 ms and a 1000 ms interval, a countdown built from these fields gives 60
     * one-second ticks.
     */
    var countdownMillis: Long = 60000L
        private set
    var countdownIntervalMillis: Long = 1000L
        private set
    var smsReceiver: SmsReceiver? = null
    var isReceiverRegistered: Boolean = false
    private var mobileNumber: String = ""

    override fun inflateBinding() = VerifyOtpBinding.inflate(layoutInflater)

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.page_bg_purple_light)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.verification)
    }

    override fun initData() {
        // A missing extra leaves an empty number, which is still formatted and sent with the "88"
        // prefix.
        mobileNumber = intent?.getStringExtra("bundleKeyMobileNumber") ?: ""
    }

    /**
     * Called once from setupUI; resendOtp later restarts only retrieval, because the receiver
     * already exists by then.
     */
    fun startSmsListening() {
        startSmsRetrieval()
        initSmsReceiver()
        resetSmsState()
    }

    override fun initObservers() {
        viewModel.createOtpLiveData.observe(this, createOtpObserver)
        viewModel.otpLoginLiveData.observe(this, otpLoginObserver)
        viewModel.userInfoLiveData.observe(this, userInfoObserver)
    }

    override fun setupUI() {
        startSmsListening() // Start listening to OTP messages coming to the inbox.
        // Load app navigation settings dynamically
        loadIllustrations()
        // Set mobile number into text label.
        binding.tvOtpHint.text = getString(R.string.you_can_type_the_otp_send_to_your_number,
                mobileNumber.formatMobileNumber())
                .fillPlaceholder(mobileNumber.formatMobileNumber())

        binding.btnResend.setOnClickListener { resendOtp() }
        binding.btnBack.setOnClickListener { onBackNavigated() }
        // Entering the last digit submits the OTP, so there is no separate verify button.
        binding.otpView.setCompleteCallback {
            verifyOtp()
        }
    }

    // Shows the header, subheader and banner configured for the verify_otp screen.
    fun loadIllustrations() {
        // Returns silently if the settings have not loaded or have no verify_otp entry, so the
        // layout's default texts and image stay.
        val response = ApiManager.appNavigationSettings ?: return
        val data = response.illustrations?.find {
            it.nav_type == "verify_otp"
        } ?: return
        // A null headerEn or subheaderEn gives an empty label, whatever headerBn or subheaderBn
        // holds.
        val header = data.headerEn?.localizedText(data.headerBn) ?: ""
        binding.tvHeader.text = header
        val subHeader = data.subheaderEn?.localizedText(data.subheaderBn) ?: ""
        binding.tvSubheader.text = subHeader
        // The banner value is a path appended to the fixed portal host.
        Glide.with(this)
                .load("https://portal.example${data.banner}")
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivBanner)
    }

    fun resendOtp() {
        if (Utils.isRapidClick()) return

        // When there is no network, the method returns with no message of its own.
        if (!this.isNetworkAvailable()) return

        binding.otpView.clearOtp()
        showLoader(false)
        // The number gets the "88" prefix, so a stored 01700000000 is sent as 8801700000000.
        viewModel.createOTPForLogin("88${mobileNumber}")

        startSmsRetrieval() // Start listening to OTP messages coming to the inbox.
    }

    override fun onDestroy() {
        // The receiver reference is dropped before SMS state is released.
        smsReceiver = null
        releaseSmsState()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only while the screen is in the foreground and is removed
        // again in onPause.
        registerSmsReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    fun verifyOtp() {
        // This guard also drops a second completion callback that fires right after the first.
        if (Utils.isRapidClick()) return

        val otp = binding.otpView.getOtp()
        showLoader(false)
        viewModel.getTokenFromOTP("88${mobileNumber}", otp)
    }

    private val otpLoginObserver = Observer<LiveDataModel> { onOtpLoginResponse(it) }

    fun onOtpLoginResponse(model: LiveDataModel) {
        // On a failed result only the loader is dismissed and no toast is shown here.
        if (shouldProceedToSuccess(model).not()) {
            dismissLoader()
            return
        }
        val response = model.response
        if (response is SuccessLoginModel) {
            // Only a non-null content value counts as a token; a null value falls through to the
            // generic error toast.
            response.content?.let { token ->
                PreferenceManager.authToken = token
                // The session is cleared after the token is saved, and user info is requested 2000
                // ms later on the main thread while the loader stays visible.
                ApiClient.clearSession()
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.fetchUserInfo()
                }, 2000)
                return
            }
        }
        dismissLoader()
        showToast(getString(R.string.something_went_wrong))
    }

    private val userInfoObserver = Observer<LiveDataModel> { onUserInfoResponse(it) }

    fun onUserInfoResponse(model: LiveDataModel) {
        val info = model.response
        if (info is UserInfo) {
            // A null isNewUser is treated as an existing user.
            if (info.isNewUser == true) {
                dismissLoader()
                // clear = true is passed, so the user goes on to registration with the login
                // screens cleared behind them.
                navigateTo(RegisterActivity::class.java, clear = true)
            } else {
                // For prepaid or postpaid, the loader stays up until the bill load callback runs
                // and opens the dashboard.
                when (GlobalVariable.token) {
                    "prepaid" -> ApiManager.loadPrepaidBill {
                        dismissLoader()
                        navigateTo(DashboardActivity::class.java, clear = true)
                    }

                    "postpaid" -> ApiManager.loadPostpaidBill {
                        dismissLoader()
                        navigateTo(DashboardActivity::class.java, clear = true)
                    }
                }
            }
        } else {
            dismissLoader()
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private val createOtpObserver = Observer<LiveDataModel> { onCreateOtpResponse(it) }

    fun onCreateOtpResponse(model: LiveDataModel) {
        dismissLoader()
        // After a successful resend the SMS state is reset so the new code can be caught; a failed
        // resend shows its errorMessage only if it is non-null.
        if (model.success) {
            resetSmsState() // Reset SMS state for new OTP
            showToast(getString(R.string.txt_otp_resend_successful))
        } else {
            model.errorMessage?.let { message ->
                showToast(message)
            }
        }
    }

    /**
     * An unprocessable error appears on the OTP input itself rather than in a toast.
     */
    override fun showUnprocessableError(errorMsg: String) {
        binding.otpView.setError(errorMsg)
    }
}
