/*
 * Shows one rate cutter pack passed in through the intent and lets the user activate it. A pack
 * with a USSD dialer string is activated by dialing that string; a pack without one starts a
 * recharge first and acts on the recharge result. initData reads the pack and the analytics model
 * from the extras, then bindBundleItem fills the layout and wires the activate, favorite and share
 * buttons. On a successful recharge, resultLauncher calls onLowBalanceRechargeSuccess3, which
 * refreshes caches, opens the success page and logs the purchase. Favorites are stored as a set of
 * pack identifiers in PreferenceManager and read back when the pack is bound.
 */
package net.solroza.airtelsc.ui.rate_cutter_purchase

import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsHelper
import net.solroza.airtelsc.analytics.KochovaDataModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.RateCutterPurchaseBinding
import net.solroza.airtelsc.analytics.AnalyticsTracker
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatDisplayNumber
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.shareText
import net.solroza.airtelsc.extension.toMsisdn
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.hasPackDetails
import net.solroza.airtelsc.model.bundle_model.uniqueIdentifier
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.offer_success.SuccessPageActivity
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class  RateCutterPurchaseActivity    :
    CoreBaseWithBackActivity<EmptyViewModel, RateCutterPurchaseBinding>() {

    companion object {}

    /**
     * Null until initData runs. Every handler that reads it goes through ?. or let, so a missing
     * pack skips the work instead of crashing.
     */
    private var bundleItem: BundleItem? = null
    /**
     * Forwarded to the recharge screen and used for purchase tracking. When it is absent, both
     * tracking calls are skipped.
     */
    private var kochovaDataModel: KochovaDataModel? = null

    override fun initData() {
        super.initData()

        // A missing PURCHASE_PARAMETERS extra leaves bundleItem null, and bindBundleItem then
        // returns early, so the layout stays unbound.
        bundleItem = intent.getParcelableExtra("PURCHASE_PARAMETERS")
        kochovaDataModel = intent.getParcelableExtra("KOCHOVA_DATA_MODEL")

        bindBundleItem(bundleItem)
    }

    override fun initObservers() {
        // Falls back to GlobalVariable.pin when no PURCHASING_FOR extra is given. If toMsisdn
        // yields null, the phone label is blank.
        val purchasingFor = intent?.getStringExtra("PURCHASING_FOR") ?: GlobalVariable.pin

        Glide.with(this)
            .load(GlobalVariable.deviceId)
            .placeholder(R.drawable.avatar_placeholder)
            .error(R.drawable.avatar_placeholder)
            .into(binding.ivProfile)
        binding.tvUserName.text = GlobalVariable.imei
        binding.tvPhoneNumber.text = purchasingFor.toMsisdn()?.formatDisplayNumber() ?: ""
    }

    override val isBalanceEnabled: Boolean
        get() = true

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.details)
    }

    override fun inflateBinding(): RateCutterPurchaseBinding {
        return RateCutterPurchaseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RateCutterPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.navigationBarColor = getColorCompat(this, R.color.white)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.trackViewEvent(ViewEvent.RATE_CUTTER_ACTIVATION_VIEW)
    }

    fun onSaveToggleClick(view: View) {
        // Rapid repeated taps are ignored, so one tap cannot toggle the favorite twice.
        if (Utils.isRapidClick()) return

        // The icon state is flipped first, and the stored change is derived from it, so the saved
        // set follows what the user sees.
        binding.ivFavorite.isSelected = !binding.ivFavorite.isSelected

        val isFav = binding.ivFavorite.isSelected

        // Copied into a mutable set, so adding an identifier already present or removing one that
        // is absent changes nothing. The whole set is then written back.
        val currentList = PreferenceManager.getFavRateCutters().toMutableSet()

        if (isFav) currentList.add(bundleItem?.uniqueIdentifier() ?: "")
        else currentList.remove(bundleItem?.uniqueIdentifier() ?: "")

        PreferenceManager.setFavRateCutters(currentList)
    }

    fun onActivateClick(view: View) {
        if (Utils.isRapidClick()) return

        // The path depends on rechargeDialer. For a null or empty dialer, the pack's
        // rechargeAmount is sent to the recharge screen. For any other value, that string goes
        // straight to Utils.dialUssd.
        bundleItem?.run {
            // Without a USSD dialer the pack is bought through a recharge first
            if (rechargeDialer.isNullOrEmpty()) {
                // rechargeAmount fills both amount and rateCutterRechargeAmount, under the
                // LOW_BALANCE scenario.
                val rechargeBundleModel = RechargeBundleModel(
                    msisdn = GlobalVariable.pin.toMsisdn(),
                    amount = rechargeAmount,
                    rechargeScenario = RechargeScenarios.LOW_BALANCE,
                    rateCutterRechargeAmount = rechargeAmount
                )

                val intent = Intent(this@RateCutterPurchaseActivity, RechargePaymentActivityNew::class.java)
                intent.putExtra("BUNDLE_KEY_RECHARGE_MODEL", rechargeBundleModel)
                intent.putExtra("BUNDLE_KEY_KOCHOVA_DATA_MODEL", kochovaDataModel)

                // The outcome arrives later through resultLauncher. The recharge tracking below is
                // sent right after launch, before that outcome is known.
                resultLauncher.launch(intent)
                kochovaDataModel?.let { AnalyticsHelper.trackRecharge(it) }
            } else Utils.dialUssd(this@RateCutterPurchaseActivity, rechargeDialer ?: "")
        }
    }

    // Result of the low balance recharge started from onActivateClick
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                "openRechargePageActivity() Low Balance Recharge Success!".logInfo(TAG)
                // Only RESULT_OK leads here. Any other code, such as the user backing out, only
                // logs a warning. The launcher is registered as a property initializer because the
                // Activity Result API requires registration before the activity is started.
                onLowBalanceRechargeSuccess3()
            } else {
                "openRechargePageActivity() Low Balance Recharge Failed!".logWarning(TAG)
            }
        }

    /**
     * Does nothing when bundleItem is null, so no success page is opened without a pack.
     */
    private fun onLowBalanceRechargeSuccess3() {
        "onLowBalanceRechargeSuccess() hasComeTo: Purchase rate cutter".logDebug(TAG)

        bundleItem?.let { item ->

            ApiManager.refreshCaches()
            // Assigned before openActivity, so the value is already set when SuccessPageActivity
            // is created.
            GlobalVariable.deepLink = FeatureRatingDialog.Feature.RATE_CUTTER_ACTIVATION.value
            openActivity(clazz = SuccessPageActivity::class.java)

            kochovaDataModel?.also {
                // The purchase is logged only on this success path, with fields copied from
                // kochovaDataModel.
                AnalyticsHelper.trackPurchase(
                    product = it.product,
                    price = it.price,
                    quantity = it.quantity,
                    currency = it.currency
                )
            }
        }
    }

    private fun bindBundleItem(item: BundleItem?) {
        // A null pack leaves every view at its layout default, and no click listeners are set.
        item ?: return

        binding.also {

            if (item.hasPackDetails()) {
                // Builds three bulleted lines, for onNet, offNet and pulse. Each line is a
                // localized label followed by the pack's value.
                it.tvPackDetails.text =
                    ("\u2022 " + getString(R.string.onnet_robi_t_robi) + " " + item.onNet + "\n" + "\u2022 " + getString(
                        R.string.offnet_robi_t_o
                    ) + " " + item.offNet + "\n" + "\u2022 " + getString(R.string.rate_cutter_pulse) + ": " + item.pulse)

                it.groupPackDetails.isVisible = true
            } else it.groupPackDetails.isVisible = false

            // Both a null and an empty validityText show N/A.
            it.tvValidity.text = item.validityText?.ifEmpty { "N/A" } ?: "N/A"

            // Without takeIf, a null rechargeAmount would be concatenated as the text "null". With
            // it, price becomes null and the three price views are hidden.
            val price = ("\u09F3" + item.rechargeAmount?.formatAmount()).takeIf { item.rechargeAmount != null }

            it.tvPackName.text = item.productName

            if (price.isNullOrEmpty()) {
                it.tvViewDetails.isVisible = false
                it.tvMainPackPrice.isVisible = false
                it.tvTotalPayableAmount.isVisible = false
            } else {
                it.tvMainPackPrice.text = price
                it.tvTotalPayableAmount.text = price
            }

            // Mirrors the branch in onActivateClick, so the label matches what a tap will do.
            it.btnActivate.text =
                if (item.rechargeDialer.isNullOrEmpty()) getString(R.string.recharge_and_activate)
                else getString(R.string.text_activate)
            it.btnActivate.setOnClickListener { onActivateClick(it) }
        }

        binding.ivFavorite.apply {
            // Restores the favorite icon from the same identifier set that onSaveToggleClick
            // updates.
            isSelected = PreferenceManager.getFavRateCutters().contains(item.uniqueIdentifier())
            setOnClickListener { onSaveToggleClick(it) }
        }

        binding.tvRecommend.apply {

            // The share link is shown only when both referralMessage and referralUrl are
            // non-empty.
            val isReferralActive = !item.referralMessage.isNullOrEmpty() && !item.referralUrl.isNullOrEmpty()

            isVisible = isReferralActive

            setOnClickListener {
                if (Utils.isRapidClick()) return@setOnClickListener

                // If referralUrl is null, a toast is shown instead. A null message is shared as an
                // empty string.
                item.referralUrl?.let { referralUrl ->
                    this@RateCutterPurchaseActivity.shareText(item.referralMessage ?: "", referralUrl)
                } ?: showToast(getString(R.string.something_went_wrong))
            }
        }
    }
}
