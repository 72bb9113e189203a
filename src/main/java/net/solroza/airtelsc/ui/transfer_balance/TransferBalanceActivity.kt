/*
 * Runs a balance transfer screen: the user picks or types an amount, enters or picks a contact
 * number and accepts terms, then submits a create request through the view model. A successful
 * create opens an OTP dialog, and the code entered there goes back as a verify request. Each
 * response arrives through a LiveData observer registered in initViews and is handled
 * asynchronously in onCreateTransferResponse, onVerifyTransferBalanceResponse or setupAmountList.
 * An SMS Retriever receiver, registered in onResume and unregistered in onPause, autofills the OTP
 * into the current dialog. Contact access goes through a permission check and the system contact
 * picker, with an app settings screen after a denial.
 */
package net.solroza.airtelsc.ui.transfer_balance

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AmountAdapter
import net.solroza.airtelsc.analytics.AnalyticsTracker
import com.google.android.gms.auth.api.phone.SmsRetriever
import net.solroza.airtelsc.databinding.TransferBalanceBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.buildClickableText
import net.solroza.airtelsc.extension.formatDisplayNumber
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.getDisplayNumber
import net.solroza.airtelsc.extension.isNetworkConnected
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.availableBalanceOrLimit
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.receiver.SmsReceiver
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.otp.DialogOtpVerify
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

/**
 * Also acts as the amount list's listener, so chip taps in AmountAdapter come back through
 * onAmountSelected.
 */
class TransferBalanceActivity : CoreBaseWithBackActivity<TransferBalanceViewModel, TransferBalanceBinding>(),
    AmountAdapter.Listener {

    /**
     * Decides where showUnprocessableError puts a message. verifyOtp sets it to true, and it goes
     * back to false only when shouldProceedToSuccess rejects a verify response.
     */
    private var verifyInProgress = false

    /**
     * Receives create-request results, both from the submit button and from OTP resend.
     */
    val createObserver = Observer<LiveDataModel> { liveDataModel ->
        onCreateTransferResponse(liveDataModel)
    }

    /**
     * Set only in setupAmountList. The adapter that calls onAmountSelected is built in the same
     * place, so the list exists before any chip can be tapped.
     */
    lateinit var amounts: List<Int>
    private val quickTransferObserver = Observer<List<Int>> { amounts ->
        setupAmountList(amounts)
    }

    private val verifyObserver = Observer<LiveDataModel> {
        onVerifyTransferBalanceResponse(it)
    }

    /**
     * Built in initSmsReceiver, and its registration is tracked separately by
     * smsReceiverRegistered so that repeated onResume or onPause calls never register or
     * unregister it twice.
     */
    private var smsReceiver: SmsReceiver? = null
    private var smsReceiverRegistered = false
    private var resendRequested: Boolean = false
    /**
     * Holds the amount sent with the request, as a string. It is filled by a chip tap or by typed
     * digits, and validateAndSubmit refuses to submit while it is empty.
     */
    private var selectedAmount = ""

    private var amountAdapter: AmountAdapter? = null

    /**
     * The parameter is used as a position in amounts, not as a value. For example, with amounts
     * [50, 100, 200], a call with 1 stores "100" and writes it into the input.
     */
    override fun onAmountSelected(amount: Int) {
        selectedAmount = amounts[amount].toString()
        // Writing the text also fires the amountInput text callback, which refreshes the submit
        // button and re-selects the chip.
        binding.amountInput.setText(amounts[amount].toString())
    }

    override fun initViews() {

        super.initViews()
        // The observers are bound to this activity's lifecycle, so a response that arrives while
        // the screen is stopped is delivered on return.
        viewModel.verifyBalanceTransferLiveData.observe(this, verifyObserver)
        viewModel.createBalanceTransferLiveData.observe(this, createObserver)
        viewModel.quickTransferLiveData.observe(this, quickTransferObserver)
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.page_bg_purple_light)
    }

    override fun setupUI() {
        initSmsReceiver()
        showCurrentBalance()
        binding.amountInput.centerText()
        binding.amountInput.setKeyboardVisible(true)

        binding.submitButton.setOnClickListener { validateAndSubmit(it) }

        // Shows GlobalVariable.pin passed through getDisplayNumber and formatDisplayNumber. If
        // getDisplayNumber returns null, the text is set to null.
        binding.currentBalanceText.text = getDisplayNumber(GlobalVariable.pin)?.formatDisplayNumber()

        // The number field forwards taps made while it is disabled to the contact picker flow,
        // starting with the permission check.
        binding.mobileNumberInput.setOnDisabledClick {
            onContactPickerClick()
        }

        // Refreshes the button only when the number turns valid.
        binding.mobileNumberInput.setOnValidityChanged { isValid ->
            if (isValid) updateSubmitButton()
        }

        binding.termsText.text = buildClickableText(
            getString(R.string.text_i_agree_to_t_and_c),
            getString(R.string.text_t_and_c),
            getColorCompat(R.color.primary_color_text)
        ) {
            // Tapping the link opens the terms dialog and then unchecks the box. The box is
            // checked again only by the dialog's Agree action, so reading the terms always
            // requires agreeing again.
            onTermsAndConditionsLinkClick()
            binding.termsCheckBox.isChecked = false
        }

        binding.termsCheckBox.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton()
        }

        // Without LinkMovementMethod, the clickable span in termsText would not receive taps.
        binding.termsText.movementMethod = android.text.method.LinkMovementMethod.getInstance()

        binding.amountInput.setTextChangeCallback {
            updateSubmitButton()

            // Non-numeric or empty text leaves selectedAmount at its previous value. Typing "150",
            // for example, selects any matching chip and stores "150".
            val amount = binding.amountInput.text.toIntOrNull()
            if (amount != null) {
                amountAdapter?.selectItem(amount)
                selectedAmount = amount.toString()
            }
        }
    }

    private fun updateSubmitButton() {
        // All three must hold: non-blank amount text, a number the field reports as valid, and the
        // terms box checked.
        val enabled =
            isAmountEnteredOrNot() && binding.mobileNumberInput.isValidNumber() && binding.termsCheckBox.isChecked

        binding.submitButton.isEnabled = enabled
    }

    override fun setupAfterContent() {
        AnalyticsTracker.trackEvent(ViewEvent.BALANCE_TRANSFER)
    }

    private fun isValidNumber(mobileNumber: String): Boolean {
        // The raw input must be non-empty and must also give a non-null result from
        // Utils.normalizeMsisdn.
        val msisdn = Utils.normalizeMsisdn(mobileNumber)
        return (msisdn != null && mobileNumber.isNotEmpty())
    }

    private fun isAmountEnteredOrNot(): Boolean {
        return binding.amountInput.text.trim().isNotEmpty()
    }

    private fun validateAndSubmit(view: View) {
        // Gets an empty string when the field reports no valid number, so isValidNumber rejects it
        // below.
        val mobileNumber = binding.mobileNumberInput.getTheNumberIfValid().orEmpty()

        if (!isValidNumber(mobileNumber)) {
            showToast(getString(R.string.enter_a_valid_airtel_number))
            return
        }

        if (selectedAmount.isEmpty()) {
            showToast(getString(R.string.text_select_an_amount))
            return
        }

        showLoader()
        // The normalized number is sent with "88" placed in front of it. The loader stays up until
        // onCreateTransferResponse dismisses it.
        viewModel.createBalanceTransferRequest("88${Utils.normalizeMsisdn(mobileNumber)}", selectedAmount)
    }

    /**
     * Used only by the OTP resend button. It returns silently when offline, and it sends
     * selectedAmount and the number normalized as in validateAndSubmit.
     */
    private fun submitTransfer() {
        if (!isNetworkConnected()) {
            return
        }

        // The number is read again from the field at resend time, so it reflects whatever the
        // field holds now.
        val mobileNumber = binding.mobileNumberInput.getTheNumberIfValid().orEmpty()
        val amount = selectedAmount

        showLoader()
        viewModel.createBalanceTransferRequest("88${Utils.normalizeMsisdn(mobileNumber)}", amount)
    }

    private fun verifyOtp(otp: String) {
        // When offline, nothing is sent and no loader is shown; the dialog stays open for another
        // attempt.
        if (!isNetworkConnected()) {
            return
        }

        showLoader()
        // Set before the request so that a server validation error for this OTP is shown in the
        // dialog rather than under the number field.
        verifyInProgress = true
        viewModel.verifyBalanceTransferRequest(otp)
    }

    private fun setupAmountList(amounts: List<Int>) {
        this.amounts = amounts

        // A new adapter replaces any earlier one each time the quick-transfer list is emitted.
        amountAdapter = AmountAdapter(amounts).apply {
            setListener(this@TransferBalanceActivity)
        }

        binding.amountList.apply {
            adapter = amountAdapter
            layoutManager = LinearLayoutManager(this@TransferBalanceActivity, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun onCreateTransferResponse(liveDataModel: LiveDataModel) {
        // Called for both outcomes, so the loader from validateAndSubmit or submitTransfer is
        // always closed here.
        dismissLoader()

        if (liveDataModel.success) {
            // The SMS Retriever is started before the dialog appears, so an OTP that arrives
            // quickly can still be autofilled.
            refreshAfterTransfer()
            showOtpVerifyDialog()
        } else {
            // A failure with no errorMessage shows nothing.
            liveDataModel.errorMessage?.let(::showToast)
        }
    }

    private fun showOtpVerifyDialog() {
        // A new dialog is built after every successful create, including one triggered by resend,
        // and otpDialog then points to the newest one.
        otpDialog = DialogOtpVerify(
            getString(R.string.verification),
            null,
            GlobalVariable.pin
        )

        otpDialog?.show(supportFragmentManager, "DialogOtpVerify")

        otpDialog?.setOnOtpListener { otp ->
            verifyOtp(otp)
        }

        otpDialog?.setOnResendListener {
            // resendRequested is only set here. The resend then goes through submitTransfer and
            // returns through createObserver like a first submit.
            resendRequested = true
            submitTransfer()
        }
    }

    /**
     * Shared by the SMS autofill callback, showUnprocessableError and the verify success path. It
     * is cleared in onDestroy.
     */
    private var otpDialog: DialogOtpVerify? = null

    private fun onTermsAndConditionsLinkClick() {
        binding.termsText.invalidate()
        val title = getString(R.string.terms_and_conditions)
        val message = getString(R.string.terms_n_conditions_balance_transfer)
        showDoubleButtonPopUpDialog(
            title = title,
            description = message,
            negativeButtonText = getString(R.string.btn_txt_go_back),
            positiveButtonText = getString(R.string.agree),
            positiveAction = {
                binding.termsCheckBox.isChecked = true
                updateSubmitButton()
            },
            gravity = Gravity.START
        )
    }

    private fun onVerifyTransferBalanceResponse(liveData: LiveDataModel) {
        dismissLoader()

        // When shouldProceedToSuccess rejects the response, verifyInProgress is reset so later
        // validation errors go back to the number field.
        if (!shouldProceedToSuccess(liveData)) {
            verifyInProgress = false
            return
        }

        // If shouldProceedToSuccess accepts a response whose success is false, nothing further
        // happens and the OTP dialog stays open.
        if (liveData.success) {
            // Cached API responses are cleared before showing success, so the reloads below fetch
            // fresh data.
            ApiManager.clearCachedResponses()
            otpDialog?.dismiss()

            showSingleButtonPopUpDialog(
                title = getString(R.string.text_high_five),
                description = getString(R.string.your_balance_transfer_request_in_process),
                buttonText = getString(R.string.btn_return_to_home),
                imageResId = R.drawable.success_animation,
                buttonAction = {
                    showLoader()

                    ApiManager.loadUserInfo { error ->
                        when (GlobalVariable.token) {
                            "postpaid" -> {
                                // The bill that is reloaded depends on GlobalVariable.token. For a
                                // token other than "postpaid" or "prepaid", no bill loads, the
                                // loader is not dismissed and no navigation happens.
                                ApiManager.loadPostpaidBill { billError ->
                                    dismissLoader()
                                    // The dashboard opens even if the bill call returns an error.
                                    openActivity(DashboardActivity::class.java, closeCurrentActivity = true)
                                }
                            }

                            "prepaid" -> {
                                ApiManager.loadPrepaidBill { billError ->
                                    dismissLoader()
                                    openActivity(DashboardActivity::class.java, closeCurrentActivity = true)
                                }
                            }
                        }
                    }
                },
                closeCallback = {
                    navigateToDashboard()
                }
            )
        }
    }

    // Starts listening for the OTP SMS delivered through the SMS Retriever API
    private fun refreshAfterTransfer() {
        // This only starts the retriever; the code is delivered to smsReceiver, which must be
        // registered (see onResume) to receive it.
        SmsRetriever.getClient(this).startSmsRetriever()
    }

    private fun navigateToDashboard() {
        val intent = Intent(this, DashboardActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK removes this screen and everything under it, so
            // Back from the dashboard cannot return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    private val appSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.let {
                // Any return from the settings screen runs the permission check again, so a
                // permission granted there opens the picker at once.
                checkContactsPermission()
            }
        }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        // Targets this app's own details page in system settings, where the contacts permission
        // can be turned on.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri

        appSettingsLauncher.launch(intent)
    }

    override fun showUnprocessableError(errorMessage: String) {
        // verifyInProgress decides the target: the OTP dialog during verification, otherwise the
        // mobile number field.
        if (verifyInProgress) {
            otpDialog?.showError(errorMessage)
        } else {
            binding.mobileNumberInput.setError(errorMessage)
        }
    }

    private fun initSmsReceiver() {
        smsReceiver = SmsReceiver().apply {
            // The callback fills whichever dialog otpDialog holds when the SMS arrives; if there
            // is none, the OTP is dropped.
            setCallback { otp ->
                otpDialog?.autoFillOtp(otp)
            }
        }
    }

    private fun registerSmsReceiver() {
        smsReceiver?.let { receiver ->
            if (!smsReceiverRegistered) {
                // From API 26 the overload that takes flags is used with RECEIVER_EXPORTED. Both
                // branches require SmsRetriever.SEND_PERMISSION from the sender.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    registerReceiver(
                        receiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        RECEIVER_EXPORTED
                    )
                } else {
                    @Suppress("UnspecifiedRegisterReceiverFlag")
                    registerReceiver(
                        receiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null
                    )
                }
                // Set only after registerReceiver returns, so a throwing call leaves the flag
                // false.
                smsReceiverRegistered = true
                "registered sms receiver".logMessage()
            }
        }
    }

    private fun unregisterSmsReceiver() {
        val receiver = smsReceiver
        if (receiver != null && smsReceiverRegistered) {
            try {
                unregisterReceiver(receiver)
                // If unregisterReceiver throws, the exception is printed and the flag stays true.
                smsReceiverRegistered = false
                "unregistered sms receiver".logMessage()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun inflateBinding(): TransferBalanceBinding {
        return TransferBalanceBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The result arrives through quickTransferObserver, which builds the amount chips.
        viewModel.loadQuickTransferData()
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.transfer_balance)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy. onPause has already unregistered the receiver by then.
        smsReceiver = null
        otpDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with registerSmsReceiver in onResume, so OTP broadcasts are handled only while
        // the screen is in front.
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        // The typed amount is cleared on every resume, but selectedAmount keeps its last value.
        binding.amountInput.clearText()
        registerSmsReceiver()
    }

    private fun showCurrentBalance() {
        // Any token other than "prepaid" uses the postpaid bill's available balance or limit. If
        // the cached data is null, no balance is shown.
        if (GlobalVariable.token != "prepaid") {
            val postpaidData = ApiManager.getPostpaidBill()
            postpaidData?.let {
                showBalanceAmount(it.availableBalanceOrLimit().toString())
            }
        } else {
            val prepaidData = ApiManager.getPrepaidBalance()
            prepaidData?.let {
                showBalanceAmount(it.currentBalance().toString())
            }
        }
    }

    private fun onContactPickerClick() {
        checkContactsPermission()
    }

    private fun checkContactsPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Input is null because the PickContact contract takes no argument.
                contactPickerLauncher.launch(null)
            }

            // Both remaining branches make the same runtime permission request.
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS) -> {
                contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }

            else -> {
                contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    private fun showAppSettingsDialog() {
        // Exit only closes the dialog; Settings opens the app details page through
        // appSettingsLauncher.
        showDoubleButtonPopUpDialog(
            title = getString(R.string.text_required_permission),
            description = getString(R.string.text_go_to_contact_permission_settings_for_transfer_balance),
            negativeButtonText = getString(R.string.text_exit),
            positiveButtonText = getString(R.string.text_Settings),
            positiveAction = { openAppSettings() }
        )
    }

    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                navigateToDashboard()
            }
        }

    override fun onBackNavigated() {
        super.onBackNavigated()
    }

    // normal permission request - RequestPermission with lambda
    private val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            when {
                // A grant opens the picker straight away. A denial shows the settings dialog from
                // API 29 onward and does nothing below that.
                granted -> {
                    // Permission granted → launch picker
                    contactPickerLauncher.launch(null)
                }

                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    showAppSettingsDialog()
                }
            }
        }
    // System contact picker - PickContact with lambda
    @SuppressLint("Range")
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) { uri ->
        uri?.let {
            // The picked contact's URI is queried for all columns to read its _ID and
            // HAS_PHONE_NUMBER.
            val cursor = contentResolver.query(it, null, null, null, null)
            cursor?.use { c ->
                c.moveToFirst()

                val id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
                val hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                // HAS_PHONE_NUMBER is read as text and converted; "1" means the contact has at
                // least one number.
                if (hasNumber.toInt() == 1) {
                    // Finds the phone rows whose CONTACT_ID equals the picked contact's _ID. Only
                    // the first row is used.
                    val phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id),
                        null
                    )

                    phones?.use { p ->
                        p.moveToFirst()

                        val number = p.getString(
                            p.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        )


                        // Plus signs, dashes and spaces are removed before the number goes into
                        // the field. For example, "+1 555-0100" becomes "15550100".
                        binding.mobileNumberInput.setMobileNumber(
                            number.replace("+", "").replace("-", "").replace(" ", "").trim()
                        )
                    }
                }
            }
        }
    }
}
