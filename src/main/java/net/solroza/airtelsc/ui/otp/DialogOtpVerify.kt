/*
 * Shows a dialog that asks for a one-time code sent to a phone number, runs a five-minute
 * countdown, and passes the entered or auto-filled code to a caller-supplied listener.
 * viewDidCreated wires the views and calls showOtpPrompt, which starts the timer. Each timer tick
 * updates the message text and enables the resend button once sixty seconds have passed.
 * elapsedSeconds is shared by the tick handler, the resend click and the disabled-button hint.
 * Callers register setOnOtpListener and setOnResendListener; while a listener is null, its event
 * is ignored.
 */
package net.solroza.airtelsc.ui.otp

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import net.solroza.airtelsc.databinding.DialogOtpVerifyBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseDialogFragment
import net.solroza.airtelsc.extension.applyTextStyle
import net.solroza.airtelsc.extension.formatMsisdnOrNull
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.highlightText
import net.solroza.airtelsc.extension.isConnectionUnavailable
import net.solroza.airtelsc.extension.logEvent
import net.solroza.airtelsc.extension.showMessage
import net.solroza.airtelsc.extension.toDisplayText
import net.solroza.airtelsc.utils.Utils

class DialogOtpVerify(private val title: String, private val reference: String?, private val msisdn: String) :
    CoreBaseDialogFragment<DialogOtpVerifyBinding>() {

    private var otpListener: ((String) -> Unit)? = null
    private var resendListener: (() -> Unit)? = null

    /**
     * Incremented once per timer tick and compared with resendDelay by the tick handler,
     * onResendClick and the disabled-click hint.
     */
    private var elapsedSeconds = 0
    private var timer: CountDownTimer? = null
    /**
     * Starts at 300 to match the 300000 ms countdown and drops by one each tick, giving the
     * minutes and seconds shown.
     */
    private var remainingSeconds = 300
    private val resendDelay = 60
    /**
     * Cleared in showOtpPrompt, so onRootClick no longer dismisses the dialog once the prompt is
     * up.
     */
    private var dismissible = true

    override fun createBinding(inflater: LayoutInflater): DialogOtpVerifyBinding {
        return DialogOtpVerifyBinding.inflate(inflater)
    }

    override fun viewDidCreated() {

        binding.tvTitle.text = title

        showOtpPrompt()

        binding.ibClose.setOnClickListener(::onCloseClick)

        binding.imgBack.setOnClickListener(::onBackClick)

        binding.btnResendOTP.setOnDisableClickListener {
            if (elapsedSeconds < resendDelay) {
                // For example, 15 elapsed seconds gives a hint saying 45 seconds remain.
                val remaining = resendDelay - elapsedSeconds
                showMessage(getString(R.string.otp_resend_time_info, remaining.toString().toDisplayText()))
            }
        }

        binding.btnResendOTP.setOnClickListener(::onResendClick)

        // A completed entry goes through the same checks as submitOtp.
        binding.inputViewOtp.setCompleteCallback { submitOtp(binding.inputViewOtp) }

        binding.root.setOnClickListener(::onNoOpClick)

        // A View keeps only one click listener, so this replaces the one set just above, and root
        // taps reach onRootClick.
        binding.root.setOnClickListener(::onRootClick)
    }

    fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        // Timer callbacks can fire after the fragment detaches, when requireContext would throw
        // and the views may be gone, so the block runs only while attached.
        if (isAdded && context != null) requireContext().operation()
    }

    /**
     * The checks run in order: rapid-click guard, complete code, connectivity. Only after all
     * three pass is the keyboard hidden and the code sent to otpListener.
     */
    private fun submitOtp(mView: View) {
        if (Utils.isRapidClick()) return

        if (!binding.inputViewOtp.isOtpComplete()) {
            binding.inputViewOtp.setError(getString(R.string.please_enter_otp))
            return
        }

        if (requireActivity().isConnectionUnavailable()) {
            showMessage(getString(R.string.connection_check_message))
            return
        }

        hideKeyboard(mView)

        otpListener?.invoke(binding.inputViewOtp.getOtp())
    }

    private fun onResendClick(mView: View) {
        if (elapsedSeconds < resendDelay) return
        resendListener?.invoke()
    }

    private fun showOtpPrompt() {

        // If the number cannot be formatted, an empty string is inserted and highlighted.
        val formattedPhone = msisdn.formatMsisdnOrNull()?.toDisplayText().orEmpty()

        val message = getString(R.string.enter_otp_here, formattedPhone)

        binding.tvOtpMessage.text = message.highlightText(formattedPhone)

        binding.inputViewOtp.clearOtp()

        binding.inputViewOtp.requestFocus()

        setTimer()

        dismissible = false
    }

    /**
     * Fills the field and calls otpListener directly after one second on the main thread, without
     * the completeness or connectivity checks in submitOtp.
     */
    fun autoFillOtp(otp: String) {
        binding.inputViewOtp.setOtp(otp)
        // Hands the filled-in OTP to the listener after a short delay
        Handler(Looper.getMainLooper()).postDelayed({ otpListener?.invoke(otp) }, 1000L)
    }

    private fun setTimer() {
        // Ticks once per second over 300 seconds. For example, after 61 ticks remainingSeconds is
        // 239, so the text shows 03:59 and resend is already enabled.
        timer = object : CountDownTimer(300000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                remainingSeconds--
                elapsedSeconds++

                val minutes = remainingSeconds / 60
                val seconds = remainingSeconds % 60

                val timeString = String.format("%02d:%02d", minutes, seconds)

                checkIfFragmentAttached {
                    binding.tvOtpMessage.text = getString(
                        R.string.otp_message,
                        msisdn.toDisplayText(),
                        timeString.toDisplayText()
                    ).highlightText(msisdn.toDisplayText()).applyTextStyle(
                        timeString.toDisplayText(),
                        requireContext().getColorCompat(R.color.redlight)
                    )

                    if (elapsedSeconds >= resendDelay) binding.btnResendOTP.isEnabled = true
                }
            }

            override fun onFinish() {
                logEvent("Timer Finished", "OtpTimer")

                // Always shows 00:00 at the end, whatever remainingSeconds has reached.
                val timeString = String.format("%02d:%02d", 0, 0)

                checkIfFragmentAttached {
                    binding.tvOtpMessage.text = getString(
                        R.string.otp_message,
                        msisdn.toDisplayText(),
                        timeString.toDisplayText()
                    ).highlightText(msisdn.toDisplayText()).applyTextStyle(
                        timeString.toDisplayText(),
                        requireContext().getColorCompat(R.color.redlight)
                    )

                    if (elapsedSeconds >= resendDelay) binding.btnResendOTP.isEnabled = true
                }
            }
        }

        // Resend stays disabled until the tick handler sees 60 elapsed seconds.
        binding.btnResendOTP.isEnabled = false
        timer?.start()
    }

    override fun onDestroy() {
        // Stops further ticks once the fragment is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    private fun onCloseClick(mView: View) {
        dismiss()
    }

    private fun onBackClick(mView: View) {
        dismiss()
    }

    private fun onNoOpClick(mView: View) {
    }

    private fun onRootClick(mView: View) {
        if (dismissible) dismiss()
    }

    fun setOnResendListener(click: () -> Unit) {
        resendListener = click
    }

    fun setOnOtpListener(click: (otp: String) -> Unit) {
        otpListener = click
    }

    /**
     * Shows the message on the code input, for example after the listener rejects a code.
     */
    fun showError(errorMsg: String) {
        binding.inputViewOtp.setError(errorMsg)
    }
}
