/*
 * Confirms the purchase of one recharge offer that arrives as an intent extra, then sends the user
 * to an external wallet screen to pay. setupUI reads the extras, fills in the price breakdown,
 * favorite and referral controls, and wires up the receipt-email checkbox and the payment-method
 * list. A pay tap goes through startPayment and requestPaymentUrl to the view model. The invoice
 * URL comes back through the LiveData observed in initViews, which launches the wallet activity. A
 * RESULT_OK from that activity records analytics and closes this screen. The paymentMethod field
 * and the receipt email together decide whether the pay button is enabled.
 */
package net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.purchase

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.analytics.KochovaDataModel
import net.solroza.airtelsc.databinding.RechargeOfferPurchaseBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.extension.highlightValue
import net.solroza.airtelsc.extension.isOffline
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.shareReferral
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.model.recharge_offer.uniqueIdentifier
import net.solroza.airtelsc.ui.recharge_bkash_port_wallet.BKashPortWalletActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PaymentMethodAdapter
import net.solroza.airtelsc.utils.PaymentMethodId
import net.solroza.airtelsc.utils.PaymentOption
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.analytics.AnalyticsTracker

class RechargeOfferPurchaseActivity :
    CoreBaseWithBackActivity<RechargeOfferPurchaseViewModel, RechargeOfferPurchaseBinding>() {

    /**
     * Read from the intent in setupUI and possibly null; the same instance is used for
     * payment-method tracking and purchase tracking.
     */
    private var dataModel: KochovaDataModel? = null
    /**
     * Stays null until the adapter reports a selection; while null, updatePayButtonState disables
     * pay and startPayment does nothing.
     */
    var paymentMethod: PaymentMethodId? = null
    /**
     * When the extra is missing, pack info is never bound, favorites are inert and the payment
     * request sends an empty packId.
     */
    private var selectedOffer: RechargeOffersResponse.SingleRechargeOffer? = null
    /**
     * Assigned in setupPaymentMethodAdapter; reading it before setupUI has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodAdapter: PaymentMethodAdapter

    /* START - CORE COMPONENTS */

    override fun inflateBinding() = RechargeOfferPurchaseBinding.inflate(layoutInflater)

    override fun initViews() {

        super.initViews()
        // Bound to this activity's lifecycle, so invoice responses reach handleInvoiceResponse
        // only while the screen is active, and the observer is removed on destroy.
        viewModel.portWalletInvoiceUrlLiveData.observe(this, invoiceUrlObserver)
    }

    override fun setupUI() {
        // A missing extra gives null rather than failing.
        dataModel = intent?.getParcelableExtra("KOCHOVA_DATA_MODEL")
        AnalyticsHelper.setDataModel(dataModel)

        selectedOffer = intent?.getParcelableExtra("tapped_recharge_offer")

        selectedOffer?.let { bindPackInfo(it) }
        handleGetReceiptCheckboxClick()
        setupPaymentMethodAdapter()

        binding.btnPay.setOnClickListener {
            startPayment()
        }

        // A tap on the disabled pay button reveals the receipt error, then re-evaluates the button
        // state.
        binding.btnPay.setOnDisableClickListener {
            PurchaseUiHelper.setReceiptErrorVisible(this, true)
            PurchaseUiHelper.refreshPayButton(this)
        }
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.purchase_confirmation)
    }

    /* END - CORE COMPONENTS */

    /* START - CORE FUNCTIONALITIES */

    private fun setupPaymentMethodAdapter() {
        paymentMethodAdapter = PaymentMethodAdapter(this)
        binding.rvPaymentMethods.adapter = paymentMethodAdapter

        // The option is set before the selection callback, and each selection stores the id and
        // refreshes the pay button.
        paymentMethodAdapter.paymentOption = PaymentOption.portWallet
        paymentMethodAdapter.setOnPaymentMethodSelected { id ->
            paymentMethod = id
            PurchaseUiHelper.refreshPayButton(this)
        }
    }

    @SuppressLint("SetTextI18n", "StringFormatMatches")
    private fun bindPackInfo(selectedOffer: RechargeOffersResponse.SingleRechargeOffer) {
        with(binding) {
            // The formatted number is both inserted and highlighted; if formatMsisdn yields null,
            // an empty string is used for both.
            tvPurchaseFor.text = getString(
                R.string.confirm_purchase_for_x,
                GlobalVariable.pin.formatMsisdn()?.formatNumber() ?: ""
            ).highlightValue(
                GlobalVariable.pin.formatMsisdn()?.formatNumber() ?: ""
            )
            tvPackName.text = selectedOffer.packName ?: ""
            tvValidity.text = selectedOffer.validityText ?: ""

            tvRegularPrice.text = "৳${selectedOffer.regularPrice.toString().formatPrice()}"

            // Each price is parsed as a double and truncated to Int, and missing or unparseable
            // prices count as 0. For example, regular "99.50" and discounted "79.99" give 99 - 79
            // = 20, shown as "-৳20".
            val discount = (selectedOffer.regularPrice?.toDoubleOrNull()?.toInt() ?: 0) -
                (selectedOffer.discountedPrice?.toDoubleOrNull()?.toInt() ?: 0)
            // A zero difference hides the whole discount row.
            if (discount == 0) {
                llDiscount.visibility = View.GONE
            } else {
                tvDiscount.text = "-৳${discount.toString().formatPrice()}"
            }

            tvTotalPrice.text = "৳${selectedOffer.discountedPrice.toString().formatPrice()}"

            // Points appear only when earnPoint is positive; a null or zero value leaves the
            // layout's default visibility.
            if ((selectedOffer.earnPoint ?: 0) > 0) {
                tvEarnPoints.text = getString(R.string.get_x_points, selectedOffer.earnPoint.toString().formatNumber())
                tvEarnPoints.visibility = View.VISIBLE
            }

            // The provider name is both formatted into the string and highlighted within it.
            if (selectedOffer.poweredBy != null) {
                val poweredBy = getString(R.string.powered_by, selectedOffer.poweredBy)
                tvPoweredBy.text = poweredBy.highlightValue(selectedOffer.poweredBy)
            } else {
                tvPoweredBy.visibility = View.GONE
            }

            // The countdown gets this activity and the expiry value; onDestroy stops it through
            // stopCountdown.
            if (selectedOffer.expireAt != null) {
                binding.tvExpiryTime.visibility = View.VISIBLE
                startCountdown(this@RechargeOfferPurchaseActivity,
                    selectedOffer.expireAt!!)
            } else binding.tvExpiryTime.visibility = View.GONE

            tvDetails.text = selectedOffer.details

            // Favorite
            tvAddToFavorite.isSelected = PreferenceManager.favRechargePacks.contains(selectedOffer.uniqueIdentifier())
            tvAddToFavorite.setOnClickListener(this@RechargeOfferPurchaseActivity::handleFavoriteClick)
            tvAddToFavorite.text = getString(
                if (tvAddToFavorite.isSelected) R.string.confirm_purchase_added_to_favorite
                else R.string.confirm_purchase_add_to_favorite
            )

            // Referral
            tvShareReferral.setOnClickListener {
                // Drops repeated taps arriving in quick succession.
                if (Utils.isRapidClick()) return@setOnClickListener
                // Without a referral URL a generic error toast is shown; a missing message is sent
                // as an empty string.
                selectedOffer.referralUrl?.let {
                    shareReferral(
                        this@RechargeOfferPurchaseActivity,
                        selectedOffer.referralMessage ?: "", it
                    )
                } ?: showToast(getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Flips the view's selected state, relabels it, then adds or removes the offer's identifier
     * and hands the set to updateFavRecharge. Does nothing when no offer was passed in.
     */
    private fun handleFavoriteClick(view: View) {
        if (Utils.isRapidClick()) return
        selectedOffer?.let { offer ->
            with(binding) {
                tvAddToFavorite.isSelected = !tvAddToFavorite.isSelected
                val isFavorite = tvAddToFavorite.isSelected
                tvAddToFavorite.text = getString(
                    if (tvAddToFavorite.isSelected) R.string.confirm_purchase_added_to_favorite
                    else R.string.confirm_purchase_add_to_favorite
                )
                val packs = PreferenceManager.favRechargePacks
                if (isFavorite) {
                    packs.add(offer.uniqueIdentifier())
                } else {
                    packs.remove(offer.uniqueIdentifier())
                }
                PreferenceManager.updateFavRecharge(packs)
            }
        }
    }

    private fun handleGetReceiptCheckboxClick() {
        binding.cbGetReceipt.setOnClickListener {
            // The checked state is flipped here explicitly, and the email field's visibility
            // follows the new state.
            binding.cbGetReceipt.toggle()

            if (binding.cbGetReceipt.isChecked) {
                binding.etReceiptEmail.visibility = View.VISIBLE
                // Showing the field moves focus into it so the user can type right away.
                binding.etReceiptEmail.requestInputFocus()
            } else {
                // The keyboard is hidden before the focused email field disappears.
                hideKeyboard()
                binding.etReceiptEmail.visibility = View.GONE
            }

            // Hide receipt error
            PurchaseUiHelper.setReceiptErrorVisible(this, false)
        }

        // Any edit to the email clears a previously shown receipt error.
        binding.etReceiptEmail.addAfterTextChangedListener {
            PurchaseUiHelper.setReceiptErrorVisible(this, false)
        }
    }

    private fun startPayment() {
        // Guards run in order: rapid taps first, then connectivity, and only then the method
        // dispatch.
        if (Utils.isRapidClick()) return
        if (isOffline(this)) {
            showToast(getString(R.string.connection_check_message))
            return
        }

        // Bank and card share the "visa" channel, while mobile banking uses "bkashcheckout". The
        // analytics label is recorded after the request is issued.
        when (paymentMethod) {
            PaymentMethodId.portWalletBank -> {
                requestPaymentUrl("visa")
                AnalyticsHelper.trackPaymentMethod(dataModel, "Bank")
            }

            PaymentMethodId.postWalletDebitCreditCard -> {
                requestPaymentUrl("visa")
                AnalyticsHelper.trackPaymentMethod(dataModel, "Card")
            }

            PaymentMethodId.portWalletMobileBanking -> {
                requestPaymentUrl("bkashcheckout")
                AnalyticsHelper.trackPaymentMethod(dataModel, "Mobile_Banking")
            }

            else -> {}
        }
    }

    private fun requestPaymentUrl(channel: String) {
        // A missing offer sends an empty packId, and a null receipt email from the helper is sent
        // as an empty string.
        val packId = selectedOffer?.packId ?: ""
        val receiptEmail = PurchaseUiHelper.getReceiptEmail(this) ?: ""

        // The loader stays up until the invoice LiveData emits and handleInvoiceResponse dismisses
        // it.
        showLoader()
        viewModel.generateRechargeOffersPaymentUrl(
            packId = packId,
            email = receiptEmail,
            defaultNetwork = channel
        )
    }

    /**
     * Enables pay only when a method is chosen and the helper returns a non-null receipt email.
     */
    fun updatePayButtonState() {
        binding.btnPay.isEnabled =
            paymentMethod != null && PurchaseUiHelper.getReceiptEmail(this) != null
    }

    private fun handleInvoiceResponse(response: LiveDataModel) {
        // The loader is dismissed first, so it is cleared on every path, including early returns.
        dismissLoader()

        if (!shouldProceedToSuccess(response)) return

        try {
            // A null response returns silently; a non-String value throws ClassCastException,
            // which the catch below turns into an error toast.
            val invoiceUrl = response.response as String? ?: return
            walletResultLauncher.launch(
                Intent(
                    this@RechargeOfferPurchaseActivity,
                    BKashPortWalletActivity::class.java
                ).apply {
                    // These extras tell the wallet activity which recharge mode to use and which
                    // URL to load.
                    putExtra("KEY_RECHARGE_WITH", "PORT_WALLET")
                    putExtra("KEY_URL_TO_LOAD", invoiceUrl)
                }
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            showToast(getString(R.string.something_went_wrong))
        }
    }

    private fun onRechargeSuccess() {
        // The discounted price is sent as its string form, so a null price is recorded as "null".
        AnalyticsTracker.trackEvent("RECHARGE", selectedOffer?.discountedPrice.toString())
        // Purchase tracking happens only when the intent supplied a data model.
        dataModel?.let {
            AnalyticsHelper.trackPurchase(
                offerPrice = it.offerPrice,
                offerID = it.offerID,
                offerName = it.offerName,
                rechargeAmount = it.rechargeAmount
            )
        }

        // The screen closes only when an offer is present.
        selectedOffer ?: return

        finish()
    }

    private fun onRechargeFailure() {
    }

    /* END - CORE FUNCTIONALITIES */

    /* START - HANDLERS */

    private val walletResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK counts as success; any other code, including a user cancel, goes
                // to the failure path.
                logInfo("openPortWalletRechargeActivity() Recharge Success!", TAG)
                onRechargeSuccess()
                showToast("Recharge Success")
            } else {
                logWarning("openPortWalletRechargeActivity() Recharge Failed!", TAG)
                onRechargeFailure()
            }
        }

    /* END - HANDLERS */

    /* START - OBSERVERS */

    private val invoiceUrlObserver: Observer<LiveDataModel> =
        Observer { response -> handleInvoiceResponse(response) }

    /* END - OBSERVERS */

    var countDownTimer: CountDownTimer? = null

    companion object {}

    /**
     * Stops the expiry countdown so it does not keep ticking after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountdown(this)
    }
}
