/*
 * Runs a two-step phone login in a dialog: it takes a mobile number, asks the view model to create
 * an OTP for it, then exchanges the entered OTP for an auth token. The number input's click calls
 * sendOtp, and the create-OTP observer switches to the OTP view and restarts a 300-second
 * countdown. Completing the OTP calls verifyOtp, and the login observer stores the token and
 * dismisses. The SMS receiver is registered in onResume and unregistered in onPause, and
 * onDestroyView cancels the timer.
 */
package net.solroza.airtelsc.ui.login.mobile_number_verify_dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.databinding.DialogMobileNumberVerifierBinding
import java.text.DecimalFormat
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseDialogFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logD
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.toHighlightedText
import net.solroza.airtelsc.extension.toLocalizedNumber
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.receiver.SmsReceiver
import net.solroza.airtelsc.utils.PreferenceManager

class MobileNumberVerifierDialog : CoreBaseDialogFragment<DialogMobileNumberVerifierBinding>() {
	// --- Configuration ---
	private val resendLimit = 60       // OTP Resend limit

	// --- State Variables ---
	private var resendCount = 0
	/**
	 * Counts down once per timer tick and is shown as mm:ss; resetTimer sets it back to 300.
	 */
	private var remainingSeconds = 300 // 5 minutes
	var number: String = ""
	var isReceiverRegistered = false

	// --- Dependencies & Utils ---
	var smsReceiver: SmsReceiver? = null
	/**
	 * Only one timer runs at a time, because handleCreateOtpResponse calls resetTimer, which
	 * cancels it, before startCountdown.
	 */
	private var countDownTimer: CountDownTimer? = null
	var appContext: Context? = null

	// ViewModel
	private val viewModel by lazy { ViewModelProvider(this)[MobileNumberVerifyVM::class.java] }

	// Callbacks
	var onSuccess: (() -> Unit)? = null

	override fun createBinding(layoutInflater: LayoutInflater): DialogMobileNumberVerifierBinding {
		return DialogMobileNumberVerifierBinding.inflate(layoutInflater)
	}

	override fun initViews() {
		initSmsListener()
		observeLiveData()
		showMobileNumberInput()
		setupClickActions()
	}

	override fun onResume() {
		super.onResume()
		registerSmsReceiver()
	}

	override fun onPause() {
		super.onPause()
		unregisterSmsReceiver()
	}

	override fun onDestroyView() {
		resetTimer()
		super.onDestroyView()
	}

	override fun showValidationError(errorMsg: String) {
		"onHttpError_422() called".logD()
		// The error goes to whichever input is visible; if neither is, it is dropped.
		if (getBinding().layoutOtpInputView.visibility == View.VISIBLE) {
			getBinding().layoutOtpInputView.setError(errorMsg)
		} else if (getBinding().mobileNumberInputView.visibility == View.VISIBLE) {
			getBinding().mobileNumberInputView.setError(errorMsg)
		}
	}

	private fun setupClickActions() {
		// 1) Send OTP
		getBinding().mobileNumberInputView.setOnClick {
			// An invalid number becomes an empty string, and sendOtp still runs with just the "88"
			// prefix.
			number = getBinding().mobileNumberInputView.getTheNumberIfValid().orEmpty()
			sendOtp()
		}

		// 2) Verify OTP
		getBinding().layoutOtpInputView.setCompleteCallback { verifyOtp() }

		// 3) Back / change number
		getBinding().btnChangeNumber.setOnClickListener {
			resetTimer()
			getBinding().tvMessageForOtpRead.text = ""
			getBinding().layoutOtpInputView.clearOtp()
			showMobileNumberInput()
		}

		// 4) Resend disabled click
		getBinding().btnResend.setOnDisableClickListener {
			// resendCount counts ticks since the countdown began, so after 45 ticks the toast
			// reports 15 seconds left.
			if (resendCount < resendLimit) {
				val leftTimeInSeconds = resendLimit - resendCount
				val msg = getString(R.string.otp_resend_time_info, leftTimeInSeconds.toString().toLocalizedNumber())
				showToast(msg)
			}
		}

		// 5) Resend click
		getBinding().btnResend.setOnClickListener {
			// The reply comes through createOtpObserver, which restarts the countdown; unlike
			// sendOtp, no loader is shown and the SMS retriever is not restarted.
			val mobileNumber = getBinding().mobileNumberInputView.getTheNumberIfValid()
			viewModel.createOTPForLogin("88$mobileNumber")
		}

		// 6) Close button
		getBinding().btnClose.setOnClickListener { dismiss() }

		// Empty click blockers
		getBinding().layoutContent.setOnClickListener { }
		getBinding().root.setOnClickListener { }
	}

	private fun observeLiveData() {
		viewModel.apply {
			createOtpLiveData.observe(viewLifecycleOwner, createOtpObserver)
			otpLoginLiveData.observe(viewLifecycleOwner, otpLoginObserver)
		}
	}

	private val createOtpObserver = Observer<LiveDataModel> { handleCreateOtpResponse(it) }

	private val otpLoginObserver = Observer<LiveDataModel> { handleTokenFromOtpResponse(it) }

	private fun sendOtp() {
		showLoader()
		viewModel.createOTPForLogin("88$number")
		// The SMS retriever is started right after the request, without waiting for its response.
		startSmsRetriever()
	}

	fun verifyOtp() = getBinding().run {
		val pin = layoutOtpInputView.getOtp()
		showLoader()
		viewModel.getTokenFromOTP("88$number", pin)
	}

	private fun resetTimer() {
		remainingSeconds = 300
		resendCount = 0
		countDownTimer?.cancel()
		countDownTimer = null
	}

	private fun handleCreateOtpResponse(liveDataModel: LiveDataModel) {
		"onCreateOtpResponse() called".logD()
		dismissLoader()
		// On failure the dialog stays on the number input, and the loader is already gone.
		if (!shouldProceedToSuccess(liveDataModel)) return

		showOtpInput()
		// Cancels a countdown left from an earlier send, so a resend does not leave two timers
		// ticking.
		resetTimer()
		startCountdown()
	}

	private fun showMobileNumberInput() {
		getBinding().run {
			ivLogo.setImageResource(R.drawable.logo_mobile_number_input_taker)
			mobileNumberInputView.visibility = View.VISIBLE
			tvMessage.visibility = View.VISIBLE
			tvMessageForOtpRead.visibility = View.GONE
			layoutOtpInputView.visibility = View.GONE
			layoutButtons.visibility = View.GONE
		}
	}

	private fun showOtpInput() {
		getBinding().run {
			ivLogo.setImageResource(R.drawable.logo_otp_verification_page)
			tvMessageForOtpRead.visibility = View.VISIBLE
			layoutOtpInputView.visibility = View.VISIBLE
			layoutButtons.visibility = View.VISIBLE
			mobileNumberInputView.visibility = View.GONE
			tvMessage.visibility = View.GONE
		}
	}

	private fun startCountdown() {
		val decimalFormat = DecimalFormat("00")
		getBinding().btnResend.isEnabled = false

		// 300000 ms at 1000 ms steps gives about 300 ticks; remainingSeconds goes from 300 to 299
		// on the first tick, showing "04:59".
		countDownTimer = object : CountDownTimer(300000L, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				// Skips the tick once the fragment is detached, so the binding is not touched
				// after the view is gone.
				if (context == null) return

				remainingSeconds--
				resendCount++

				val minute = remainingSeconds / 60
				// For example, 125 seconds gives minute 2 and second 5, formatted as "02:05".
				val second = remainingSeconds % 60

				val minuteString = decimalFormat.format(minute)
				val secondString = decimalFormat.format(second)
				val editableTime = "$minuteString:$secondString"

				val otpExpireMsg = context?.getString(
					R.string.otp_expires_msg_for_dialog,
					number.toLocalizedNumber(),
					editableTime
				)

				// Only the time part of the message is colored red.
				getBinding().tvMessageForOtpRead.text = otpExpireMsg?.toHighlightedText(
					searchedText = editableTime,
					highlightedColor = requireContext().getColorCompat(R.color.red)
				)

				if (getBinding().tvMessageForOtpRead.visibility != View.VISIBLE)
					getBinding().tvMessageForOtpRead.visibility = View.VISIBLE

				// The check is an exact match, so the button is enabled once, on the 60th tick.
				if (resendCount == resendLimit)
					getBinding().btnResend.isEnabled = true
			}

			override fun onFinish() {
				if (context == null) return
				// INVISIBLE hides the message but keeps its space, so the layout does not shift.
				getBinding().tvMessageForOtpRead.visibility = View.INVISIBLE
			}
		}
		countDownTimer?.start()
	}

	private fun handleTokenFromOtpResponse(liveDataModel: LiveDataModel) {
		"onTokenFromOtpResponse() called".logD()

		if (!shouldProceedToSuccess(liveDataModel)) {
			// The loader is dismissed only on failure paths; on success the whole dialog is
			// dismissed instead.
			return dismissLoader()
		}

		// A response of another type or with null content leads to the toast branch.
		val token = (liveDataModel.response as? SuccessLoginModel)
			?.content

		token?.let {
			PreferenceManager.setAuthToken(it)
			// The token is saved before ApiClient.reset and the onSuccess callback run;
			// dismissAllowingStateLoss still dismisses if the host's state was already saved.
			ApiClient.reset()
			onSuccess?.invoke()
			dismissAllowingStateLoss()
		} ?: run {
			dismissLoader()
			showToast(getString(R.string.something_went_wrong))
		}
	}
}
