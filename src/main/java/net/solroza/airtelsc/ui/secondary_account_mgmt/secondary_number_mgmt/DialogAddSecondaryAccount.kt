/*
 * A two-stage dialog adds a secondary mobile number: the user first enters or picks a number, then
 * types the OTP sent to it. Input is checked for rapid clicks, completeness and network before
 * being handed to the caller's callbacks. The public methods (showOtpInput, onOtpSent,
 * showNumberError, showOtpError, showNumberInput, dismissDialog) let the caller move the dialog
 * between stages. One CountDownTimer drives the five-minute OTP message and the resend gate,
 * sharing remainingSeconds and elapsedSeconds with the resend handlers and onOtpSent. Contact
 * picking passes through a permission request whose denial offers the app settings screen.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.secondary_number_mgmt

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.CountDownTimer
import android.provider.ContactsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import net.solroza.airtelsc.databinding.SecondaryAccountDialogBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseDialogFragment
import net.solroza.airtelsc.extension.highlightText
import net.solroza.airtelsc.extension.isNetworkUnavailable
import net.solroza.airtelsc.extension.localizeNumber
import net.solroza.airtelsc.extension.logEvent
import net.solroza.airtelsc.extension.showMessage
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.toLocalNumber
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel
import net.solroza.airtelsc.utils.Utils

class DialogAddSecondaryAccount : CoreBaseDialogFragment<SecondaryAccountDialogBinding>() {

    /**
     * The number callback receives the validated number prefixed with 88, the OTP callback
     * receives the entered code, and the resend callback fires only once resendDelaySeconds have
     * elapsed in the current countdown.
     */
    var onNumberSubmitListener: ((String) -> Unit)? = null
    var onOtpSubmitListener: ((String) -> Unit)? = null
    var onResendListener: (() -> Unit)? = null

    private var isInitialized: Boolean = true

    /**
     * Holds the validated number without the 88 prefix, for the countdown message; showNumberInput
     * clears it.
     */
    private var mobileNumber: String = ""
    private var otpTimer: CountDownTimer? = null
    /**
     * remainingSeconds counts down from 300 for display, while elapsedSeconds counts up from 0 to
     * gate resend; onOtpSent resets both.
     */
    private var remainingSeconds = 5 * 60
    private var elapsedSeconds = 0
    private val resendDelaySeconds = 60

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts; a grant goes straight to the contact picker.
     */
    private val contactPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                contactPickerLauncher.launch(null)
            } else {
                showToast("Contact permission is required")
                showPermissionDialog()
            }
        }

    /**
     * Suppresses lint's warning that getColumnIndex may return -1.
     */
    @SuppressLint("Range")
    private val contactPickerLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
            uri?.let {
                try {
                    // PickContact yields a null uri when the user cancels, so nothing happens in
                    // that case; otherwise the picked contact row is read for its id and phone
                    // flag.
                    val cursor: Cursor? = activity?.contentResolver?.query(it, null, null, null, null)

                    if (cursor != null) cursor.use {
                        cursor.moveToFirst()
                        val contactId: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        val hasPhone: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                        // HAS_PHONE_NUMBER is stored as text, so it is parsed before comparing
                        // with 1.
                        if (hasPhone.toInt() == 1) {
                            // Looks up that contact's rows in the phone table; only the first
                            // row's number is used.
                            val phoneCursor: Cursor? =
                                activity?.contentResolver?.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                    null,
                                    null
                                )
                            if (phoneCursor != null) phoneCursor.use {
                                phoneCursor.moveToFirst()
                                val phoneNumber: String = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                binding.layoutMobileNumber.inputViewMobileNumber.setMobileNumber(toLocalNumber(phoneNumber))

                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failing cursor read, such as an empty result, is only printed and leaves
                    // the number input unchanged.
                    e.printStackTrace()
                }
            }
        }

    override fun createBinding(layoutInflater: LayoutInflater) =
        SecondaryAccountDialogBinding.inflate(layoutInflater, null, false)

    override fun initViews() {
        binding.btnClose.setOnClickListener { dismiss() }

        binding.layoutMobileNumber.inputViewMobileNumber.setOnClick {
            onSubmitNumberClicked(binding.layoutMobileNumber.inputViewMobileNumber)
        }

        // Tapping the disabled resend button explains the wait, e.g. after 45 ticks it shows 60 -
        // 45 = 15 seconds, localized.
        binding.layoutOtp.btnResend.setOnDisableClickListener {
            if (elapsedSeconds < resendDelaySeconds) {
                val remainingSpace = (resendDelaySeconds - elapsedSeconds).toString()
                val remainingTime = getString(R.string.otp_resend_time_info, remainingSpace.localizeNumber())
                showMessage(remainingTime)
            }
        }

        // onResendClicked repeats the same 60-second rule, so the callback cannot fire early even
        // if the button is enabled.
        binding.layoutOtp.btnResend.setOnClickListener { onResendClicked(it) }

        binding.layoutOtp.btnChangeNumber.setOnClickListener { showNumberInput() }

        binding.layoutOtp.inputViewOtp.setCompleteCallback {
            onVerifyOtpClicked(binding.layoutOtp.inputViewOtp)
        }

        // The input's icon starts the contact picking flow.
        binding.layoutMobileNumber.inputViewMobileNumber.setOnIconClickListener {
            requestContactPermission()
        }

        // Consume clicks on the dialog content
        binding.root.setOnClickListener {
        }
    }


    /**
     * Mirrors the tick that enables the button: before elapsedSeconds reaches 60 the click is
     * ignored.
     */
    private fun onResendClicked(view: View) {
        if (elapsedSeconds < resendDelaySeconds) {
            return
        }

        onResendListener?.invoke()
    }


    /**
     * Cancelling the timer here stops later ticks from rewriting the OTP message that was just
     * cleared.
     */
    fun showNumberInput() {
        mobileNumber = ""
        binding.layoutOtp.tvOtpMessage.text = ""
        binding.layoutOtp.root.visibility = View.GONE
        binding.layoutMobileNumber.root.visibility = View.VISIBLE

        binding.layoutMobileNumber.inputViewMobileNumber.reset()

        binding.layoutOtp.inputViewOtp.clearOtp()
        binding.layoutMobileNumber.inputViewMobileNumber.requestFocus()

        otpTimer?.cancel()
        elapsedSeconds = 0
    }

    /**
     * Each call builds and starts a new timer and stores it in otpTimer.
     */
    fun showOtpInput() {
        binding.layoutOtp.root.visibility = View.VISIBLE
        binding.layoutMobileNumber.root.visibility = View.GONE

        binding.layoutOtp.inputViewOtp.clearOtp()
        binding.layoutOtp.inputViewOtp.requestFocus()

        startOtpCountdown()
    }

    /**
     * The rationale branch and the fallback launch the same request, so the settings dialog is
     * reached only through the launcher's denial callback.
     */
    private fun requestContactPermission() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                contactPickerLauncher.launch(null)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    it, Manifest.permission.READ_CONTACTS
                )
            ) {
                contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            } else {
                contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    private fun showPermissionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.contact_permission)
            .setMessage(R.string.contact_permission_message)
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                openAppSettings()
            }
            .create()
            .show()
    }

    /**
     * Opens the system details page for this app's package, where the user can grant the contacts
     * permission by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Runs 300000 ms with a tick every 1000 ms; every tick moves both counters by one, e.g. after
     * 75 ticks remainingSeconds is 225, shown as 03:45.
     */
    private fun startOtpCountdown() {
        val formatter = DecimalFormat("00")

        otpTimer = object : CountDownTimer(300000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingSeconds--
                elapsedSeconds++

                val minutes = remainingSeconds / 60
                val seconds = remainingSeconds % 60

                val formattedTime = "${formatter.format(minutes)}:${formatter.format(seconds)}"

                // A null result from toLocalNumber leaves the number part of the message empty.
                val phoneNumber = toLocalNumber(mobileNumber)?.localizeNumber() ?: ""
                val fullMessage = getString(
                    R.string.otp_message,
                    phoneNumber,
                    formattedTime.localizeNumber()
                )

                // The time part of the message is highlighted.
                binding.layoutOtp.tvOtpMessage.text = fullMessage.highlightText(formattedTime)
                binding.layoutOtp.tvOtpMessage.visibility = View.VISIBLE

                if (binding.layoutOtp.layoutResend.visibility != View.VISIBLE) {
                    binding.layoutOtp.layoutResend.visibility = View.VISIBLE
                }

                // The exact equality holds on a single tick per countdown, because elapsedSeconds
                // rises by one each tick; that tick enables resend.
                if (elapsedSeconds == resendDelaySeconds) {
                    binding.layoutOtp.btnResend.isEnabled = true
                }
            }

            // Only the message is hidden at the end; the resend button keeps its last enabled
            // state.
            override fun onFinish() {
                binding.layoutOtp.tvOtpMessage.visibility = View.INVISIBLE

                logEvent(
                    "Timer Finished",
                    "OtpTimer"
                )
            }
        }.start()
    }

    /**
     * Cancelling stops ticks from touching the binding after the fragment is destroyed.
     */
    override fun onDestroy() {
        otpTimer?.cancel()
        super.onDestroy()
    }


    fun dismissDialog() {
        dismiss()
    }

    /**
     * Disables resend and resets both counters; cancel followed by start restarts the existing
     * timer from the full 300000 ms, and nothing restarts if no timer has been created yet.
     */
    fun onOtpSent(model: SuccessLoginModel?) {
        binding.layoutOtp.btnResend.isEnabled = false
        remainingSeconds = 5 * 60
        elapsedSeconds = 0

        otpTimer?.cancel()
        otpTimer?.start()

        // Shows the response's content text when the model and its content are present.
        model?.content?.let { showMessage(it) }
    }

    fun showNumberError(errorMsg: String) {
        binding.layoutMobileNumber.inputViewMobileNumber.setError(errorMsg)
    }

    fun showOtpError(errorMsg: String) {
        binding.layoutOtp.inputViewOtp.setError(errorMsg)
    }

    /**
     * Checks run in order: rapid-click guard, OTP completeness, then network; the keyboard is
     * hidden just before the code is handed out.
     */
    private fun onVerifyOtpClicked(view: View) {
        if (Utils.isRapidClick()) return

        if (binding.layoutOtp.inputViewOtp.isOtpComplete().not()) {
            binding.layoutOtp.inputViewOtp.setError(getString(R.string.please_enter_otp))
            return
        }

        if (requireActivity().isNetworkUnavailable()) {
            showMessage(getString(R.string.connection_check_message))
            return
        } else {
            hideKeyboard(view)
            onOtpSubmitListener?.invoke(binding.layoutOtp.inputViewOtp.getOtp())
        }
    }


    /**
     * getTheNumberIfValid returns null for an invalid number, which sets the error instead; a
     * valid number is kept unprefixed and handed out with 88 in front.
     */
    private fun onSubmitNumberClicked(view: View) {
        if (Utils.isRapidClick()) return

        if (requireActivity().isNetworkUnavailable()) {
            showMessage(getString(R.string.connection_check_message))
            return
        } else {
            hideKeyboard(view)
            binding.layoutMobileNumber.inputViewMobileNumber.getTheNumberIfValid()?.let {
                mobileNumber = it
                onNumberSubmitListener?.invoke("88$it")
            } ?: binding.layoutMobileNumber.inputViewMobileNumber.setError(getString(R.string.enter_a_valid_airtel_number))
        }
    }
}
