/*
 * Runs the screen where a user confirms a recharge or pack purchase and pays for it by bKash,
 * Nagad or PortWallet. initData fills the number, amount and scenario from intent extras. setupUI
 * binds them into the form and asks the view model for linked accounts. Two adapters and the
 * LiveData observers keep paymentThrough, the chosen method, in step. onRechargeButtonClick then
 * branches on paymentThrough into one of three routes: a checkout through PaymentProcessor, an
 * account-linking flow through a consent screen, or a pinless payment through the view model.
 * Finished checkouts return through paymentResultLauncher or the pinless observer, which either
 * open the success path or only log the failure.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import net.solroza.airtelsc.analytics.AnalyticsTracker
import net.solroza.airtelsc.databinding.RechargePaymentBinding
import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.analytics.KochovaDataModel
import nagadpayment.NagadRechargeConfirmDialog
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.core.showPopupDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isNetworkDisconnected
import net.solroza.airtelsc.extension.isValidEmail
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.extension.normalizeOrNull
import net.solroza.airtelsc.extension.openAppSettings
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.extension.setFontWeight
import net.solroza.airtelsc.extension.toMsisdn
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.PinLessAccountLinkCheckoutResponse
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.model.instant_payments.InstantPaymentsAccountsResponse
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.offer_success.SuccessPageActivity
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
import net.solroza.airtelsc.ui.instant_payments.dashboard.LinkedPaymentMethodAdapter
import net.solroza.airtelsc.ui.instant_payments.instant_payment_consent.InstantPaymentConsentActivity
import net.solroza.airtelsc.ui.instant_payments.instant_payment_gateway.InstantPaymentGatewayActivity
import net.solroza.airtelsc.ui.recharge_payment.payment.BkashPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.NagadPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.PaymentProcessor
import net.solroza.airtelsc.ui.recharge_payment.payment.PortWalletPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.RechargeInput
import net.solroza.airtelsc.ui.recharge_payment.port_wallet.PortWalletActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.QuickPayment
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import paymentdialog.PinLessIllustrationDialog
import paymentdialog.RechargeConfirmDialog
import quickpayment.QuickPaymentConfirmationDialog
import purchase.PageData

/**
 * Keeps form state in plain fields, not in the view model. The TextWatchers keep mobileNumber and
 * amount in step with the text fields. paymentThrough is changed by both adapters' selection
 * callbacks and by onPaymentAccountsChanged.
 */
class RechargePaymentActivityNew : CoreBaseWithBackActivity<RechargePaymentViewModel, RechargePaymentBinding>() {

    override fun inflateBinding() = RechargePaymentBinding.inflate(layoutInflater)

    // ── Model from intent ─────────────────────────────────────────────────────

    private var paymentThrough: PaymentThrough? = null

    /**
     * Parsed from the BUNDLE_KEY_RECHARGE_MODEL extra. It stays null when the extra is absent or
     * cannot be read. The offer branches of startPortWalletPayment and showSuccessPage read
     * rechargeOffer from it.
     */
    private var rechargeBundleModel: RechargeBundleModel? = null
    /**
     * Raw text as received or typed. normalizeOrNull decides whether it counts as a valid number
     * for the button, and toMsisdn converts it when recharge inputs are built.
     */
    private var mobileNumber = ""
    /**
     * Holds a whole-number string once initData has rounded it. Later edits are stored unrounded.
     * An empty string means no amount and keeps the recharge button disabled.
     */
    private var amount = ""
    /**
     * Only compared with amount in setupUI, to show how the recharge splits between the pack and
     * the balance.
     */
    private var packPrice = ""
    /**
     * Stays LOW_BALANCE when no recharge model is passed. RECHARGE_OFFER_ACTIVATION changes the
     * title, skips the account fetch, sends the offer's pack id to PortWallet and opens the
     * success page instead of finishing.
     */
    private var rechargeScenario = RechargeScenarios.LOW_BALANCE
    private var packId = ""
    /**
     * When true, PortWalletPaymentStrategy also gets the RechargeInput list. Otherwise it gets
     * null.
     */
    private var rechargeForPackPurchase = false
    /**
     * Passed to screen-view tracking, and to purchase tracking when an offer activation succeeds.
     */
    private var kochovaDataModel: KochovaDataModel? = null
    private var voiceSearchPaymentOption: String? = null

    // ── Adapters ──────────────────────────────────────────────────────────────

    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    /**
     * Lists the user's linked wallet accounts. The click handler and both refresh methods ask it
     * whether a bKash or Nagad account is linked or selected.
     */
    private lateinit var linkedPaymentMethodAdapter: LinkedPaymentMethodAdapter
    /**
     * Set to true just before a suggested amount is written into etAmount. The amount watcher sets
     * it back to false after handling the edit.
     */
    private var programmaticAmountUpdate = false

    // ── Activity result contracts ─────────────────────────────────────────────

    private val paymentResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPaymentResult(result)
    }
    /**
     * Receives the result of the bKash account-linking screen. On success the new account is added
     * to the linked list and a pinless payment starts.
     */
    private val bkashConsentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onBkashConsentResult(result)
    }
    /**
     * Receives the Nagad linking result. handleNagadLinkResult launches
     * InstantPaymentGatewayActivity with the linking purpose, and the returned account is handled
     * like the bKash one.
     */
    private val nagadConsentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onNagadConsentResult(result)
    }
    /**
     * PickContact hands back a contact URI, or null when the user backs out; onContactPicked
     * ignores null.
     */
    @SuppressLint("Range")
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        onContactPicked(uri)
    }
    /**
     * Requests READ_CONTACTS. A grant opens the picker; a denial shows the dialog that points to
     * app settings.
     */
    private val contactsPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onContactsPermissionResult(isGranted)
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun initData() {
        // Uses the typed getParcelable on API 33 and above and the deprecated untyped call plus a
        // safe cast below it. Any exception while unparcelling leaves the model null instead of
        // crashing the screen.
        kochovaDataModel = if (intent != null && intent.extras != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras!!.getParcelable("BUNDLE_KEY_KOCHOVA_DATA_MODEL", KochovaDataModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.extras!!.getParcelable<Parcelable>("BUNDLE_KEY_KOCHOVA_DATA_MODEL") as? KochovaDataModel
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // Every other field is filled only when the recharge model extra exists. Without it the
        // fields keep their defaults: empty strings, false and LOW_BALANCE.
        if (intent.hasExtra("BUNDLE_KEY_RECHARGE_MODEL")) {
            rechargeBundleModel = intent?.extras?.let {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("BUNDLE_KEY_RECHARGE_MODEL", RechargeBundleModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>("BUNDLE_KEY_RECHARGE_MODEL") as? RechargeBundleModel
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // With no msisdn in the model, falls back to GlobalVariable.instance.pin normalized,
            // or to an empty string when that does not normalize.
            mobileNumber = rechargeBundleModel?.msisdn ?: GlobalVariable.instance.pin.normalizeOrNull().orEmpty()
            amount = rechargeBundleModel?.amount.orEmpty()
            // Rounds a positive fractional amount up to a whole number. For example, "49.2"
            // becomes 50.0 after ceil and then "50", and "100.0" becomes "100". Zero, negative and
            // non-numeric strings are kept exactly as given.
            val amountValue = amount.toDoubleOrNull() ?: 0.0
            if (amountValue > 0) {
                amount = Math.ceil(amountValue).toInt().toString()
            }
            packPrice = rechargeBundleModel?.packPrice.orEmpty()
            rechargeScenario = rechargeBundleModel?.rechargeScenario ?: RechargeScenarios.LOW_BALANCE
            voiceSearchPaymentOption = rechargeBundleModel?.voiceSearchPaymentOption.orEmpty()
            packId = rechargeBundleModel?.packId.orEmpty()
            rechargeForPackPurchase = rechargeBundleModel?.isRechargeForPackPurchase ?: false
        }
    }

    /**
     * Picks the title from rechargeScenario, so it shows the purchase-confirmation text only if
     * initData has already read the model.
     */
    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = if (rechargeScenario == RechargeScenarios.RECHARGE_OFFER_ACTIVATION) {
            getString(R.string.purchase_confirmation)
        } else {
            getString(R.string.txt_make_payment)
        }
    }

    /**
     * Each observer handles one view-model result: the account list, the bKash linking URLs, the
     * Nagad linking URLs, and pinless payment outcomes. Loaders shown by the start methods are
     * dismissed inside these handlers.
     */
    override fun setupObserver() {
        viewModel.paymentAccountsLiveData.observe(this) { model -> onPaymentAccountsChanged(model) }
        viewModel.linkBkashLiveData.observe(this) { model -> handleBkashLinkResult(model) }
        viewModel.linkNagadLiveData.observe(this) { model -> handleNagadLinkResult(model) }
        viewModel.pinLessPaymentLiveData.observe(this) { model -> handlePinlessPaymentResult(model) }
    }

    @SuppressLint("SetTextI18n")
    override fun setupUI() {
        window?.navigationBarColor = getColorCompat(R.color._FBF9FB)

        applyFonts()

        // Offer activations skip the linked-account fetch. The linked list then stays empty and
        // paymentThrough stays null until the user picks a method.
        if (rechargeScenario != RechargeScenarios.RECHARGE_OFFER_ACTIVATION) {
            viewModel.fetchPaymentAccounts()
        }

        // onPaymentAccountsChanged and every selection callback use both lateinit adapters, so
        // they must exist before the account result is delivered.
        setupPaymentMethodAdapter()
        // These setText calls run before any TextWatcher is attached below. They do not call
        // setMobileNumber, setAmount or updateRechargeButtonState, so the fields keep the values
        // from initData.
        binding.layoutRechargeInput.etMobileNumber.setText(mobileNumber.normalizeOrNull().orEmpty())
        binding.layoutRechargeInput.ivContact.setOnClickListener { onContactIconClick() }
        if (amount.isNotEmpty()) {
            binding.layoutRechargeInput.etAmount.setText(amount)
            // The total shows the rounded amount, or zero when no amount was passed.
            binding.tvTotalPayableAmount.text = "৳ " + amount.localizeDigits()
        } else {
            binding.tvTotalPayableAmount.text = "৳ " + "0".localizeDigits()
        }

        // Shows the pack-and-rest breakdown only for LOW_BALANCE when amount and packPrice differ
        // as numbers. For example, amount "100" and packPrice "70" give a rest of 30.0. Two
        // unparseable values compare equal as null, so the row is hidden. If only one value
        // parses, the other counts as 0.
        if (rechargeScenario == RechargeScenarios.LOW_BALANCE && amount.toDoubleOrNull() != packPrice.toDoubleOrNull()) {
            val restAmount = (amount.toDoubleOrNull() ?: 0.0) - (packPrice.toDoubleOrNull() ?: 0.0)

            binding.layoutRechargeInput.tvPackPriceInfo.text = getString(
                R.string.text_pack_price_x_rest_y_to_balance,
                packPrice.formatAmount(),
                restAmount.toString().formatAmount(),
            )

            binding.layoutRechargeInput.layoutPackPriceInfo.visibility = View.VISIBLE
        } else {
            binding.layoutRechargeInput.layoutPackPriceInfo.visibility = View.GONE
        }

        // A suggestion sets the flag, writes etAmount, which fires the amount watcher, and then
        // refreshes the button.
        binding.layoutRechargeInput.amountSuggestionView.setOnAmountSelectedListener { value ->
            setProgrammaticAmountUpdate(true)
            binding.layoutRechargeInput.etAmount.setText(value.toString())
            updateRechargeButtonState()
        }

        // Every edit restores the default hint, which onContactPicked may have replaced with a
        // contact name. It then stores the trimmed text as mobileNumber and re-checks the button.
        binding.layoutRechargeInput.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.layoutRechargeInput.tvMobileNumberHint.text = getString(R.string.hint_mobile_number)
                setMobileNumber(s.toString().trim())
                updateRechargeButtonState()
            }
        })

        binding.layoutRechargeInput.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setAmount(s?.toString().orEmpty())
                // Uses the untrimmed field text through getAmount(). An empty field leaves amount
                // empty, which disables the button, and shows a zero total.
                binding.tvTotalPayableAmount.text = if ((s?.toString().orEmpty()).isNotEmpty()) "৳" + getAmount().localizeDigits() else "৳" + "0.0".localizeDigits()
                setProgrammaticAmountUpdate(false)
                updateRechargeButtonState()
            }
        })

        binding.layoutRechargeInput.etMobileNumber.setOnFocusChangeListener { _, hasFocus ->
            onMobileFocusChanged(hasFocus)
        }

        binding.layoutPaymentMethod.switchGetReceipt.setOnCheckedChangeListener { _, isChecked ->
            onReceiptToggled(isChecked)
        }

        // The error text shows only for non-empty text that fails isValidEmail, and clearing the
        // field hides it. Whether the button is enabled is decided separately by
        // getReceiptEmailForPortWallet.
        binding.layoutPaymentMethod.inputViewEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val email = s.toString().trim()
                if (email.isEmpty()) {
                    binding.layoutPaymentMethod.tvEmailErrorMessage.visibility = View.GONE
                } else {
                    val isValid = email.isNotEmpty() && email.isValidEmail()
                    binding.layoutPaymentMethod.tvEmailErrorMessage.visibility = if (isValid) View.GONE else View.VISIBLE
                }
                updateRechargeButtonState()
            }
        })

        binding.btnRecharge.setOnClickListener { onRechargeButtonClick() }

        refreshButtonState()

        // Turns off the number field, the amount field and the contact icon, and then hides the
        // icon. Values from the intent cannot be typed over. The suggestion listener above can
        // still write to etAmount when it fires.
        binding.layoutRechargeInput.etMobileNumber.isEnabled = false
        binding.layoutRechargeInput.ivContact.isEnabled = false
        binding.layoutRechargeInput.etAmount.isEnabled = false

        binding.layoutRechargeInput.ivContact.visibility = View.GONE
    }

    /**
     * Logs the recharge view event and the screen view with the Kochova model.
     */
    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.RECHARGE)
        AnalyticsHelper.trackScreenView(kochovaDataModel)
    }

    // ── Private setup ─────────────────────────────────────────────────────────

    private fun setupPaymentMethodAdapter() {
        // Picking a standard method clears any linked-account selection, so only one list shows a
        // selection. refreshCheckboxState runs last, so its bKash-only rule decides the final
        // state of the save row. For standard Nagad that row ends hidden and unchecked.
        paymentMethodAdapter = PaymentMethodAdapter(this, rechargeScenario).apply {
            setOnPaymentMethodSelectedListener { selected ->
                linkedPaymentMethodAdapter.clearSelection()
                setPaymentThrough(selected)
                refreshSaveMethod()
                refreshCheckboxState()
            }
        }
        binding.layoutPaymentMethod.rvPaymentMethods.adapter = paymentMethodAdapter

        // Picking a linked account clears the standard list's selection and maps the account type,
        // compared in lowercase, to the tokenized variant. An unknown type leaves paymentThrough
        // as it was.
        linkedPaymentMethodAdapter = LinkedPaymentMethodAdapter { selected ->
            paymentMethodAdapter.clearSelection()
            when (selected.type?.lowercase()) {
                QuickPayment.BKash.type -> setPaymentThrough(PaymentThrough.Bkash_Tokenized)
                QuickPayment.Nagad.type -> setPaymentThrough(PaymentThrough.Nagad_Tokenized)
            }
            refreshSaveMethod()
            updateRechargeButtonState()
        }
        binding.layoutPaymentMethod.rvLinkedPaymentMethods.adapter = linkedPaymentMethodAdapter
    }

    private fun applyFonts() {
        binding.layoutPaymentMethod.tvSelectedPaymentMethodTitle.setFontWeight(700)
        binding.tvTotalPayableAmount.setFontWeight(700)

        binding.layoutPaymentMethod.cbSaveBkash.setFontWeight(600)
        binding.layoutPaymentMethod.tvGetRecitViaEmail.setFontWeight(600)

        binding.layoutRechargeInput.etMobileNumber.setFontWeight(700)
        binding.layoutRechargeInput.etAmount.setFontWeight(700)
    }

    // ── Event handlers ────────────────────────────────────────────────────────

    private fun onContactsPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            openContactPicker()
        } else {
            showRationaleDialog()
        }
    }

    /**
     * Continues only on RESULT_OK with a readable account. The save row is unchecked and hidden
     * because the account is now linked, and the payment goes straight to the pinless route with
     * no further confirmation.
     */
    private fun onBkashConsentResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            extractPaymentAccount(result.data)?.let { account ->
                linkedPaymentMethodAdapter.addPaymentAccount(account)
                binding.layoutPaymentMethod.switchSavePaymentMethod.isChecked = false
                binding.layoutPaymentMethod.layoutSaveThisPaymentMethod.visibility = View.GONE
                startBkashPayment(isPinlessPayment = true)
            }
        }
    }

    /**
     * Same steps as the bKash consent result, ending in a pinless Nagad payment.
     */
    private fun onNagadConsentResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            extractPaymentAccount(result.data)?.let { account ->
                linkedPaymentMethodAdapter.addPaymentAccount(account)
                binding.layoutPaymentMethod.switchSavePaymentMethod.isChecked = false
                binding.layoutPaymentMethod.layoutSaveThisPaymentMethod.visibility = View.GONE
                startNagadPayment(isPinlessPayment = true)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun extractPaymentAccount(data: Intent?): PaymentAccount? {
        val extras = data?.extras ?: return null
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("account", PaymentAccount::class.java)
            } else {
                extras.getParcelable<Parcelable>("account") as? PaymentAccount
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("Range")
    private fun onContactPicked(uri: Uri?) {
        if (uri != null) {
            try {
                contentResolver?.query(uri, null, null, null, null)
                    ?.use { cursor -> cursor.apply {
                        // Reads only the first contact row. HAS_PHONE_NUMBER comes back as a
                        // string, so it is parsed and compared with 1. A cursor or parse exception
                        // is caught below, before any field is written.
                        moveToFirst()
                        val contactId = getString(getColumnIndex(ContactsContract.Contacts._ID))
                        val contactHasNumber = getString(getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        if (Integer.parseInt(contactHasNumber) == 1) {
                            // Looks up phone rows by the contact's _ID and uses only the first
                            // number found.
                            contentResolver?.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?", arrayOf(contactId), null
                            )
                                ?.use { phoneCursor -> phoneCursor.apply {
                                    moveToFirst()
                                    val number = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    val contactName =
                                        getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                                            ?: ""
                                    // This setText fires the mobile watcher, which resets the
                                    // hint. The contact name is written afterwards so that it
                                    // stays visible.
                                    binding.layoutRechargeInput.etMobileNumber.setText(number.normalizeOrNull().orEmpty())
                                    if (contactName.isNotEmpty()) {
                                        binding.layoutRechargeInput.tvMobileNumberHint.text = contactName
                                    }
                                    updateRechargeButtonState()
                                } }
                        }
                    } }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared by the gateway and PortWallet checkouts. Any code other than RESULT_OK, including a
     * user cancel, is treated as a failure.
     */
    private fun onPaymentResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            showSuccessPage()
        } else {
            onPaymentFailed()
        }
    }

    private fun onMobileFocusChanged(hasFocus: Boolean) {
        val mobileNumberObj = binding.layoutRechargeInput.etMobileNumber.text.toString().trim()
        // Fills in "018" only when the field is empty on focus and puts the cursor after those
        // three characters. The edit goes through the mobile watcher like typed text.
        if (hasFocus && mobileNumberObj.isEmpty()) {
            binding.layoutRechargeInput.etMobileNumber.setText("018")
            binding.layoutRechargeInput.etMobileNumber.setSelection(3)
        }
    }

    private fun onReceiptToggled(isChecked: Boolean) {
        // Fades only the email field, over 700 ms, when the receipt switch changes.
        val transition: Transition = Fade().apply {
            setDuration(700L)
            addTarget(binding.layoutPaymentMethod.inputViewEmail)
        }
        TransitionManager.beginDelayedTransition(this.binding.root, transition)

        // Clears the email on every toggle, so switching the receipt off and on again starts from
        // an empty field. The email watcher then hides the error and re-checks the button.
        binding.layoutPaymentMethod.inputViewEmail.setText("")
        binding.layoutPaymentMethod.tvEmailErrorMessage.visibility = View.GONE
        binding.layoutPaymentMethod.inputViewEmail.visibility = if (isChecked) View.VISIBLE else View.GONE
        updateRechargeButtonState()
    }

    // ── Payment strategies ────────────────────────────────────────────────────

    private fun buildRechargeInputs(): List<RechargeInput> = buildList {
        // Always returns a one-entry list built from the current form. An amount that is not a
        // whole number becomes 0, and a null from toMsisdn becomes an empty msisdn.
        add(
            RechargeInput(
                msisdn = mobileNumber.toMsisdn().orEmpty(),
                amount = amount.toIntOrNull() ?: 0,
                packId = packId,
            ),
        )
    }

    /**
     * Has two routes. The pinless route passes the inputs to the view model, and the outcome
     * arrives in handlePinlessPaymentResult. Otherwise a checkout session is requested and opened
     * in the gateway activity, with isTokenizedPayment passed on as the strategy's recurring flag.
     */
    private fun startBkashPayment(isTokenizedPayment: Boolean = false, isPinlessPayment: Boolean = false) {
        if (isPinlessPayment) {
            showLoader()
            viewModel.doBkashPinLessPayment(buildRechargeInputs())
        } else {
            val processor = PaymentProcessor(
                BkashPaymentStrategy(
                    recurring = isTokenizedPayment,
                    rechargeInputs = buildRechargeInputs(),
                ),
            )

            showLoader()
            // A null result only dismisses the loader. A failed result shows the server's error
            // message, or a generic message when there is none.
            processor.process { result ->
                dismissLoader()

                if (result != null) {
                    if (result.success == true) {
                        val intent = Intent(this, InstantPaymentGatewayActivity::class.java)
                        intent.putExtra("KEY_CHECKOUT_URL", result.checkoutUrl)
                        intent.putExtra("KEY_CALLBACK_URL", result.callbackUrl)
                        intent.putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_PAYMENT")
                        paymentResultLauncher.launch(intent)
                    } else {
                        val message = result.errorMessage ?: getString(R.string.something_went_wrong)

                        showMessageDialog(
                            title = "",
                            message = message,
                        )
                    }
                }
            }
        }
    }

    /**
     * The URLs come back through linkBkashLiveData to handleBkashLinkResult, which dismisses this
     * loader.
     */
    private fun startBkashLinking() {
        showLoader()
        viewModel.fetchBkashLinkingURLs()
    }

    /**
     * Works like startBkashPayment. isTokenizedPayment becomes NagadPaymentStrategy's autoRenew
     * flag, and pinless outcomes also arrive in handlePinlessPaymentResult.
     */
    private fun startNagadPayment(isTokenizedPayment: Boolean = false, isPinlessPayment: Boolean = false) {
        if (isPinlessPayment) {
            showLoader()
            viewModel.doNagadPinLessPayment(buildRechargeInputs())
        } else {
            val processor = PaymentProcessor(
                NagadPaymentStrategy(
                    autoRenew = isTokenizedPayment,
                    rechargeInputs = buildRechargeInputs(),
                ),
            )

            showLoader()
            processor.process { result ->
                dismissLoader()

                if (result != null) {
                    if (result.success == true) {
                        val intent = Intent(this, InstantPaymentGatewayActivity::class.java)
                        intent.putExtra("KEY_CHECKOUT_URL", result.checkoutUrl)
                        intent.putExtra("KEY_CALLBACK_URL", result.callbackUrl)
                        intent.putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_PAYMENT")
                        paymentResultLauncher.launch(intent)
                    } else {
                        val message = result.errorMessage ?: getString(R.string.something_went_wrong)

                        showMessageDialog(
                            title = null,
                            message = message,
                        )
                    }
                }
            }
        }
    }

    /**
     * The URLs come back through linkNagadLiveData to handleNagadLinkResult.
     */
    private fun startNagadLinking() {
        showLoader()
        viewModel.fetchNagadLinkingURLs()
    }

    /**
     * Offer activations send the offer's pack id instead of msisdn and amount. Both branches send
     * the receipt email, or an empty string when none applies, and send the recharge inputs only
     * for pack-purchase recharges.
     */
    private fun startPortWalletPayment(defaultPaymentType: PortWalletPaymentStrategy.DefaultNetwork) {
        val processor = if (rechargeScenario == RechargeScenarios.RECHARGE_OFFER_ACTIVATION) {
            PaymentProcessor(
                PortWalletPaymentStrategy(
                    network = defaultPaymentType,
                    scenario = RechargeScenarios.RECHARGE_OFFER_ACTIVATION,
                    packId = rechargeBundleModel?.rechargeOffer?.packId.orEmpty(),
                    email = getReceiptEmailForPortWallet().orEmpty(),
                    inputs = if (rechargeForPackPurchase) buildRechargeInputs() else null,
                ),
            )
        } else {
            PaymentProcessor(
                PortWalletPaymentStrategy(
                    network = defaultPaymentType,
                    scenario = rechargeScenario,
                    msisdn = mobileNumber.normalizeOrNull().orEmpty(),
                    amount = amount,
                    email = getReceiptEmailForPortWallet().orEmpty(),
                    inputs = if (rechargeForPackPurchase) buildRechargeInputs() else null,
                ),
            )
        }
        showLoader()
        // Opens PortWalletActivity with no purpose extra. Its result also goes to onPaymentResult.
        processor.process { result ->
            dismissLoader()

            if (result != null) {
                if (result.success == true) {
                    val intent = Intent(this, PortWalletActivity::class.java)
                    intent.putExtra("KEY_CHECKOUT_URL", result.checkoutUrl)
                    intent.putExtra("KEY_CALLBACK_URL", result.callbackUrl)
                    paymentResultLauncher.launch(intent)
                } else {
                    val message = result.errorMessage ?: getString(R.string.something_went_wrong)
                    showMessageDialog(title = "", message = message)
                }
            }
        }
    }

    // ── UI helpers ────────────────────────────────────────────────────────────

    private fun refreshSaveMethod() {
        // Shows the save-this-method row, pre-checked, when standard bKash or Nagad is chosen and
        // no account of that type is linked. Shows the receipt switch and email input for any
        // PortWallet choice. Hides the whole checkbox container when neither case applies.
        val isBkashLinked = linkedPaymentMethodAdapter.isBkashLinked()
        val isNagadLinked = linkedPaymentMethodAdapter.isNagadLinked()

        val isBkashSelected = paymentThrough == PaymentThrough.BKash
        val isNagadSelected = paymentThrough == PaymentThrough.Nagad

        val savePaymentAccountVisibility = (isBkashSelected && !isBkashLinked) || (isNagadSelected && !isNagadLinked)

        val isPortWalletSelected = paymentThrough in listOf(
            PaymentThrough.PortWallet_Bkash,
            PaymentThrough.PortWallet_Nagad,
            PaymentThrough.PortWallet_Cards,
        )

        if (savePaymentAccountVisibility || isPortWalletSelected) {
            binding.layoutPaymentMethod.layoutCheckbox.visibility = View.VISIBLE

            if (isPortWalletSelected) {
                binding.layoutPaymentMethod.layoutGetReceiptCheckbox.visibility = View.VISIBLE
                binding.layoutPaymentMethod.layoutEmailInput.visibility = View.VISIBLE

                // Picking a PortWallet method resets the receipt each time. If the switch was on,
                // unchecking it fires onReceiptToggled, which hides the email field again.
                binding.layoutPaymentMethod.switchGetReceipt.isChecked = false
                binding.layoutPaymentMethod.inputViewEmail.setText("")
            } else {
                binding.layoutPaymentMethod.layoutGetReceiptCheckbox.visibility = View.GONE
                binding.layoutPaymentMethod.layoutEmailInput.visibility = View.GONE
            }

            if (savePaymentAccountVisibility) {
                binding.layoutPaymentMethod.layoutSaveThisPaymentMethod.visibility = View.VISIBLE

                binding.layoutPaymentMethod.switchSavePaymentMethod.isChecked = true
            } else {
                binding.layoutPaymentMethod.layoutSaveThisPaymentMethod.visibility = View.GONE
            }
        } else {
            binding.layoutPaymentMethod.layoutCheckbox.visibility = View.GONE
        }
    }

    /**
     * Uses a bKash-only rule: the save row is visible and checked only for standard bKash with no
     * linked bKash account. Every other choice hides and unchecks it. It then re-checks the
     * button.
     */
    private fun refreshCheckboxState() {
        val isBkashSelected = paymentThrough == PaymentThrough.BKash
        val isBkashLinked = linkedPaymentMethodAdapter.isBkashLinked()
        val showCheckbox = isBkashSelected && !isBkashLinked
        binding.layoutPaymentMethod.layoutSaveThisPaymentMethod.visibility = if (showCheckbox) View.VISIBLE else View.GONE
        binding.layoutPaymentMethod.switchSavePaymentMethod.isChecked = showCheckbox
        updateRechargeButtonState()
    }

    /**
     * Enables the button only when four things hold: the number normalizes, the amount is
     * non-empty, a method is chosen, and the receipt email is not null, meaning it is either not
     * needed or valid.
     */
    private fun updateRechargeButtonState() {
        val hasMobileNumber = mobileNumber.isNotEmpty() && mobileNumber.normalizeOrNull() != null
        val hasAmount = amount.isNotEmpty()
        binding.btnRecharge.isEnabled = hasMobileNumber && hasAmount && paymentThrough != null && getReceiptEmailForPortWallet() != null
    }

    private fun refreshButtonState() {}

    /**
     * Checked again at click time. The email passes when the switch's own visibility is not
     * VISIBLE or the switch is off. Otherwise blank text fails and any other text is judged by
     * isValidEmail.
     */
    private fun isReceiptEmailValid(): Boolean {
        val layoutVisible = binding.layoutPaymentMethod.switchGetReceipt.visibility == View.VISIBLE
        if (!layoutVisible) return true
        if (!binding.layoutPaymentMethod.switchGetReceipt.isChecked) return true
        val email = binding.layoutPaymentMethod.inputViewEmail.text.toString().trim()
        if (email.isEmpty() || email.isBlank()) return false
        return email.isValidEmail()
    }

    private fun getReceiptEmailForPortWallet(): String? {
        // An empty string means no receipt email is needed. Null means the PortWallet receipt is
        // switched on and the email is invalid, and updateRechargeButtonState treats that as a
        // reason to disable the button.
        if (paymentThrough !in listOf(PaymentThrough.PortWallet_Bkash, PaymentThrough.PortWallet_Nagad, PaymentThrough.PortWallet_Cards)) return ""
        if (!binding.layoutPaymentMethod.switchGetReceipt.isChecked) return ""
        val email = binding.layoutPaymentMethod.inputViewEmail.text.toString().trim()
        return if (email.isValidEmail()) email else null
    }

    /**
     * Runs its guards in order: rapid repeat clicks, no network (shown as a toast), and an invalid
     * receipt email, which focuses the field and shows its error. Only then does it dispatch on
     * paymentThrough.
     */
    private fun onRechargeButtonClick() {
        if (Utils.isRapidClick()) return

        if (isNetworkDisconnected()) {
            showToast(getString(R.string.connection_check_message))
            return
        }

        if (!isReceiptEmailValid()) {
            binding.layoutPaymentMethod.inputViewEmail.requestFocus()
            binding.layoutPaymentMethod.tvEmailErrorMessage.visibility = View.VISIBLE
            return
        }

        when (paymentThrough) {
            PaymentThrough.BKash -> {
                // A linked account leads to a plain checkout. Otherwise a checked save switch goes
                // straight to linking, and an unchecked one opens RechargeConfirmDialog: confirm
                // links the account, cancel pays without linking.
                val isBkashLinked = linkedPaymentMethodAdapter.isBkashLinked()
                val saveAccountInitiated = binding.layoutPaymentMethod.switchSavePaymentMethod.isChecked
                when {
                    isBkashLinked -> startBkashPayment(isTokenizedPayment = false)

                    saveAccountInitiated -> startBkashLinking()

                    else -> {
                        val dialog = RechargeConfirmDialog()
                        dialog.setOnConfirm { startBkashLinking() }
                        dialog.setOnCancel { startBkashPayment() }
                        dialog.show(supportFragmentManager, "")
                    }
                }
            }

            PaymentThrough.Nagad -> {
                // Same decision as the bKash branch, using NagadRechargeConfirmDialog and the
                // Nagad start methods.
                val isNagadLinked = linkedPaymentMethodAdapter.isNagadLinked()
                val saveAccountInitiated = binding.layoutPaymentMethod.switchSavePaymentMethod.isChecked
                when {
                    isNagadLinked -> startNagadPayment(isTokenizedPayment = false)

                    saveAccountInitiated -> startNagadLinking()

                    else -> {
                        val dialog = NagadRechargeConfirmDialog()
                        dialog.setOnConfirm { startNagadLinking() }
                        dialog.setOnCancel { startNagadPayment() }
                        dialog.show(supportFragmentManager, "")
                    }
                }
            }

            PaymentThrough.Bkash_Tokenized -> {
                // Checks whether a linked account is selected in the adapter, not only whether one
                // exists. With one selected, the user confirms the masked account and formatted
                // amount and a pinless payment runs. Otherwise an illustration popup offers
                // linking or a recurring checkout.
                val isBkashLinked = linkedPaymentMethodAdapter.isBkashAccountSelected()

                if (isBkashLinked) {
                    val selectedBkashAccount = linkedPaymentMethodAdapter.getSelectedBkashAccount()
                    val message = getString(
                        R.string.message_bkash_pinless_confirmation,
                        selectedBkashAccount?.maskedAccountNo.toString().localizeDigits(),
                        amount.formatAmount(),
                    )
                    QuickPaymentConfirmationDialog(
                        account = selectedBkashAccount,
                        body = message,
                        onConfirm = {
                            startBkashPayment(isPinlessPayment = true)
                        },
                    ).show(supportFragmentManager, "")
                } else {
                    // Looks up the popup content by nav_type. If the settings are missing or
                    // nothing matches, null is passed to newInstance.
                    val commonNavigationData = ApiManager.getAppNavigationSettings()?.illustrations?.firstOrNull {
                        it.nav_type == "popup_bkash_pinless"
                    }

                    val dialog = PinLessIllustrationDialog.newInstance(commonNavigationData)
                    // The primary action fetches linking URLs the same way startBkashLinking does,
                    // so the flow continues in handleBkashLinkResult.
                    dialog.setOnPrimaryClick {
                        showLoader()
                        viewModel.fetchBkashLinkingURLs()
                    }
                    dialog.setOnCancel { startBkashPayment(isTokenizedPayment = true) }
                    dialog.show(supportFragmentManager, "")
                }
            }

            PaymentThrough.Nagad_Tokenized -> {
                // Same flow as the tokenized bKash branch, using the Nagad account, the
                // popup_nagad_pinless illustration and the Nagad start methods.
                val isNagadLinked = linkedPaymentMethodAdapter.isNagadAccountSelected()
                if (isNagadLinked) {
                    val selectedNagadAccount = linkedPaymentMethodAdapter.getSelectedNagadAccount()
                    val message = getString(
                        R.string.message_nagad_pinless_confirmation,
                        selectedNagadAccount?.maskedAccountNo.toString().localizeDigits(),
                        amount.formatAmount(),
                    )
                    QuickPaymentConfirmationDialog(
                        account = selectedNagadAccount,
                        body = message,
                        onConfirm = {
                            startNagadPayment(isPinlessPayment = true)
                        },
                    ).show(supportFragmentManager, "")
                } else {
                    val commonNavigationData = ApiManager.getAppNavigationSettings()?.illustrations?.firstOrNull {
                        it.nav_type == "popup_nagad_pinless"
                    }

                    val dialog = PinLessIllustrationDialog.newInstance(commonNavigationData)
                    dialog.setOnPrimaryClick {
                        showLoader()
                        viewModel.fetchNagadLinkingURLs()
                    }
                    dialog.setOnCancel { startNagadPayment(isTokenizedPayment = true) }
                    dialog.show(supportFragmentManager, "")
                }
            }

            // Each PortWallet choice is mapped to its DefaultNetwork value; the cards choice uses
            // visa.
            PaymentThrough.PortWallet_Bkash -> {
                startPortWalletPayment(
                    defaultPaymentType = PortWalletPaymentStrategy.DefaultNetwork.bKash,
                )
            }

            PaymentThrough.PortWallet_Nagad -> {
                startPortWalletPayment(
                    defaultPaymentType = PortWalletPaymentStrategy.DefaultNetwork.nagad,
                )
            }

            PaymentThrough.PortWallet_Cards -> {
                startPortWalletPayment(
                    defaultPaymentType = PortWalletPaymentStrategy.DefaultNetwork.visa,
                )
            }

            // No method is chosen. updateRechargeButtonState keeps the button disabled in this
            // state.
            null -> Unit
        }
    }

    // ── LiveData observers ────────────────────────────────────────────────────

    private fun onPaymentAccountsChanged(model: LiveDataModel) {
        // On success, submits the accounts, preselects the first one and maps its type to the
        // tokenized method. With no accounts it falls back to standard bKash. A failed response
        // changes nothing except dismissing the loader.
        dismissLoader()

        if (model.success) {
            val response = model.response as? InstantPaymentsAccountsResponse
            val paymentAccounts = response?.paymentAccounts ?: arrayListOf()
            linkedPaymentMethodAdapter.submitPaymentAccounts(paymentAccounts)

            // Marks the first account as selected after the first submit. The same list is
            // submitted again below once the flag is set.
            paymentAccounts.firstOrNull()?.apply {
                isSelected = true

                paymentMethodAdapter.clearSelection()

                when (this.type?.lowercase()) {
                    QuickPayment.BKash.type -> paymentThrough = PaymentThrough.Bkash_Tokenized
                    QuickPayment.Nagad.type -> paymentThrough = PaymentThrough.Nagad_Tokenized
                }

                refreshCheckboxState()
                refreshSaveMethod()
                // Overrides what both refresh calls decided: with a linked account preselected,
                // the checkbox container is hidden.
                binding.layoutPaymentMethod.layoutCheckbox.visibility = View.GONE
            }

            linkedPaymentMethodAdapter.submitPaymentAccounts(paymentAccounts)

            // With an empty list, paymentThrough becomes standard bKash. Since nothing is linked,
            // both refreshes show the save row pre-checked.
            if (paymentAccounts.isEmpty()) {
                paymentThrough = PaymentThrough.BKash
                refreshSaveMethod()
                refreshCheckboxState()
            }
        }
    }

    /**
     * Stops when handleApiError returns false. A 422 shows the server message in a popup. Any
     * other code with a successful PinLessAccountLinkCheckoutResponse opens the consent screen to
     * link the account.
     */
    private fun handleBkashLinkResult(model: LiveDataModel) {
        dismissLoader()
        if (!handleApiError(model.apiError)) {
            return
        }
        when (model.responseCode) {
            422 -> {
                showPopupDialog(model.errorMessage, null)
            }

            else -> {
                if (model.success) {
                    val data = model.response as? PinLessAccountLinkCheckoutResponse
                    data?.let {
                        bkashConsentLauncher.launch(
                            Intent(this, InstantPaymentConsentActivity::class.java)
                                .putExtra("KEY_CHECKOUT_URL", it.paymentUrl)
                                .putExtra("KEY_CALLBACK_URL", it.redirectUrl)
                                .putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_LINK_ACCOUNT"),
                        )
                    }
                }
            }
        }
    }

    /**
     * Same flow as handleBkashLinkResult, except that the linking URL opens in
     * InstantPaymentGatewayActivity. The result still comes back to onNagadConsentResult.
     */
    private fun handleNagadLinkResult(model: LiveDataModel) {
        dismissLoader()
        if (!handleApiError(model.apiError)) {
            return
        }
        when (model.responseCode) {
            422 -> {
                showPopupDialog(model.errorMessage, null)
            }

            else -> {
                if (model.success) {
                    val data = model.response as? PinLessAccountLinkCheckoutResponse
                    data?.let {
                        nagadConsentLauncher.launch(
                            Intent(
                                this,
                                InstantPaymentGatewayActivity::class.java,
                            )
                                .putExtra("KEY_CHECKOUT_URL", it.paymentUrl)
                                .putExtra("KEY_CALLBACK_URL", it.redirectUrl)
                                .putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_LINK_ACCOUNT"),
                        )
                    }
                }
            }
        }
    }

    /**
     * Receives pinless outcomes for both wallets. shouldProceedToSuccess decides between the
     * success path and onPaymentFailed.
     */
    private fun handlePinlessPaymentResult(model: LiveDataModel) {
        dismissLoader()

        if (!shouldProceedToSuccess(model)) {
            onPaymentFailed()
            return
        }
        showSuccessPage()
    }

    // ── Interaction & log ─────────────────────────────────────────────────────

    private fun onContactIconClick() {
        // With the permission already granted, the picker opens at once. Otherwise the permission
        // is requested in the same way whether or not a rationale is due, and a denial leads to
        // the settings dialog.
        if (Utils.isRapidClick()) return

        when {
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED ->
                openContactPicker()

            ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS) ->
                contactsPermissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)

            else ->
                contactsPermissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * PickContact takes no input, so null is passed. An exception thrown at launch is only
     * printed.
     */
    private fun openContactPicker() {
        try {
            contactPickerLauncher.launch(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Yes opens the app settings, where contacts access can be granted by hand. No has no action
     * attached.
     */
    private fun showRationaleDialog() {
        showDoubleButtonPopUpDialog(
            title = getString(R.string.contacts_permission_title),
            description = getString(R.string.contact_permission_message),
            negativeButtonText = getString(R.string.no),
            positiveButtonText = getString(R.string.yes),
            positiveAction = { openAppSettings() },
        )
    }

    /**
     * A failure only writes a log line with the scenario, and the screen stays open.
     */
    private fun onPaymentFailed() {
        printLog("onRechargePaymentFailed() rechargeType: $rechargeScenario")
    }

    /**
     * Logs the transaction locally and to the server first. Offer activations then track the
     * purchase, build PageData from the offer and open the success page without finishing this
     * activity. Every other scenario returns RESULT_OK to the caller and finishes.
     */
    private fun showSuccessPage() {
        AnalyticsTracker.logTransaction("RECHARGE", amount)
        ApiManager.logUserTransactionToServer()

        if (rechargeScenario == RechargeScenarios.RECHARGE_OFFER_ACTIVATION) {
            kochovaDataModel?.let {
                AnalyticsHelper.trackPurchase(
                    transactionID = it.transactionId,
                    productName = it.productName,
                    price = it.price,
                    quantity = it.quantity,
                )
            }

            val rechargeOffer = rechargeBundleModel?.rechargeOffer

            // A missing offer or price leaves only the currency prefix in packPrice, and the other
            // text fields fall back to empty strings.
            val pageData = PageData(
                title = getString(R.string.text_your_purchase_is_successful),
                packTitle = rechargeOffer?.packName.orEmpty(),
                validity = rechargeOffer?.validityText.orEmpty(),
                packPrice = "৳ " + rechargeOffer?.discountedPrice?.toString()
                    ?.formatAmount().orEmpty(),
                purchasedUsing = getString(R.string.recharge),
            )
            // Stores the BUY_CASHBACK_OFFER feature value in GlobalVariable.instance.deepLink
            // before the success page opens.
            if (rechargeScenario == RechargeScenarios.RECHARGE_OFFER_ACTIVATION) GlobalVariable.instance.deepLink =
                FeatureRatingDialog.Feature.BUY_CASHBACK_OFFER.value
            val intent = Intent(this, SuccessPageActivity::class.java)
            intent.putExtra("PAGE_DATA", pageData)
            startActivity(intent)
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun getAmount(): String {
        return amount
    }

    /**
     * The amount watcher calls this with the raw field text, so amounts edited after initData are
     * not rounded.
     */
    private fun setAmount(value: String) {
        amount = value
    }

    private fun setPaymentThrough(paymentThrough: PaymentThrough?) {
        this.paymentThrough = paymentThrough
    }

    /**
     * The mobile watcher calls this with the trimmed field text.
     */
    private fun setMobileNumber(value: String) {
        mobileNumber = value
    }

    private fun setProgrammaticAmountUpdate(value: Boolean) {
        programmaticAmountUpdate = value
    }
}
