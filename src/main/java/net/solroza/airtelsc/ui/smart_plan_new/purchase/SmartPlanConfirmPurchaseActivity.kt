/*
 * Confirms a smart plan purchase or gift and sends it down the matching payment path. initData
 * reads the gift flag and plan model from the intent. initListeners hosts a Compose screen whose
 * callbacks change the recipient number, pick a contact, open the terms or start the purchase, and
 * for prepaid tokens it loads the balance and payment accounts. The purchase button runs
 * validation, then either buys at once or, for a gift, confirms the number and sends an OTP; a
 * verified OTP re-enters purchasePlan. Balance purchases report through planPurchaseLiveData,
 * while wallet checkouts, linking screens and pinless payments report through activity results and
 * rechargeViewModel LiveData; both success paths open SmartPlanPurchaseSuccessActivity.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import net.solroza.airtelsc.analytics.AnalyticsTracker
import net.solroza.airtelsc.databinding.SmartPlanConfirmBinding
import nagadpayment.NagadRechargeConfirmDialog
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showErrorDialog
import net.solroza.airtelsc.core.shouldProceedToSuccess
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.formatMaskedNumber
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.openAppSettings
import net.solroza.airtelsc.extension.toDisplayNumber
import net.solroza.airtelsc.extension.trimmedOrNull
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.PinLessAccountLinkCheckoutResponse
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
import net.solroza.airtelsc.ui.instant_payments.instant_payment_gateway.InstantPaymentGatewayActivity
import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentViewModel
import net.solroza.airtelsc.ui.recharge_payment.payment.BkashPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.NagadPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.PaymentProcessor
import net.solroza.airtelsc.ui.recharge_payment.payment.PortWalletPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.RechargeInput
import net.solroza.airtelsc.ui.recharge_payment.port_wallet.PortWalletActivity
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanVerifyOtpModel
import net.solroza.airtelsc.ui.smart_plan_new.gift_otp_verify.EasyplanGiftVerifyOtp
import net.solroza.airtelsc.ui.smart_plan_new.gift_otp_verify.confirmation.PopupGiftNumberConfirmation
import net.solroza.airtelsc.ui.smart_plan_new.success_page.SmartPlanPurchaseSuccessActivity
import net.solroza.airtelsc.ui.smart_plan_new.terms.SmartPlanTermsActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.SessionEvent
import net.solroza.airtelsc.utils.Utils
import paymentdialog.PinLessIllustrationDialog
import paymentdialog.RechargeConfirmDialog
import quickpayment.QuickPaymentConfirmationDialog

class SmartPlanConfirmPurchaseActivity :
    CoreBaseWithBackActivity<SmartPlanPurchaseVM, SmartPlanConfirmBinding>() {

    companion object {}

    /**
     * ViewModelProvider(this) scopes the instance to this activity, so it survives configuration
     * changes; lazy defers creation until setupObserver or initListeners first touches it.
     */
    private val purchaseViewModel by lazy {
        ViewModelProvider(this)[SmartPlanPurchaseVM::class.java]
    }

    /**
     * Supplies bKash/Nagad linking and pinless payment calls; its three LiveData feed
     * processBkashLinkResult, processNagadLinkResult and onGiftPurchaseResult.
     */
    private val rechargeViewModel by lazy {
        ViewModelProvider(this)[RechargePaymentViewModel::class.java]
    }

    /**
     * Compose state for the recipient number, starting from a fixed three-digit default;
     * initListeners reads .value inside setContent, so typing or a picked contact recomposes the
     * screen with the new number.
     */
    private var phoneNumberState = mutableStateOf("016")
    /**
     * Assigned only in initData from the ARG_SEND_AS_GIFT extra; false, the default, selects the
     * own-purchase path in purchasePlan, the title and the recharge inputs.
     */
    var sendAsGift = false
        private set
    /**
     * Stays null when the extra is missing or fails to unparcel; most uses fall back to "" or 0,
     * so a null model sends empty pack IDs and amounts instead of throwing.
     */
    var planModel: BuyPlanModel? = null
        private set

    /**
     * Kept as a named Observer instance and registered in setupObserver; every
     * planPurchaseLiveData update goes to onPlanPurchased.
     */
    private val planPurchaseObserver = Observer<LiveDataModel> { onPlanPurchased(it) }
    /**
     * Receives the result of the OTP screen launched in onGiftOtpSent; on RESULT_OK purchasePlan
     * runs, which with sendAsGift set goes to giftUsingBalance, and any other result code leaves
     * the screen unchanged.
     */
    private val giftOtpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                purchasePlan()
            }
        }

    /**
     * Receives the result of the Nagad link-account checkout launched by processNagadLinkResult; a
     * successful result is expected to carry the linked PaymentAccount under the "account" key.
     */
    private val nagadLinkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.extras?.let { bundle ->
                    val paymentAccount: PaymentAccount? = try {
                        // API 33 adds the typed getParcelable; older versions use the untyped call
                        // plus a safe cast, so a value of another type becomes null instead of
                        // throwing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable("account", PaymentAccount::class.java)
                        } else {
                            bundle.getParcelable<Parcelable>("account") as? PaymentAccount
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // Only a parsed account is stored in the purchase view model and then charged
                    // pinless; startNagadPayment(false, true) skips the checkout screen.
                    if (paymentAccount != null) {
                        purchaseViewModel.addLinkedPaymentAccount(paymentAccount)
                        startNagadPayment(false, true)
                    }
                }
            }
        }

    /**
     * Mirrors the Nagad launcher for bKash: the result of the link checkout from
     * processBkashLinkResult is parsed the same way and, when an account is present, stored and
     * charged with a pinless bKash payment.
     */
    private val bkashLinkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.extras?.let { bundle ->
                    val paymentAccount: PaymentAccount? = try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable("account", PaymentAccount::class.java)
                        } else {
                            bundle.getParcelable<Parcelable>("account") as? PaymentAccount
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (paymentAccount != null) {
                        purchaseViewModel.addLinkedPaymentAccount(paymentAccount)
                        startBkashPayment(false, true)
                    }
                }
            }
        }

    /**
     * A grant opens the contact picker at once; a denial shows the two-button rationale dialog
     * that can open the app settings.
     */
    private val contactsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                contactPickerLauncher.launch(null)
            } else {
                showContactsRationale()
            }
        }

    /**
     * Range is suppressed because lint flags getColumnIndex, which returns -1 for an unknown
     * column; the picked contact URI is first read for its _ID and HAS_PHONE_NUMBER columns.
     */
    @SuppressLint("Range")
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
            if (uri != null) {
                try {
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    cursor?.use {
                        it.moveToFirst()

                        val id =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        val hasPhoneNumber =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        // HAS_PHONE_NUMBER comes back as text and is 1 only when the contact has
                        // at least one number; other contacts are ignored and the current number
                        // stays.
                        if (hasPhoneNumber.toInt() == 1) {
                            // The Phone table is filtered by CONTACT_ID with a bound "?" argument,
                            // so the contact id is never concatenated into the SQL.
                            val phoneCursor = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(id),
                                null
                            )
                            if (phoneCursor != null) phoneCursor.use {
                                // Only the first phone row is read, so for a contact with several
                                // numbers the first row returned is used.
                                phoneCursor.moveToFirst()
                                // normalizeNumber may return null, in which case an empty string
                                // is stored and shown.
                                phoneNumberState.value =
                                    phoneCursor.getString(
                                        phoneCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER
                                        )
                                    ).normalizeNumber() ?: ""

                                // The number is written to the Compose state, the plan model and
                                // the view model event together, the same three updates the
                                // screen's number callback performs.
                                planModel?.phoneNumber = phoneNumberState.value
                                purchaseViewModel.onUiEvent(
                                    SmartPlanPurchaseEvent.PhoneNumberSelected(phoneNumberState.value)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while querying or reading the cursors is logged, and the
                    // previously entered number is kept.
                    e.printStackTrace()
                }
            }
        }

    /**
     * Shared by the bKash, Nagad and PortWallet checkout screens; RESULT_OK runs the same success
     * steps as a pinless payment, and any other result code does nothing.
     */
    private val successLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                openSuccessPage()
            }
        }

    override fun initData() {
        with(intent) {
            // A missing extra defaults to false, which means an own purchase.
            sendAsGift = getBooleanExtra("ARG_SEND_AS_GIFT", false)
            extras?.apply {
                try {
                    // Same version split as the launchers: the typed getParcelable on API 33 and
                    // above, otherwise an untyped read with a safe cast.
                    planModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable(
                            "ARG_BUY_PLAN_MODEL",
                            BuyPlanModel::class.java
                        )
                    } else {
                        getParcelable<Parcelable>("ARG_BUY_PLAN_MODEL") as? BuyPlanModel
                    }
                } catch (e: Exception) {
                    // On failure planModel stays null and the screen continues with empty plan
                    // values.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * No view setup is needed here because initListeners builds the whole screen with Compose.
     */
    override fun setupUI() = Unit

    override fun setupObserver() {
        // The balance value itself is not used here; the update only dismisses the loader that
        // loadBalanceAndAccounts showed.
        purchaseViewModel.availableBalanceOrLimitLiveData.observe(this) {
            dismissLoader()
        }

        purchaseViewModel.planPurchaseLiveData.observe(this, planPurchaseObserver)
        purchaseViewModel.giftSendOtpLiveData.observe(this) { onGiftOtpSent(it) }

        rechargeViewModel.linkBkashLiveData.observe(this) { processBkashLinkResult(it) }
        rechargeViewModel.linkNagadLiveData.observe(this) { processNagadLinkResult(it) }
        // Pinless bKash and Nagad payments both report here, whether or not the plan is a gift.
        rechargeViewModel.pinLessPaymentLiveData.observe(this) { onGiftPurchaseResult(it) }
    }

    override fun inflateBinding(): SmartPlanConfirmBinding =
        SmartPlanConfirmBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.composeView.setContent {
            // The arguments are positional: view model, gift flag, current number, number-change
            // callback, plan, contact picker, purchase click, terms click.
            SmartPlanConfirmPurchaseScreen(
                purchaseViewModel,
                sendAsGift,
                phoneNumberState.value,
                { number ->
                    phoneNumberState.value = number
                    planModel?.phoneNumber = number
                    purchaseViewModel.onUiEvent(SmartPlanPurchaseEvent.PhoneNumberSelected(number))
                },
                planModel,
                { requestContactsPermission() },
                { onPurchaseButtonClicked() },
                {
                    // The terms screen gets the gift flag, the plan and its terms text, with an
                    // empty string when the plan or its text is null.
                    val args = Bundle().apply {
                        putBoolean("ARG_SEND_AS_GIFT", sendAsGift)
                        putParcelable("ARG_PLAN_MODEL", planModel)
                        putString("ARG_TERMS_TEXT", planModel?.termsText ?: "")
                    }
                    openActivity(SmartPlanTermsActivity::class.java, args)
                }
            )
        }

        // Tags the session as MY_PLAN while this screen is active; both success paths later clear
        // the tag.
        updateSessionEvent(false)

        // The token is compared with the literal "prepaid"; only then are the balance and payment
        // accounts loaded, and the other tokens also skip the payment method choice in
        // purchaseUsingBalance and giftUsingBalance.
        if (GlobalVariable.token == "prepaid") {
            loadBalanceAndAccounts()
        }
    }

    private fun loadBalanceAndAccounts() {
        // The loader is shown before both requests but is dismissed only by the balance observer,
        // so the account fetch never closes it.
        showLoader()
        purchaseViewModel.loadAvailableBalanceOrLimit()
        purchaseViewModel.fetchPaymentAccounts()
    }

    override fun initTitleView(titleView: TextView) {
        // The title depends on sendAsGift, which initData sets from the intent.
        titleView.text = if (!sendAsGift) {
            getString(R.string.purchase_confirmation_smart_plan)
        } else {
            getString(R.string.gift_confirmation_smart_plan)
        }
    }

    private fun updateSessionEvent(removeTracking: Boolean) {
        // true clears GlobalVariable.sessionEvent to null; false sets it to SessionEvent.MY_PLAN.
        GlobalVariable.sessionEvent = if (removeTracking) null else SessionEvent.MY_PLAN
    }

    private fun onPurchaseButtonClicked() {
        // Repeated taps within the rapid-click window are dropped, so a double tap cannot start
        // two purchases.
        if (Utils.isRapidClick()) return

        // The else-if runs whenever the first condition is false, so the receipt email is checked
        // in both modes; for example, a gift with a valid number but an invalid receipt email
        // still returns here.
        if (sendAsGift && !purchaseViewModel.validateGiftNumber()) return
        else if (purchaseViewModel.uiState.isReceiptEnabled && !purchaseViewModel.validateGetReceiptEmailAddress()) return

        if (!sendAsGift) {
            purchasePlan()
        } else {
            // The recipient is normalized and masked for the message; if normalization yields
            // null, an empty string is shown.
            val message = getString(
                R.string.you_are_gifting_this_pack_to,
                purchaseViewModel.uiState.phoneNumber.normalizeNumber()?.formatMaskedNumber() ?: ""
            )
            PopupGiftNumberConfirmation.newInstance(message).apply {
                // Confirming sends the gift OTP with the number read at that moment and the plan's
                // pack id and price, each "" when missing; the reply goes to onGiftOtpSent.
                onConfirmClick = {
                    showLoader()
                    val giftToNumber = purchaseViewModel.uiState.phoneNumber
                    val packId = planModel?.rechargeId ?: ""
                    val planPrice = planModel?.amount ?: ""
                    purchaseViewModel.giftSendOtp(packId, planPrice, giftToNumber)
                }
            }.show(supportFragmentManager, "")

        }
    }

    private fun requestContactsPermission() {
        // If permission is already granted the picker opens directly; otherwise the system request
        // launches whether or not a rationale is due, and a denial then shows
        // showContactsRationale.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            contactPickerLauncher.launch(null)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        } else {
            contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun buildRechargeInputs(): List<RechargeInput> {
        // Always a single input: msisdn comes from GlobalVariable.pin, and amount is parsed as
        // Int, so "149" becomes 149 while "149.5" or a null plan becomes 0; giftTo is null for own
        // purchases and the trimmed recipient, or "", for gifts.
        return listOf(
            RechargeInput(
                msisdn = GlobalVariable.pin.trimmedOrNull() ?: "",
                amount = planModel?.amount?.toIntOrNull() ?: 0,
                packId = planModel?.rechargeId ?: "",
                giftTo = if (sendAsGift) purchaseViewModel.uiState.phoneNumber.trimmedOrNull()
                    ?: "" else null
            )
        )
    }

    /**
     * This handles the result of a main-balance purchase or gift. If shouldProceedToSuccess rejects
     * the model, the method stops without clearing the session tag.
     */
    private fun onPlanPurchased(model: LiveDataModel) {
        // The loader is dismissed before the check, so it closes even when shouldProceedToSuccess
        // rejects the result.
        dismissLoader()

        if (!shouldProceedToSuccess(model)) return

        // These success steps run in the same order as in openSuccessPage, but this path does not
        // set GlobalVariable.deepLink.
        updateSessionEvent(true)
        logPurchaseEvent()
        ApiManager.clearCachedResponses()
        GlobalVariable.isPrepaid = true

        // The success activity receives the gift flag and the plan under its own keys; a null plan
        // is put as null.
        val args = Bundle().apply {
            putBoolean(SmartPlanPurchaseSuccessActivity.SEND_AS_GIFT_KEY, sendAsGift)
            putParcelable(SmartPlanPurchaseSuccessActivity.buyPlanModelKey, planModel)
        }
        openActivity(SmartPlanPurchaseSuccessActivity::class.java, args)
    }

    private fun logPurchaseEvent() {
        val action = "MY_PLAN"
        // A null plan or amount becomes the text "null" through toString; the event is tracked
        // with an empty first argument and the fixed MY_PLAN action.
        val value = planModel?.amount.toString()
        AnalyticsTracker.track("", action, value)
    }

    private fun showContactsRationale() {
        // Yes opens the app settings, where the user can grant the contacts permission by hand; No
        // just closes the dialog.
        showDoubleButtonPopUpDialog(
            title = getString(R.string.contacts_permission_title),
            description = getString(R.string.contact_permission_message),
            negativeButtonText = getString(R.string.no),
            positiveButtonText = getString(R.string.yes),
            positiveAction = { openAppSettings() }
        )
    }

    override fun showBadRequestError(errorMsg: String) {
        // Both 400 and 422 errors from the base class are shown as an error dialog with no title
        // and the server message.
        showErrorDialog(null, errorMsg)
    }

    override fun showUnprocessableError(errorMsg: String) {
        showErrorDialog(null, errorMsg)
    }

    private fun onGiftOtpSent(model: LiveDataModel) {
        // Dismissed first, so the loader started by the gift confirmation closes even if the OTP
        // request failed.
        dismissLoader()

        if (!shouldProceedToSuccess(model)) return

        // The OTP model carries the recipient, pack id, price and chosen purchaseUsing value; the
        // local model shadows the parameter from here on.
        val mobileNumber = purchaseViewModel.uiState.phoneNumber
        val packId = planModel?.rechargeId ?: ""
        val packPrice = planModel?.amount ?: ""
        val gateway = purchaseViewModel.uiState.purchaseUsing

        val model = SmartPlanVerifyOtpModel(mobileNumber, packId, packPrice, gateway)
        val intent = Intent(this, EasyplanGiftVerifyOtp::class.java)
        intent.putExtra("INTENT_EXTRA_VERIFY_OTP", model)
        intent.putExtra(
            "ARG_BUY_PLAN_MODEL", planModel
        )
        // Launching through giftOtpLauncher makes a RESULT_OK from the OTP screen perform the
        // actual gift through purchasePlan.
        giftOtpLauncher.launch(intent)
    }

    /**
     * Errors are filtered through shouldProceedToSuccess before the success page opens.
     */
    private fun onGiftPurchaseResult(model: LiveDataModel) {
        dismissLoader()

        if (!shouldProceedToSuccess(model)) return

        // The same success steps as the checkout screens' RESULT_OK, including the GIFT deep link
        // value.
        openSuccessPage()
    }

    private fun purchaseUsingBalance() {

        // Prepaid tokens choose by purchaseUsing: MAIN_BALANCE buys directly with the result in
        // onPlanPurchased, RECHARGE opens the wallet flow, and any other value does nothing and
        // shows no loader.
        if (GlobalVariable.token == "prepaid") {

            when (purchaseViewModel.uiState.purchaseUsing) {
                PurchaseUsing.MAIN_BALANCE -> {
                    showLoader()
                    val rechargeId = planModel?.rechargeId ?: ""
                    val amount = planModel?.amount ?: ""
                    purchaseViewModel.purchaseMyPlan(
                        planPurchaseKey = rechargeId,
                        totalPrice = amount
                    )
                }

                PurchaseUsing.RECHARGE -> startRechargePurchase()
                else -> {
                }
            }
        } else {
            // Other tokens always buy from the balance, whatever purchaseUsing holds.
            showLoader()
            val rechargeId = planModel?.rechargeId ?: ""
            val amount = planModel?.amount ?: ""
            purchaseViewModel.purchaseMyPlan(
                planPurchaseKey = rechargeId,
                totalPrice = amount
            )
        }
    }

    private fun giftUsingBalance() {
        // Same branching as purchaseUsingBalance, but the balance path calls giftMyPlan with the
        // trimmed recipient number, or "" when trimming yields null.
        if (GlobalVariable.token == "prepaid") {
            when (purchaseViewModel.uiState.purchaseUsing) {
                PurchaseUsing.MAIN_BALANCE -> {
                    showLoader()
                    purchaseViewModel.giftMyPlan(
                        planModel?.rechargeId ?: "",
                        planModel?.amount ?: "",
                        purchaseViewModel.uiState.phoneNumber.trimmedOrNull() ?: ""
                    )
                }

                PurchaseUsing.RECHARGE -> startRechargePurchase()
                else -> {
                }
            }
        } else {
            showLoader()
            purchaseViewModel.giftMyPlan(
                planModel?.rechargeId ?: "",
                planModel?.amount ?: "",
                purchaseViewModel.uiState.phoneNumber.trimmedOrNull() ?: ""
            )
        }
    }

    private fun purchasePlan() {
        // Single entry point for both the direct own-purchase click and the post-OTP gift.
        if (sendAsGift) giftUsingBalance() else purchaseUsingBalance()
    }

    private fun startBkashPayment(recurring: Boolean, pinless: Boolean) {
        // Pinless charges the linked account through rechargeViewModel, and the result arrives in
        // onGiftPurchaseResult; otherwise a checkout URL is requested through PaymentProcessor,
        // with recurring passed to the strategy.
        if (pinless) {
            showLoader()
            rechargeViewModel.doBkashPinLessPayment(buildRechargeInputs())
        } else {
            val paymentProcessor = PaymentProcessor(
                strategy = BkashPaymentStrategy(
                    recurring = recurring,
                    rechargeInputs = buildRechargeInputs()
                )
            )
            showLoader()
            // A null uiModel only dismisses the loader; success opens the gateway with
            // PURPOSE_PAYMENT through successLauncher, and failure shows the server message or the
            // generic fallback.
            paymentProcessor.process { uiModel ->
                dismissLoader()
                uiModel?.also { uiModel ->
                    if (uiModel.success == true) {
                        val checkoutIntent = Intent(this, InstantPaymentGatewayActivity::class.java)
                        checkoutIntent.putExtra("KEY_CHECKOUT_URL", uiModel.checkoutUrl)
                        checkoutIntent.putExtra("KEY_CALLBACK_URL", uiModel.callbackUrl)
                        checkoutIntent.putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_PAYMENT")
                        successLauncher.launch(checkoutIntent)
                    } else {
                        showErrorDialog("", uiModel.errorMessage ?: getString(R.string.something_went_wrong))
                    }
                }
            }
        }

    }

    private fun startNagadPayment(recurring: Boolean, pinless: Boolean) {
        // Same structure as startBkashPayment; the recurring flag goes to NagadPaymentStrategy as
        // autoRenew.
        if (pinless) {
            showLoader()
            rechargeViewModel.doNagadPinLessPayment(buildRechargeInputs())
        } else {
            val paymentProcessor = PaymentProcessor(
                strategy = NagadPaymentStrategy(
                    autoRenew = recurring,
                    rechargeInputs = buildRechargeInputs()
                )
            )
            showLoader()
            paymentProcessor.process { uiModel ->
                dismissLoader()
                uiModel?.also { uiModel ->
                    if (uiModel.success == true) {
                        val checkoutIntent = Intent(this, InstantPaymentGatewayActivity::class.java)
                        checkoutIntent.putExtra("KEY_CHECKOUT_URL", uiModel.checkoutUrl)
                        checkoutIntent.putExtra("KEY_CALLBACK_URL", uiModel.callbackUrl)
                        checkoutIntent.putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_PAYMENT")
                        successLauncher.launch(checkoutIntent)
                    } else {
                        showErrorDialog(null, uiModel.errorMessage ?: getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    private fun startPortWalletPayment() {
        // The strategy's email is the receipt email when receipts are enabled and "" otherwise,
        // while msisdn comes from GlobalVariable.pin and the amount stays the raw plan string.
        val packId = if (purchaseViewModel.uiState.isReceiptEnabled) {
            purchaseViewModel.uiState.email
        } else {
            ""
        }
        val giftTo = GlobalVariable.pin.trimmedOrNull() ?: ""
        val amount = planModel?.amount ?: ""
        val inputs = buildRechargeInputs()

        val paymentProcessor = PaymentProcessor(
            strategy = PortWalletPaymentStrategy(
                email = packId,
                msisdn = giftTo,
                amount = amount,
                inputs = inputs
            )
        )
        showLoader()
        paymentProcessor.process { uiModel ->
            dismissLoader()
            uiModel?.also { uiModel ->
                if (uiModel.success == true) {
                    // PortWalletActivity gets only the checkout and callback URLs, with no purpose
                    // extra, and its RESULT_OK reaches openSuccessPage through successLauncher.
                    val checkoutIntent = Intent(this, PortWalletActivity::class.java)
                    checkoutIntent.putExtra("KEY_CHECKOUT_URL", uiModel.checkoutUrl)
                    checkoutIntent.putExtra("KEY_CALLBACK_URL", uiModel.callbackUrl)
                    successLauncher.launch(checkoutIntent)
                } else {
                    showErrorDialog(null, uiModel.errorMessage ?: getString(R.string.something_went_wrong))
                }
            }
        }
    }

    private fun startRechargePurchase() {

        // Dispatches on the payment method chosen in the screen; any value not listed does
        // nothing.
        when (purchaseViewModel.uiState.paymentThrough) {
            PaymentThrough.BKash -> {
                // An already linked bKash account goes straight to a normal checkout; otherwise
                // canLink starts linking at once, or a dialog lets the user link (confirm) or pay
                // without linking (cancel).
                if (purchaseViewModel.checkIsAlreadyBkashLinked()) {
                    startBkashPayment(false, false)
                } else {
                    if (purchaseViewModel.uiState.canLink) {
                        startBkashLinking()
                    } else {
                        val dialog = RechargeConfirmDialog()
                        dialog.setOnConfirm {
                            startBkashLinking()
                        }
                        dialog.setOnCancel {
                            startBkashPayment(false, false)
                        }
                        dialog.show(supportFragmentManager, "")
                    }
                }

            }

            PaymentThrough.Nagad -> {
                // Same decision as bKash: a linked account pays by checkout, canLink starts
                // linking, and otherwise the Nagad dialog offers linking or a plain payment.
                if (purchaseViewModel.checkIsAlreadyNagadLinked()) {
                    startNagadPayment(false, false)
                } else {
                    if (purchaseViewModel.uiState.canLink) {
                        startNagadLinking()
                    } else {
                        val dialog = NagadRechargeConfirmDialog()
                        dialog.setOnConfirm {
                            startNagadLinking()
                        }
                        dialog.setOnCancel {
                            startNagadPayment(false, false)
                        }
                        dialog.show(supportFragmentManager, "")
                    }
                }
            }

            PaymentThrough.Bkash_Tokenized -> {
                val isPinless = purchaseViewModel.isLinkedBkashIsPinless()

                // With a pinless link, a gift is charged immediately, while an own purchase first
                // shows a quick confirmation with the masked account and the amount.
                if (isPinless) {
                    if (sendAsGift) {
                        startBkashPayment(false, true)
                    } else {
                        val linkedAccount = purchaseViewModel.linkedBkashAccount()
                        val message = getString(
                            R.string.message_bkash_pinless_confirmation,
                            linkedAccount?.maskedAccountNo.toString().formatMaskedNumber(),
                            planModel?.amount?.toDisplayNumber() ?: ""
                        )

                        val dialog = QuickPaymentConfirmationDialog(
                            linkedAccount,
                            message,
                            onConfirm = { _ ->
                                startBkashPayment(false, true)
                            },
                            onCancel = {

                            }
                        )
                        // An exception while showing the dialog is logged instead of crashing, and
                        // no payment starts.
                        try {
                            dialog.show(
                                supportFragmentManager,
                                "ShowQuickPaymentsConfirmationDialog"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // The popup's illustration is the first navigation illustration whose nav_type
                    // matches, and it is null when settings are missing or none match.
                    val illustration = ApiManager.appNavigationSettings?.illustrations?.firstOrNull {
                        it.nav_type == "popup_bkash_pinless"
                    }

                    PinLessIllustrationDialog.newInstance(illustration).apply {
                        // Linking goes through fetchBkashLinkingURLs and processBkashLinkResult;
                        // cancel falls back to a recurring checkout without linking.
                        setOnPrimaryClick {
                            showLoader()
                            rechargeViewModel.fetchBkashLinkingURLs()
                        }
                        setOnCancel {
                            startBkashPayment(true, false)
                        }
                    }.show(supportFragmentManager, "")
                }
            }

            PaymentThrough.Nagad_Tokenized -> {
                val isPinless =
                    purchaseViewModel.isLinkedNagadIsPinless()

                // Same as the bKash tokenized branch: gifts pay pinless at once, and own purchases
                // confirm with the masked Nagad account and the amount first.
                if (isPinless) {
                    if (sendAsGift) {
                        startNagadPayment(false, true)
                    } else {
                        val linkedAccount = purchaseViewModel.linkedNagadAccount()
                        val message = getString(
                            R.string.message_nagad_pinless_confirmation,
                            linkedAccount?.maskedAccountNo.toString().formatMaskedNumber(),
                            planModel?.amount?.toDisplayNumber()
                        )

                        val dialog = QuickPaymentConfirmationDialog(
                            linkedAccount,
                            message,
                            onConfirm = { _ ->
                                startNagadPayment(false, true)
                            },
                            onCancel = {

                            }
                        )
                        try {
                            dialog.show(
                                supportFragmentManager,
                                "ShowQuickPaymentsConfirmationDialog"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else {
                    // Without a pinless link, the Nagad popup offers linking, and cancel starts a
                    // recurring (autoRenew) checkout.
                    val illustration = ApiManager.appNavigationSettings?.illustrations?.firstOrNull {
                        it.nav_type == "popup_nagad_pinless"
                    }

                    PinLessIllustrationDialog.newInstance(illustration).apply {
                        setOnPrimaryClick {
                            showLoader()
                            rechargeViewModel.fetchNagadLinkingURLs()
                        }
                        setOnCancel {
                            startNagadPayment(true, false)
                        }
                    }.show(supportFragmentManager, "")
                }
            }

            PaymentThrough.PortWallet_Bkash, PaymentThrough.PortWallet_Nagad, PaymentThrough.PortWallet_Cards -> {
                // All three PortWallet methods share one checkout path with the same inputs.
                startPortWalletPayment()
            }

            else -> {

            }
        }
    }

    private fun openSuccessPage() {
        // Clears the session tag, logs the purchase, clears cached API responses, marks the user
        // prepaid and sets the GIFT feature deep link before opening the success page with the
        // gift flag and plan.
        updateSessionEvent(true)
        logPurchaseEvent()
        ApiManager.clearCachedResponses()
        GlobalVariable.isPrepaid = true
        GlobalVariable.deepLink = FeatureRatingDialog.Feature.GIFT.value
        val args = Bundle().apply {
            putBoolean(SmartPlanPurchaseSuccessActivity.SEND_AS_GIFT_KEY, sendAsGift)
            putParcelable(SmartPlanPurchaseSuccessActivity.buyPlanModelKey, planModel)
        }
        openActivity(SmartPlanPurchaseSuccessActivity::class.java, args)
    }

    private fun startBkashLinking() {
        // The loader stays up until processBkashLinkResult handles the linking response.
        showLoader()
        rechargeViewModel.fetchBkashLinkingURLs()
    }

    private fun processBkashLinkResult(model: LiveDataModel) {
        dismissLoader()

        // When handleApiError returns false, the flow stops here with the loader already
        // dismissed.
        if (!handleApiError(model.apiError)) return

        when (model.responseCode) {
            // A 422 shows the server message in a popup that cannot be dismissed by tapping
            // outside.
            422 -> showSingleButtonPopUpDialog(model.errorMessage, null, cancelable = false)

            else -> {
                // Only a successful PinLessAccountLinkCheckoutResponse opens the gateway with
                // PURPOSE_LINK_ACCOUNT; its result goes to bkashLinkLauncher, which stores the
                // account and pays pinless, and any other response does nothing.
                if (model.success) {
                    (model.response as? PinLessAccountLinkCheckoutResponse)?.also { linkCheckout ->
                        val checkoutIntent =
                            Intent(this, InstantPaymentGatewayActivity::class.java)
                        checkoutIntent.putExtra("KEY_CHECKOUT_URL", linkCheckout.paymentUrl)
                        checkoutIntent.putExtra("KEY_CALLBACK_URL", linkCheckout.redirectUrl)
                        checkoutIntent.putExtra(
                            "KEY_CHECKOUT_PURPOSE",
                            "PURPOSE_LINK_ACCOUNT"
                        )
                        bkashLinkLauncher.launch(checkoutIntent)
                    }
                }
            }
        }
    }

    private fun startNagadLinking() {
        // The loader stays up until processNagadLinkResult handles the linking response.
        showLoader()
        rechargeViewModel.fetchNagadLinkingURLs()
    }

    private fun processNagadLinkResult(model: LiveDataModel) {
        dismissLoader()

        // Same handling as the bKash link result: an API error stops here and a 422 shows a popup
        // that cannot be cancelled.
        if (!handleApiError(model.apiError)) return

        when (model.responseCode) {
            422 -> showSingleButtonPopUpDialog(model.errorMessage, null, cancelable = false)

            else -> {
                // A successful link checkout opens the gateway for linking, and nagadLinkLauncher
                // then stores the account and starts a pinless Nagad payment.
                if (model.success) {
                    (model.response as? PinLessAccountLinkCheckoutResponse)?.also { linkCheckout ->
                        val checkoutIntent =
                            Intent(this, InstantPaymentGatewayActivity::class.java)
                        checkoutIntent.putExtra("KEY_CHECKOUT_URL", linkCheckout.paymentUrl)
                        checkoutIntent.putExtra("KEY_CALLBACK_URL", linkCheckout.redirectUrl)
                        checkoutIntent.putExtra(
                            "KEY_CHECKOUT_PURPOSE",
                            "PURPOSE_LINK_ACCOUNT"
                        )
                        nagadLinkLauncher.launch(checkoutIntent)
                    }
                }
            }
        }
    }
}
