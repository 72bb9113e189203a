/*
 * Verifies the OTP sent to a secondary mobile number before that number is added as a secondary
 * account. The number comes from the launch intent. setupUI starts a countdown that keeps the
 * resend button disabled and shows the masked number with the time left. The verify button is
 * enabled only when the OTP view reports a valid entry. Resend and verify both call
 * AccountsListViewModel with the number prefixed by "88", and the two LiveData observers hide the
 * loader and then either restart the countdown or open ActivityAddAcSuccessful.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.add_secondary_account

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityScAccVerifyOtpBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.formatPhoneNumber
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.highlightParts
import net.solroza.airtelsc.extension.isNetworkConnected
import net.solroza.airtelsc.extension.maskPhoneNumber
import net.solroza.airtelsc.extension.startActivityWithExtras
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.AccountsListViewModel
import net.solroza.airtelsc.utils.Utils

class ActivityScAccVerifyOtp :
    CoreBaseWithBackActivity<AccountsListViewModel, ActivityScAccVerifyOtpBinding>() {

    /**
     * Held so a running countdown can be cancelled before a new one starts or when the activity is
     * destroyed; it is null while no timer is active.
     */
    private var resendTimer: CountDownTimer? = null
    private var mobileNumber: String = ""
    private var otp: String = ""

    /**
     * The resend lockout length and the tick period, both in milliseconds; onTick divides by the
     * tick period, so the displayed time counts whole ticks, which are seconds while this stays
     * 1000.
     */
    private var timeoutMillis = 300000L
    private var tickIntervalMillis = 1000L

    /**
     * Kept as fields so the same observer instances are the ones registered in initViews.
     */
    private val createOtpObserver = Observer<LiveDataModel> { onCreateOtpChanged(it) }
    private val addAccountObserver = Observer<LiveDataModel> { onAddAccountChanged(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScAccVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        // The timer is cancelled before super so onTick and onFinish stop writing into the binding
        // once the activity is destroyed.
        cancelResendTimer()
        super.onDestroy()
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.account_management)
    }

    override fun initData() {
        // Falls back to an empty string when the extra is missing, so later concatenation and
        // formatting never receive null.
        mobileNumber = intent?.getStringExtra(EXTRA_MOBILE_NUMBER) ?: ""
    }

    override fun initViews() {

        super.initViews()
        viewModel.createOtpLiveData.observe(this, createOtpObserver)
        viewModel.addSecondaryAccountLiveData.observe(this, addAccountObserver)
    }

    override fun setupUI() {
        // The first countdown starts as soon as the screen is set up, so resend stays locked until
        // it finishes.
        startResendTimer()

        // Resend button click
        binding.resendButton.setOnClickListener {
            requestOtp()
        }

        // OTP input listener - enable verify button when OTP is valid
        binding.otpView.setOnOtpCompleteCallback { isValid ->
            binding.verifyButton.isEnabled = isValid
        }

        // Verify button click
        binding.verifyButton.setOnClickListener {
            // The OTP is read at click time into the field that submitSecondaryAccount sends.
            otp = binding.otpView.getOtp()
            submitSecondaryAccount()
        }
    }

    override fun inflateBinding(): ActivityScAccVerifyOtpBinding {
        return ActivityScAccVerifyOtpBinding.inflate(layoutInflater, null, false)
    }

    private fun onCreateOtpChanged(liveDataModel: LiveDataModel) {
        onCreateOtpResult(liveDataModel)
    }

    fun onCreateOtpResult(liveDataModel: LiveDataModel) {
        dismissLoader()

        // On success the countdown restarts, which locks resend again; on failure only the server
        // message, if there is one, is shown and the button state is left unchanged.
        if (liveDataModel.success) {
            startResendTimer()
            showToast(getString(R.string.txt_otp_resend_successful))
        } else {
            liveDataModel.errorMessage?.let { showToast(it) }
        }
    }

    fun requestOtp() {
        // Fast repeated taps and offline taps return early, so no loader is shown and the timer is
        // left untouched.
        if (Utils.isRapidClick()) return
        if (!isNetworkConnected(this)) return

        // Clears the previous entry before a new code is requested.
        binding.otpView.clearOtp()
        showLoader(false)
        viewModel.createOTP("88" + mobileNumber)
    }

    private fun onAddAccountChanged(liveDataModel: LiveDataModel) {
        onAddAccountResult(liveDataModel)
    }

    fun onAddAccountResult(liveDataModel: LiveDataModel) {
        dismissLoader()

        // Stays on this screen unless shouldProceedToSuccess accepts the result.
        if (!shouldProceedToSuccess(liveDataModel)) return

        val bundle = Bundle()
        bundle.putString(EXTRA_MOBILE_NUMBER, mobileNumber)
        startActivityWithExtras(ActivityAddAcSuccessful::class.java, bundle)
        // finish takes this screen off the back stack after the success page is launched.
        finish()
    }

    fun submitSecondaryAccount() {
        showLoader()
        // Uses the same "88" prefix as requestOtp, so both requests carry the number in one form.
        viewModel.addSecondaryAccount("88" + mobileNumber, otp)
    }

    /* ========================= OTP TIMER ========================= */

    fun startResendTimer() {
        // Cancelling first means only one timer drives the text and the button at any time.
        cancelResendTimer()

        binding.resendButton.isEnabled = false
        binding.resendButton.setTextColor(
            getColorCompat(this, R.color.black400)
        )

        resendTimer = object : CountDownTimer(timeoutMillis, tickIntervalMillis) {

            override fun onTick(millisUntilFinished: Long) {
                // Worked example: 125000 ms left divided by 1000 gives 125, so m = 2, s = 5 and
                // the text shows 02:05.
                val remaining = millisUntilFinished / tickIntervalMillis
                val m = remaining / 60
                val s = remaining % 60

                val rawPhone = mobileNumber.formatPhoneNumber()
                // Becomes an empty string when formatting returns null, so the message and the
                // highlight can still be built.
                val displayPhoneNumber = rawPhone?.maskPhoneNumber() ?: ""

                val rawTime = String.format("%02d:%02d", m, s)
                val timer = rawTime

                val fullMessage = getString(R.string.enter_otp_to_x_in_y, displayPhoneNumber, timer)

                // The masked number and the time string are both passed to highlightParts so they
                // are picked out within the full message.
                binding.timerText.text = highlightParts(fullMessage, arrayListOf(displayPhoneNumber, timer))
            }

            override fun onFinish() {
                // When the countdown ends, resend is re-enabled in the red colour and the timer
                // text is cleared.
                binding.resendButton.isEnabled = true
                binding.resendButton.setTextColor(
                    getColorCompat(this@ActivityScAccVerifyOtp, R.color.redlight)
                )
                binding.timerText.text = ""
            }
        }.start()
    }

    fun cancelResendTimer() {
        resendTimer?.cancel()
        resendTimer = null
    }

    companion object {
        const val EXTRA_MOBILE_NUMBER = "EXTRA_MOBILE_NUMBER"
    }
}
