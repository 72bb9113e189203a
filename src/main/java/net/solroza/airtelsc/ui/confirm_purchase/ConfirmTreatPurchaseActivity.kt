/*
 * Confirms the purchase of one treat upgrade offer. initData reads the entry point from the intent
 * and binds the offer's fields, either from the intent itself or after the view model loads the
 * offer by pack id. Binding stores the plan on the view model and asks for the prepaid balance or
 * the postpaid bill, and the resulting receipt fills the balance rows. A purchase click either
 * calls viewModel.purchasePack directly or, for prepaid recharge, opens a payment screen whose OK
 * result triggers the same purchase. Click listeners are attached only in populateViews, after
 * bindOffer has set the lateinit pack fields that every click reads.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.analytics.KochovaDataModel
import net.solroza.airtelsc.databinding.ConfirmTreatPurchaseBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showErrorDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.extension.setStartDrawable
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.confirm_purchase.TreatReceiptModel
import net.solroza.airtelsc.model.elite_offers.Offer
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.SessionEvent
import net.solroza.airtelsc.utils.Utils
import androidx.activity.result.contract.ActivityResultContracts
import net.solroza.airtelsc.analytics.AnalyticsTracker

class ConfirmTreatPurchaseActivity :
    CoreBaseWithBackActivity<ConfirmTreatPurchaseViewModel, ConfirmTreatPurchaseBinding>() {

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. An OK result from the recharge screen buys the pack; any other result code only
     * logs a warning.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            logInfo("openRechargePageActivity() Low Balance Recharge Success!", TAG)
            onLowBalanceRechargeSuccess()
        } else {
            logWarning("openRechargePageActivity() Low Balance Recharge Failed!", TAG)
        }
    }

    /**
     * startBundlePackPurchase branches on this value; null falls into its empty branch, so a
     * purchase click then does nothing.
     */
    var purchasemethod: OfferPurchasePaymentWith? = null
    var loanItem: LoanResponse.Item? = null
    /**
     * Each known COMING_TO branch of initData sets this to PURCHASE_TREAT; as a lateinit, reading
     * it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var hasComeTo: String
    /**
     * This field and the five after it are set by bindOffer, with null offer fields stored as
     * empty strings; in the notification path they stay unset until the pack has loaded.
     */
    private lateinit var packId: String
    private lateinit var packName: String
    private lateinit var detailsOrVolume: String
    private lateinit var validity: String
    private lateinit var validityText: String
    private lateinit var price: String
    private lateinit var purchaseFromNotificationPackId: String
    private var referredCode: String? = null
    /**
     * Only showReceiptDetails writes this, clearing it before storing each new receipt; the
     * recharge path reads its amounts.
     */
    var receiptModel: TreatReceiptModel? = null
        private set
    private var kochovaData: KochovaDataModel? = null
    private var offerText: String? = null
    /**
     * Defaults to GlobalVariable.pin when the intent carries no PURCHASING_FOR extra.
     */
    private var purchasingFor: String = ""

    override fun inflateBinding(): ConfirmTreatPurchaseBinding {
        return ConfirmTreatPurchaseBinding.inflate(layoutInflater)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.purchase_confirmation)
    }

    override fun initViews() {
        // The observers are bound to this activity's lifecycle, so they deliver only while it is
        // at least started and are removed on destroy.
        viewModel.elitePackWithIdLiveData.observe(this, elitePackLiveData)
        viewModel.receiptModelLiveData.observe(this, receiptModelLiveData)
        viewModel.loanOfferLiveData.observe(this, loanOfferLiveData)
        viewModel.loanPurchaseLiveData.observe(this, loanPurchaseLiveData)
    }

    override fun initObservers() {
        TreatPurchaseHelper.setUp(this)
        trackSessionEvent(false)
    }

    override fun initData() {
        // Absent extras give null here, so the Kochova event in launchRechargePayment is skipped.
        kochovaData = intent?.getParcelableExtra("KOCHOVA_DATA_MODEL")
        purchasingFor = intent?.getStringExtra("PURCHASING_FOR") ?: GlobalVariable.pin

        // Only these three COMING_TO values do anything. The first two carry a parcelable Offer;
        // the notification path carries only a pack id. A missing PURCHASE_PARAMETERS extra throws
        // NullPointerException at the !!.
        when {
            intent.hasExtra("COMING_TO") && intent.getStringExtra("COMING_TO") == "PURCHASE_TREAT" -> {
                hasComeTo = "PURCHASE_TREAT"
                val offer: Offer = intent.getParcelableExtra("PURCHASE_PARAMETERS")!!
                bindOffer(offer)
                populateViews()
            }
            intent.hasExtra("COMING_TO") && intent.getStringExtra("COMING_TO") == "PURCHASE_TREAT_FROM_VOICE_SEARCH" -> {
                hasComeTo = "PURCHASE_TREAT"
                val offer: Offer = intent.getParcelableExtra("PURCHASE_PARAMETERS")!!
                bindOffer(offer)
                populateViews()
                // Voice search also starts the purchase without a click, after the delay in
                // purchaseElitePackAutomatically.
                purchaseElitePackAutomatically()
            }
            intent.hasExtra("COMING_TO") && intent.getStringExtra("COMING_TO") == "PURCHASE_TREAT_FROM_NOTIFICATION" -> {
                hasComeTo = "PURCHASE_TREAT"
                purchaseFromNotificationPackId = intent.getStringExtra("PURCHASE_PARAMETERS")!!
                referredCode = intent.getStringExtra("REFERRED_CODE")
                // Binding and populateViews run later, in the SUCCESS branch of elitePackLiveData.
                viewModel.loadElitePackages(purchaseFromNotificationPackId)
            }
        }
    }

    /**
     * Called only from populateViews, so clicks can't reach the unset lateinit pack fields.
     */
    private fun setClickListeners() {
        binding.btnPurchase.setOnClickListener(this::onPurchaseClick)
        binding.tvPackDetails.setOnClickListener(this::onPackDetailsClick)
    }

    // Clears the session event once the process is complete, otherwise derives it from the entry point
    private fun trackSessionEvent(isProcessComplete: Boolean) {
        GlobalVariable.sessionEvent = if (isProcessComplete) {
            null
        } else {
            // Example: PURCHASE_DATA gives SessionEvent.DATA, while PURCHASE_TREAT, the only value
            // initData assigns, gives null.
            when (hasComeTo) {
                "PURCHASE_BUNDLE", "PURCHASE_VOICE" -> SessionEvent.BUNDLE
                "PURCHASE_DATA" -> SessionEvent.DATA
                else -> null
            }
        }
    }

    /**
     * A successful loan purchase continues straight into a main balance pack purchase. A null
     * error message falls back to the generic text, but an empty one shows no dialog.
     */
    private val loanPurchaseLiveData = Observer<Resource<SuccessResponse>> { t ->
        when (t?.status) {
            Status.SUCCESS -> {
                dismissLoader()
                startBundlePackPurchase(OfferPurchasePaymentWith.MAIN_BALANCE)
            }
            Status.ERROR -> {
                dismissLoader()
                val errorMessage = t.message
                    ?: getString(R.string.something_went_wrong)
                if (errorMessage.isNotEmpty()) {
                    showErrorDialog(
                        title = getString(R.string.error),
                        message = errorMessage
                    )
                }
            }
            Status.LOADING -> showLoader()
            else -> { }
        }
    }

    private val loanOfferLiveData = Observer<LoanResponse?> { response ->
        TreatPurchaseHelper.showLoanOffer(this, response)
    }


    /**
     * Main balance buys at once and tracks completion. Recharge on prepaid opens the payment
     * screen for the receipt's rechargeAmount, or does nothing if that is null; recharge with any
     * other token buys at once.
     */
    private fun startBundlePackPurchase(paymentMethod: OfferPurchasePaymentWith?) {
        logVerbose(
            "startBundlePackPurchase() packName: $packName packId: $packId updatedReceiptModel: $receiptModel",
            TAG
        )

        when (paymentMethod) {
            OfferPurchasePaymentWith.MAIN_BALANCE -> {
                viewModel.purchasePack(packId)
                // Completion is tracked as soon as the request is issued, not when its result
                // arrives.
                AnalyticsTracker.trackPurchaseComplete(
                    packId = packId,
                    category = "BUNDLE",
                    price = price
                )
                AnalyticsHelper.trackPurchase(kochovaData)
            }

            OfferPurchasePaymentWith.RECHARGE -> {
                if (GlobalVariable.token == "prepaid") {
                    receiptModel?.rechargeAmount?.let { price ->
                        launchRechargePayment(price)
                    }
                } else {
                    viewModel.purchasePack(packId)
                }
            }
            else -> { }
        }
    }

    /**
     * A SUCCESS without data means the pack id was not found. The screen is then hidden and a
     * dialog leads to the offers page or the dashboard.
     */
    private val elitePackLiveData = Observer<Resource<Offer>> { t ->
        when (t?.status) {
            Status.SUCCESS -> {
                dismissLoader()
                t.data?.let {
                    bindOffer(it)
                    populateViews()
                } ?: run {
                    packWithIdNotAvailable()
                }
            }

            Status.ERROR -> {
                dismissLoader()
                val errorMessage = t.message
                    ?: getString(R.string.something_went_wrong)
                if (errorMessage.isNotEmpty()) {
                    showErrorDialog(
                        title = getString(R.string.error),
                        message = errorMessage
                    )
                }
            }

            Status.LOADING -> {
                showLoader()
            }

            else -> {}
        }
    }

    private val receiptModelLiveData = Observer<TreatReceiptModel?> { t ->
        showReceiptDetails(t)
    }

    private fun onPurchaseClick(view: View) {
        if (Utils.isRapidClick()) return
        startBundlePackPurchase(purchasemethod)
    }

    private fun onPackDetailsClick(view: View) {
        if (Utils.isRapidClick()) return
        showPackDetailsDialog()
    }

    /**
     * Runs from the recharge result callback on RESULT_OK; it tracks completion under
     * TREAT_UPGRADE, then buys the pack.
     */
    private fun onLowBalanceRechargeSuccess() {
        logDebug("onLowBalanceRechargeSuccess() hasComeTo: $hasComeTo", TAG)
        AnalyticsTracker.trackPurchaseComplete(packId, "TREAT_UPGRADE", price)
        viewModel.purchasePack(packId)
    }

    /**
     * Clears the ApiManager cache and the session event, then starts the dashboard; NEW_TASK with
     * CLEAR_TASK removes this activity and every other activity in its task.
     */
    internal fun onProcessComplete() {
        ApiManager.clearCache()
        trackSessionEvent(true)
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun showReceiptDetails(receipt: TreatReceiptModel?) {
        dismissLoader()
        receiptModel = null
        receipt?.let {
            receiptModel = it
            binding.tvAvailableBalance.text = "\u09f3" + formatAmount(receipt.availableBalanceOrLimit)
            binding.tvTotalPayable.text = "\u09f3" + formatAmount(receipt.totalPayableAmount)
            binding.tvRemainingBalance.text = "\u09f3" + formatAmount(receipt.remainingBalanceOrLimit)
            TreatPurchaseHelper.showReceiptLoader(this)
        }
    }

    private fun goToOfferPage() {
        val intent = Intent(this@ConfirmTreatPurchaseActivity, DashboardActivity::class.java)
        intent.putExtra("PAGE_NAME", "PAGE_OFFERS")
        intent.putExtra("INNER_PAGE", "INNER_PAGE_INTERNET")
        // CLEAR_TOP reuses an existing dashboard and removes the activities above it, whereas
        // onProcessComplete clears the whole task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun packWithIdNotAvailable() {
        // The content is hidden so only the dialog shows: confirming opens the offers page,
        // cancelling goes to the dashboard.
        binding.root.visibility = View.GONE
        showErrorDialog(
            title = getString(R.string.error),
            message = getString(R.string.pack_currently_unavailable),
            onPositiveButtonClicked = this::goToOfferPage,
            onCancelButtonClicked = this::onProcessComplete
        )
    }

    /**
     * validity and validityText receive the same value. The category maps to a localized offer
     * text, and unknown or null categories map to an empty string. Start and validity analytics
     * fire on every bind.
     */
    private fun bindOffer(offer: Offer) {
        packId = offer.planId ?: ""
        packName = offer.title ?: ""
        detailsOrVolume = offer.description ?: ""
        price = offer.price ?: ""
        validity = offer.validityText ?: ""
        validityText = offer.validityText ?: ""
        offerText = when(offer.category) {
            "master" -> getString(R.string.offer_text_master_upgrade)
            "pro" -> getString(R.string.offer_text_pro_upgrade)
            "legend" -> getString(R.string.offer_text_legend_upgrade)
            else -> ""
        }
        setMainPlan(packName, price, validity, offerText)
        AnalyticsTracker.trackPurchaseStart(packId, "TREAT_UPGRADE", price)
        AnalyticsTracker.trackValidity(validity, "TREAT_UPGRADE")
    }

    // Starts the purchase on its own after a short delay
    private fun purchaseElitePackAutomatically() {
        logDebug("purchaseDataPackAutomatically() called", TAG)
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // during the 1500 ms delay.
        lifecycleScope.launch {
            delay(1500)
            startBundlePackPurchase(purchasemethod)
        }
    }

    /**
     * The price argument is the receipt's recharge amount and packPrice is its total payable
     * amount. The payment result comes back through activityResultLauncher.
     */
    private fun launchRechargePayment(price: String) {
        val rechargeBundleModel = RechargeBundleModel(
            GlobalVariable.pin,
            price,
            RechargeScenarios.LOW_BALANCE,
            packPrice = receiptModel?.totalPayableAmount ?: "",
        )
        val intent = Intent(this, RechargePaymentActivityNew::class.java)
        intent.putExtra("BUNDLE_KEY_RECHARGE_MODEL", rechargeBundleModel)
        intent.putExtra("BUNDLE_KEY_KOCHOVA_DATA_MODEL", kochovaData)
        activityResultLauncher.launch(intent)
        kochovaData?.let { kochovaDataModel ->
            AnalyticsHelper.trackKochovaEvent(
                source = kochovaDataModel.source,
                campaignID = kochovaDataModel.campaignId,
                channel = kochovaDataModel.channel,
                eventID = kochovaDataModel.eventId,
                eventAction = "Recharge_and_Purchase",
                step = "External_Source"
            )
        }
    }

    /**
     * category receives offerText, with null stored as empty. The loader shown here is dismissed
     * by showReceiptDetails when a receipt is observed.
     */
    private fun setMainPlan(name: String, price: String, validity: String, category: String?) {
        viewModel.mainPlanName = name
        viewModel.mainPlanPrice = price
        viewModel.mainPlanValidity = validity
        viewModel.mainPlanCategory = category ?: ""
        showLoader()
        // Any token other than the exact string prepaid requests the postpaid bill.
        if (GlobalVariable.token == "prepaid") {
            viewModel.getUserPrepaidBalance()
        } else {
            viewModel.getUserPostpaidBill()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateViews() {
        setClickListeners()

        val updatedValidityText = validityText
        val updatedPrice = "\u09f3" + formatAmount(price)
        val updatedOfferText = offerText

        // Only the exact token postpaid gets limit labels; every other value gets balance labels,
        // which differs from setMainPlan's prepaid check.
        if (GlobalVariable.token == "postpaid") {
            binding.tvAvailableBalanceTitle.text = getString(R.string.available_limit)
            binding.tvBalanceLeftTitle.text = getString(R.string.credit_left)
        } else {
            binding.tvAvailableBalanceTitle.text = getString(R.string.available_balance)
            binding.tvBalanceLeftTitle.text = getString(R.string.balance_left)
        }

        // If normalizeNumber returns null, the field shows an empty string.
        binding.tvPurchasingFor.text =
            purchasingFor.normalizeNumber()?.formatNumber().orEmpty()
        binding.tvPackName.text = packName
        binding.tvPrice.text = updatedPrice
        binding.tvValidity.text = updatedValidityText

        // The drawable is chosen by comparing the shown text with the three localized offer
        // strings, so an empty or unmatched text gets null; bindOffer never leaves offerText null.
        updatedOfferText?.let {
            binding.tvAirtelTreat.text = updatedOfferText
            binding.tvAirtelTreat.setStartDrawable(
                when (it) {
                    getString(R.string.offer_text_pro_upgrade) -> R.drawable.ic_treat_monochrome_pro
                    getString(R.string.offer_text_master_upgrade) -> R.drawable.ic_treat_monochrome_master
                    getString(R.string.offer_text_legend_upgrade) -> R.drawable.ic_treat_monochrome_legend
                    else -> null
                }
            )
        }
    }

    /**
     * The dialog's category is the localized offer text, not the raw offer category.
     */
    private fun showPackDetailsDialog() {
        PackDetailsDialog(
            name = packName,
            description = detailsOrVolume,
            price = price,
            validity = validityText,
            category = offerText,
        ).show(supportFragmentManager, "PackDetailsDialog")
    }

    companion object
}
