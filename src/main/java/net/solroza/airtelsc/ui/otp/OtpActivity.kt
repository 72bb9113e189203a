/*
 * Runs the OTP entry screen. It registers a receiver for the SMS Retriever broadcast, and on
 * verify it sends the entered code to one of three view-model calls, chosen by the source passed
 * in the launching intent. Each result comes back through a LiveData observer attached in
 * initViews. The user-info observer sends new users to the profile screen and sends others through
 * an optional social-profile update to the dashboard. initData has to run before verify so that
 * mobileNumber, source and socialProfile hold the intent values.
 */
package net.solroza.airtelsc.ui.otp

import net.solroza.airtelsc.extension.showToast
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import social.SocialProfile
import com.google.android.gms.auth.api.phone.SmsRetriever
import net.solroza.airtelsc.databinding.ActivityOtpBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopupDialog
import net.solroza.airtelsc.extension.parseSocialProfile
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.receiver.SmsBroadcastReceiver
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.profile.ProfileActivity
import net.solroza.airtelsc.utils.OtpActivitySource
import net.solroza.airtelsc.utils.PreferenceManager

class OtpActivity : CoreBaseWithBackActivity<OtpViewModel, ActivityOtpBinding>() {

    override fun inflateBinding() = ActivityOtpBinding.inflate(layoutInflater)

    override fun setupUI() {

        // Once SMS retrieval has started, listen for the incoming OTP message
        SmsRetriever.getClient(this).startSmsRetriever().addOnSuccessListener { _ ->
            val smsListener: SmsBroadcastReceiver.SmsListener = OtpSmsListener(this)
            // The listener is attached before registration, so any broadcast that reaches the
            // receiver already has somewhere to go.
            smsBroadcastReceiver.setListener(smsListener)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The permission argument accepts only senders holding the SMS Retriever SEND
                // permission. RECEIVER_EXPORTED is needed because the broadcast comes from Play
                // services, which is a different app.
                registerReceiver(
                    smsBroadcastReceiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    RECEIVER_EXPORTED
                )
            } else
                registerReceiver(
                    smsBroadcastReceiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null
                )

        }
    }

    /**
     * On a rejected result the loader is dismissed. Otherwise the loader stays up, and a String
     * response is saved as the auth token. A non-String or null response saves nothing.
     */
    private val loginObserver = Observer<LiveDataModel> {
        if (!shouldProceedToSuccess(it)) {
            dismissLoader()
            return@Observer
        }
        val token = it.response as? String
        token?.let { value ->
            PreferenceManager.authToken = value
        }
    }

    /**
     * A failure keeps the screen open for another attempt. It shows the server message, or a
     * generic one when that message is null.
     */
    private val verifyEBillEmailObserver = Observer<LiveDataModel> {
        dismissLoader()
        if (it.success) {
            showToast(getString(R.string.e_bill_confirmation))
            finish()
        } else {
            if (it.errorMessage != null) {
                showToast(it.errorMessage!!)
            } else showToast(getString(R.string.something_went_wrong))
        }
    }

    /**
     * The cache is cleared so later screens refetch the changed balance. Both the OK tap and any
     * other dismissal open the dashboard, so the user never stays here after a successful
     * transfer. Every failure is shown as a wrong OTP, whatever the actual error was.
     */
    private val verifyBalanceTransferObserver = Observer<LiveDataModel> {
        dismissLoader()
        if (it.success) {
            ApiManager.clearCache()
            showPopupDialog(
                title = getString(R.string.transfer_balance),
                message = getString(R.string.transfer_balance_confirmation),
                positiveText = getString(R.string.text_OK),
                onPositiveTap = {
                    openDashboard()
                },
                onWindowDismiss = {
                    openDashboard()
                }
            )
        } else {
            showToast(getString(R.string.text_you_have_entered_wrong_OTP_number))
        }
    }

    /**
     * A fresh OTP restores the 300-second timeout and sets resendCount back to 0. Calling cancel
     * before start makes a running timer begin again from the full duration. While countDownTimer
     * is null, both calls do nothing.
     */
    private val createOtpObserver = Observer<LiveDataModel> {
        dismissLoader()

        if (it.success) {
            timeoutSeconds = 300
            resendCount = 0
            countDownTimer?.cancel()
            countDownTimer?.start()

            val successLoginModel: SuccessLoginModel? = it.response as? SuccessLoginModel

            successLoginModel?.let { model ->
                model.content?.let { content ->
                    showToast(content)
                }
            }
        } else {
            it.errorMessage?.let { message ->
                showToast(message)
            }
        }
    }

    /**
     * The social profile travels on as JSON. The task-clearing flags mean Back cannot return to
     * login or to this screen.
     */
    private fun openNewUserProfile() {
        val intent = Intent(this, ProfileActivity::class.java)
        intent.putExtra("bundleKeyNewUser", true)
        socialProfile?.let {
            intent.putExtra("bundleKeySocialProfile", it.toJson())
        }

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun openDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * handled tells whether a profile exists, because let skips its block on null. With no profile
     * the user goes straight to the dashboard. With a profile, updateProfileObserver opens the
     * dashboard once the update finishes.
     */
    private fun submitSocialProfile() {
        var handled = false

        socialProfile?.let { profile ->
            handled = true

            var firstName = ""
            var lastName = ""

            if (profile.provider == "google") {
                firstName = profile.firstName
                lastName = profile.lastName
            } else if (profile.provider == "facebook") {
                firstName = profile.firstName
            }

            var email: String? = null
            // An empty email is passed as null rather than as an empty string.
            if (profile.email.isNotEmpty()) {
                email = profile.email
            }

            viewModel.updateProfile(
                nickname = profile.name,
                encodeBase64ImageValue = "",
                dateOfBirth = "",
                provider = profile.provider,
                email = email
            )
        }

        if (!handled) {
            openDashboard()
        }
    }

    /**
     * A failed update leaves the user on this screen with a generic message.
     */
    private val updateProfileObserver = Observer<LiveDataModel> {
        dismissLoader()

        if (it.success) {
            openDashboard()
        } else {
            showToast(getString(R.string.something_went_wrong))
        }
    }

    /**
     * For returning users the loader stays up, because submitSocialProfile either starts another
     * request or leaves the screen. A successful result whose response is not a UserInfo is
     * treated as an error.
     */
    private val userInfoObserver = Observer<LiveDataModel> {
        if (!it.success) {
            dismissLoader()
            return@Observer
        }

        val userInfo: UserInfo? = it.response as? UserInfo

        userInfo?.let { model ->

            if (model.isNewUser) {
                dismissLoader()

                // The flag is set before navigation so the bonus shows on the user's first login.
                PreferenceManager.showFirstTimeLoginBonus = true
                openNewUserProfile()
            } else {
                submitSocialProfile()
            }

        } ?: run {
            dismissLoader()

            showToast(getString(R.string.something_went_wrong))
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle, so results that arrive while it is
     * stopped are delivered when it restarts.
     */
    override fun initViews() {

        super.initViews()
        viewModel.otpLoginLiveData.observe(this, loginObserver)
        viewModel.userInfoLiveData.observe(this, userInfoObserver)
        viewModel.updateProfileLiveData.observe(this, updateProfileObserver)
        viewModel.createOtpLiveData.observe(this, createOtpObserver)
        viewModel.verifyBalanceTransferLiveData.observe(this, verifyBalanceTransferObserver)
        viewModel.verifyEBillEmailLiveData.observe(this, verifyEBillEmailObserver)
    }

    var countDownTimer: CountDownTimer? = null
    /**
     * createOtpObserver resets this to 0 whenever a new OTP is issued.
     */
    var resendCount = 0
    private var titleView: TextView? = null

    override fun initTitleView(titleView: TextView) {
        this.titleView = titleView

        titleView.text = getString(R.string.insert_otp)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The receiver may never have been registered, if the retriever did not start. It may also
        // have been unregistered already by OtpSmsListener. unregisterReceiver throws in both
        // cases, so the exception is swallowed.
        try {
            unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * An empty OTP only marks the field with an error and sends nothing. E_BILL and
     * TRANSFER_BALANCE verify the code on its own. Any other source, including the default LOGIN,
     * exchanges mobileNumber and the code for a token.
     */
    fun onVerifyClick(view: View) {
        val otp = binding.otpView.getOtp()

        if (otp.isNotEmpty()) {
            showLoader()

            when (source) {
                OtpActivitySource.E_BILL -> {
                    viewModel.verifyEBillEmail(verificationCode = otp)
                }
                OtpActivitySource.TRANSFER_BALANCE -> {
                    viewModel.verifyBalanceTransferRequest(otp = otp)
                }
                else -> {
                    viewModel.getTokenFromOTP(mobileNumber, otp)
                }
            }
        } else {
            binding.otpView.setError(getString(R.string.please_enter_otp))
        }
    }

    private var socialProfile: SocialProfile? = null
    private var mobileNumber: String = ""
    private var source: OtpActivitySource = OtpActivitySource.LOGIN
    private var timeoutSeconds = 300

    /**
     * Missing extras fall back to no social profile, an empty mobile number and the LOGIN source.
     * A bare intent therefore runs the login flow with an empty number.
     */
    override fun initData() {
        intent?.getStringExtra("bundleKeySocialProfile")?.let { profileString ->
            logDebug(
                message = profileString,
                tag = "SocialProfile"
            )

            socialProfile = parseSocialProfile(
                content = profileString
            )
        }

        mobileNumber = intent?.getStringExtra("bundleKeyMobileNumber") ?: ""

        source = (intent?.getSerializableExtra("bundleKeySourceActivity") as? OtpActivitySource)
            ?: OtpActivitySource.LOGIN
    }

    /**
     * lazy keeps a single instance, so the same receiver gets the listener, is registered, and is
     * later unregistered.
     */
    val smsBroadcastReceiver by lazy { SmsBroadcastReceiver() }

    companion object
}
