/*
 * Runs the confirm step of a pack purchase. initData copies the pack's id, name, price and
 * validity from whichever of the four pack types arrived. initObservers hands the source and price
 * to the view model and loads the prepaid balance or postpaid bill, which comes back as the
 * receipt. Purchase buys directly from the main balance. When the payment mode is RECHARGE, it
 * first opens a recharge for the chosen amount and buys only after that returns RESULT_OK. All
 * three purchase results end in the same handler: a success opens the success page and closes this
 * screen, and an error shows a dialog.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.lifecycle.Observer
import net.solroza.airtelsc.R
import net.solroza.airtelsc.analytics.KochovaDataModel
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.databinding.ActivityConfirmPurchaseBinding
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.getPackName
import net.solroza.airtelsc.model.bundle_model.getPackPrice
import net.solroza.airtelsc.model.confirm_purchase.ReceiptModel
import net.solroza.airtelsc.model.data_pack.BoosterOffer
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.elite_offers.Offer
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.pack_purchase_success.PackPurchaseSuccessResponse
import purchase.PageData
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.offer_success.SuccessPageActivity
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios

/** A recharge amount is picked on the recharge card. */
fun RadioGroup.isRechargeOptionSelected(): Boolean = checkedRadioButtonId != View.NO_ID

/**
 * Confirms a pack bought from the offer lists (COMING_TO names the kind, PURCHASE_PARAMETERS holds a
 * DataPackage, a BundleItem, a recharge offer or an elite Offer): shows the receipt against the balance, then buys from
 * the main balance, or first recharges through RechargePaymentActivityNew and buys once that is paid.
 */
class ConfirmPurchaseActivity :
    CoreBaseWithBackActivity<ConfirmPurchaseViewModel, ActivityConfirmPurchaseBinding>() {

    /**
     * Set from COMING_TO, and it picks which purchase call startPurchase makes.
     */
    private var hasComeTo = ""
    private var packId = ""
    private var packName = ""
    private var packPrice = ""
    private var validity = ""
    private var referredCode: String? = null
    private var kochovaData: KochovaDataModel? = null
    /**
     * Until setPaymentWith changes it, the purchase button buys straight away.
     */
    private var paymentWith = OfferPurchasePaymentWith.MAIN_BALANCE

    /** The latest receipt; null until the balance has loaded. */
    var receipt: ReceiptModel? = null
        /**
         * Only onReceipt sets it, so it holds the last receipt the view model sent, including
         * null.
         */
        private set

    /**
     * Registered as a field so it exists before the activity starts, which the activity result API
     * requires.
     */
    private val rechargeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Only a paid recharge goes on to the purchase; an unpaid one leaves the screen as it was.
        if (result.resultCode == Activity.RESULT_OK) startPurchase()
    }

    /**
     * One observer serves the data, bundle and elite purchase results, so each kind of purchase
     * ends in onPurchaseResult.
     */
    private val purchaseObserver = Observer<Resource<*>> { onPurchaseResult(it) }

    override fun inflateBinding() = ActivityConfirmPurchaseBinding.inflate(layoutInflater)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.purchase_confirmation)
    }

    fun shouldPurchaseThroughRechargeOnly(): Boolean =
        intent?.getBooleanExtra("SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY", false) ?: false

    fun setPaymentWith(paymentWith: OfferPurchasePaymentWith) {
        this.paymentWith = paymentWith
    }

    override fun initData() {
        // A missing source becomes empty, which makes startPurchase buy a bundle.
        hasComeTo = intent?.getStringExtra("COMING_TO").orEmpty()
        referredCode = intent?.getStringExtra("REFERRED_CODE")
        kochovaData = intent?.let { IntentCompat.getParcelableExtra(it, "KOCHOVA_DATA_MODEL", KochovaDataModel::class.java) }
        val extras = intent?.extras
        // The pack is read untyped because it can be any of four classes. A pack of another type
        // leaves id, name, price and validity empty.
        @Suppress("DEPRECATION")
        when (val pack = extras?.get("PURCHASE_PARAMETERS")) {
            is DataPackage -> {
                packId = pack.planId.orEmpty()
                // The display name is preferred over the name, and the price with VAT over the
                // bare tariff.
                packName = pack.displayName ?: pack.name.orEmpty()
                packPrice = pack.tariffWithVat ?: pack.tariff.orEmpty()
                validity = pack.validityText.orEmpty()
            }
            is BundleItem -> {
                packId = pack.bundleId.orEmpty()
                packName = pack.getPackName().orEmpty()
                packPrice = pack.getPackPrice().orEmpty()
                validity = pack.validityText.orEmpty()
            }
            is RechargeOffersResponse.SingleRechargeOffer -> {
                packId = pack.packId.orEmpty()
                packName = pack.packName.orEmpty()
                packPrice = pack.discountedPrice.orEmpty()
                validity = pack.validityText.orEmpty()
            }
            is Offer -> {
                packId = pack.planId.orEmpty()
                packName = pack.title.orEmpty()
                packPrice = pack.price.orEmpty()
                validity = pack.validityText.orEmpty()
            }
        }
    }

    override fun initViews() {
        binding.tvPackName.text = packName
        binding.tvPackValidity.text = validity
        binding.tvPackPrice.text = "\u09f3" + packPrice.formatAmount()
        // While paying by recharge, picking either amount enables the purchase button.
        binding.paymentInformationRechargeCard.setOnCheckedChangeListener { _, _ ->
            if (paymentWith == OfferPurchasePaymentWith.RECHARGE) binding.purchasePack.isEnabled = true
        }
        binding.purchasePack.setOnClickListener { onPurchaseClicked() }
        setupPaymentOption()
    }

    override fun initObservers() {
        viewModel.receiptModelLiveData.observe(this) { onReceipt(it) }
        viewModel.dataPackPurchaseLiveData.observe(this, purchaseObserver)
        viewModel.bundlePackPurchaseLiveData.observe(this, purchaseObserver)
        viewModel.elitePackPurchaseLiveData.observe(this, purchaseObserver)

        // Source and price are set before the balance load so the view model can compute the
        // receipt from them.
        viewModel.setPackSource(hasComeTo)
        viewModel.setPackPrice(packPrice)
        showLoader()
        // A token of "prepaid" loads the prepaid balance, and any other value loads the postpaid
        // bill. Both end in receiptModelLiveData.
        if (GlobalVariable.token == "prepaid") viewModel.getUserPrepaidBalance() else viewModel.getUserPostpaidBill()
    }

    private fun onReceipt(receipt: ReceiptModel?) {
        // The loader is dismissed even for a null receipt; the amounts then keep their earlier
        // text.
        dismissLoader()
        this.receipt = receipt
        receipt ?: return
        binding.tvAvailableBalance.text = "\u09f3" + receipt.availableBalanceOrLimit.formatAmount()
        binding.tvTotalPayable.text = "\u09f3" + receipt.totalPayableAmount.formatAmount()
        binding.tvRemainingBalance.text = "\u09f3" + receipt.remainingBalanceOrLimit.formatAmount()
        binding.rbPartialRecharge.text = receipt.partialRechargeAmount?.let { "\u09f3" + it.formatAmount() }
        // The partial option is hidden when the receipt has no partial amount, while the full
        // option is always shown.
        binding.rbPartialRecharge.visibility = if (receipt.partialRechargeAmount == null) View.GONE else View.VISIBLE
        binding.rbFullRecharge.text = receipt.fullRechargeAmount?.let { "\u09f3" + it.formatAmount() }
        // The default payment choice is set again on each receipt.
        selectDefaultPayment()
    }

    fun onBoosterItemCheckChanged(offer: BoosterOffer, position: Int, isChecked: Boolean) {
        viewModel.updateSelectedBoosterOfferList(offer)
    }

    private fun onPurchaseClicked() {
        if (paymentWith == OfferPurchasePaymentWith.RECHARGE) {
            // The full amount is used unless the partial option is checked. The amount is null
            // when no receipt has arrived.
            val amount = if (binding.rbPartialRecharge.isChecked) receipt?.partialRechargeAmount else receipt?.fullRechargeAmount
            val intent = Intent(this, RechargePaymentActivityNew::class.java)
            intent.putExtra("BUNDLE_KEY_RECHARGE_MODEL", RechargeBundleModel(GlobalVariable.pin, amount, RechargeScenarios.LOW_BALANCE, packPrice = packPrice))
            (kochovaData as? Parcelable)?.let { intent.putExtra("BUNDLE_KEY_KOCHOVA_DATA_MODEL", it) }
            rechargeLauncher.launch(intent)
        } else {
            startPurchase()
        }
    }

    private fun startPurchase() {
        when (hasComeTo) {
            "PURCHASE_DATA", "PURCHASE_ENTERTAINMENT", "PURCHASE_DATA_FROM_VOICE_SEARCH" ->
                viewModel.purchaseData(packId, 0, "false", referredCode)
            "PURCHASE_ELITE_OFFERS" -> viewModel.purchaseElitePack(packId)
            else -> viewModel.purchaseBundle(packId, 0, "false", referredCode)
        }
    }

    private fun onPurchaseResult(resource: Resource<*>?) {
        // A null resource falls through to the empty branch, leaving the screen unchanged.
        when (resource?.status) {
            Status.LOADING -> showLoader()
            Status.SUCCESS -> {
                dismissLoader()
                val intent = Intent(this, SuccessPageActivity::class.java)
                intent.putExtra("PAGE_TITLE", packName)
                // a pack that comes with a game (the answer's extra): the page offers it
                (resource?.data as? PackPurchaseSuccessResponse)?.extra?.takeIf { !it.gameUrl.isNullOrEmpty() }?.let {
                    intent.putExtra("PAGE_DATA", PageData(title = getString(R.string.your_purchase_is_successful), packTitle = packName,
                        validity = validity, packPrice = "\u09f3" + packPrice.formatAmount(), gameUrl = it.gameUrl,
                        wonBonus = it.gamesWinBonus, loseBonus = it.gameLoseBonus))
                }
                startActivity(intent)
                // Finished so Back from the success page does not return to this confirmation.
                finish()
            }
            Status.ERROR -> {
                dismissLoader()
                showSingleButtonPopUpDialog(
                    getString(R.string.error),
                    resource.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.something_went_wrong)
                )
            }
            else -> {}
        }
    }

    /** A failed step ends on the dashboard. */
    fun onProcessFailed() {
        dismissLoader()
        val intent = Intent(this, DashboardActivity::class.java)
        // Clears the screens above an existing dashboard, so Back does not return into the failed
        // flow.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
