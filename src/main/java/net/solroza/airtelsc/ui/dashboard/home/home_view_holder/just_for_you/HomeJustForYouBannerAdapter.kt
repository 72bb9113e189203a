/*
 * Shows a list of offer banners, each with an image and, for offers that carry an expiry date, a
 * countdown that ticks every second. onBindViewHolder passes each offer to the view holder's bind,
 * which loads the image and starts a CountDownTimer. When a timer finishes, the callback set in
 * onBindViewHolder removes that offer from the same offers list and tells the RecyclerView, so the
 * list passed in is changed in place. Tapping a row finds the offer at the row's current position
 * and picks one of the private open methods by offerType. Each of those methods builds extras and
 * starts an activity, or posts an EventBus event.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.just_for_you

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import net.solroza.airtelsc.databinding.ItemJustForYouBannerBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.navigateToBinge
import net.solroza.airtelsc.extension.remainingMillis
import net.solroza.airtelsc.extension.sanitizeInput
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.splitDuration
import net.solroza.airtelsc.extension.startActivityClearTop
import net.solroza.airtelsc.extension.startActivityWithBundle
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bus_model.RabbitholeClickBusModel
import net.solroza.airtelsc.model.bus_model.TSportsClickBusModel
import net.solroza.airtelsc.model.bus_model.WinClickBusModel
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.popular_offers.Offer
import net.solroza.airtelsc.model.popular_offers.expiryDate
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.ui.recharge_payment.amount.BasicRechargeModel
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.utils.AppStartupHelper
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Utils

import org.greenrobot.eventbus.EventBus

/**
 * The list is nullable and mutable: null acts as an empty list, with zero rows and clicks ignored,
 * and expired offers are removed from it directly.
 */
class HomeJustForYouBannerAdapter(private val offers: ArrayList<Offer>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return offers?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemJustForYouBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JustForYouItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? JustForYouItemViewHolder)?.apply {
            offers?.let { list ->
                val offer = list[position]
                bind(offer)
                // The callback is cleared for offers without an expiry, so a recycled holder does
                // not keep a callback set for an offer bound to it earlier.
                if (offer.expiryDate() != null) {
                    // Drop the offer from the list once its countdown runs out
                    onFinishCountDownTimer = {
                        list.getOrNull(it)?.let { item ->
                            list.remove(item)
                            // The position comes from bindingAdapterPosition when the timer
                            // finishes, not from bind time, so it targets the row's current slot
                            // after earlier removals; getOrNull skips positions past the end of
                            // the list.
                            notifyItemRemoved(it)
                        }
                    }
                } else {
                    onFinishCountDownTimer = null
                }
            }
        }
    }

    inner class JustForYouItemViewHolder(val binding: ItemJustForYouBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Tick period in milliseconds, passed to CountDownTimer as its interval.
         */
        private var updateInterval = 1000L
        /**
         * At most one timer per holder; null means none is running, which the attach listener
         * checks.
         */
        private var countDownTimer: CountDownTimer? = null
        /**
         * Set by onBindViewHolder and called from onFinish with the row's current position.
         */
        var onFinishCountDownTimer: ((position: Int) -> Unit)? = null
        /**
         * Kept so that reattaching the row can call bind again and restart the countdown.
         */
        private var boundOffer: Offer? = null

        init {
            // A detached row stops its countdown; it starts again when the row is attached again.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Runs only when no timer exists, so attaching a row whose timer is still
                    // running never starts a second one; bind also reloads the image.
                    if (countDownTimer == null) boundOffer?.let { bind(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            })
            binding.root.setOnClickListener {
                // When Utils.isRapidClick reports true, the tap is dropped.
                if (Utils.isRapidClick()) {
                    return@setOnClickListener
                }

                offers?.let { list ->
                    val offer = list.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                    // Matching is by exact string, and any other offerType does nothing.
                    when (offer.offerType) {
                        "recharge" -> openRechargeOffer(mContext, offer)
                        "data_pack" -> openDataPackOffer(mContext, offer)
                        "voice" -> openVoiceDashboard(mContext)
                        "recharge_pack" -> openRechargePackOffer(mContext, offer)
                        "bundle" -> openBundleOffer(mContext, offer)
                        "page" -> openRedirectPage(mContext, offer)
                        "webview" -> openWebViewOffer(mContext, offer)
                        "easyplan" -> openEasyPlan(mContext, offer)
                        else -> Unit
                    }
                }
            }
        }

        /**
         * Taken from the row's root view on first use and reused after that.
         */
        private val mContext: Context by lazy { binding.root.context }

        /**
         * A null offer only clears boundOffer and leaves the image and any running timer
         * unchanged.
         */
        fun bind(offer: Offer?) {
            boundOffer = offer
            offer?.let {
                // The image path is appended to a fixed host; the placeholder shows while loading
                // and on error, and DATA caches the fetched source data on disk.
                Glide.with(mContext)
                    .load("https://app.example${it.imagePath}")
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_placeholder)
                    .error(R.drawable.app_placeholder)
                    .into(binding.imageViewOffer)
            }

            offer?.let {
                val expiryDate = it.expiryDate()
                if (expiryDate != null) {
                    // The old timer is cancelled before it is replaced, so a recycled holder never
                    // has two timers writing into the same text view.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    // For example, an expiry 90 seconds ahead gives 90000, so the timer layout is
                    // shown and counts down; an expiry already past gives zero or less.
                    val remainingTimeInMillis = expiryDate.remainingMillis()
                    // When the expiry has already passed, the layout is hidden and no timer
                    // starts, so onFinishCountDownTimer is not called for that offer.
                    binding.rootLayoutOfferExpiryTimer.isVisible = remainingTimeInMillis > 0
                    if (remainingTimeInMillis > 0) {
                        countDownTimer = object : CountDownTimer(expiryDate.remainingMillis(), updateInterval) {
                            override fun onTick(millisUntilFinished: Long) {
                                // When splitDuration returns null, all three parts are empty
                                // strings.
                                val duration = millisUntilFinished.splitDuration() ?: Triple("", "", "")
                                // The three parts go into the format string in order: first,
                                // second, third.
                                binding.layoutOfferExpiryTimer.textViewExpiryTimer.text =
                                    mContext.getString(R.string.xh_ym_zs, duration.first, duration.second, duration.third)
                            }

                            override fun onFinish() {
                                binding.rootLayoutOfferExpiryTimer.visibility = View.GONE
                                // bindingAdapterPosition is -1 when the holder is no longer bound
                                // to the adapter, and then nothing is removed.
                                if (bindingAdapterPosition >= 0) {
                                    onFinishCountDownTimer?.invoke(bindingAdapterPosition)
                                }
                            }
                        }
                        countDownTimer?.start()
                    } else {
                        binding.rootLayoutOfferExpiryTimer.visibility = View.GONE
                    }
                } else {
                    // An offer without an expiry cancels any timer left over from an offer bound
                    // to this recycled holder before.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    binding.rootLayoutOfferExpiryTimer.visibility = View.GONE
                }
            }
        }

    }

    private fun openRechargeOffer(context: Context, offer: Offer) {
        // Nothing happens when any link of the chain down to rechargeAmount is null. The msisdn is
        // the sanitized GlobalVariable.pin, or an empty string when sanitizeInput returns null.
        offer.embedded?.rechargeOffer?.rechargeAmount?.let { rechargeAmount ->
            val basicRechargeModel = BasicRechargeModel(
                scenario = RechargeScenarios.BASIC, msisdn = GlobalVariable.pin.sanitizeInput() ?: "",
                amount = rechargeAmount
            )
            val intent = Intent(context, RechargePaymentActivity::class.java)
            // putExtra only compiles for this model because it is Parcelable or Serializable.
            intent.putExtra("keyBasicRechargeModel", basicRechargeModel)
            context.startActivity(intent)
        }
    }

    private fun openVoiceDashboard(context: Context) {
        val bundle = Bundle()
        // The two string keys are passed on to DashboardActivity through startActivityClearTop.
        bundle.putString("PAGE_NAME", "PAGE_OFFERS")
        bundle.putString("INNER_PAGE", "INNER_PAGE_VOICE")
        context.startActivityClearTop(DashboardActivity::class.java, bundle, true)
    }

    private fun openDataPackOffer(context: Context, offer: Offer) {
        // Copies the embedded data-pack offer field by field into a DataPackage. validity is
        // parsed with toIntOrNull, so "30" becomes 30 and "30 days" becomes null.
        offer.embedded?.dataPackOffer?.let {
            val dataPackage = DataPackage(
                planId = it.planId,
                tariffWithVat = it.tariffWithVat,
                newValidity = it.newValidity,
                autoRenewal = it.autoRenewal,
                dataVolume = it.dataVolume,
                validity = it.validity?.toIntOrNull(),
                name = it.displayName,
                earnPoint = it.earnPoint,
                validityText = it.validityText,
                brief = it.brief,
                expireAt = it.expireAt
            )

            val intent = Intent(context, ConfirmPurchaseActivity::class.java)
            // All three purchase paths in this file use the keys COMING_TO and
            // PURCHASE_PARAMETERS; only the COMING_TO value differs between them.
            intent.putExtra("COMING_TO", "PURCHASE_DATA")
            intent.putExtra("PURCHASE_PARAMETERS", dataPackage)
            context.startActivity(intent)
        }
    }

    private fun openRechargePackOffer(context: Context, offer: Offer) {
        offer.embedded?.rechargePackOffer?.let { rechargePackOffer ->
            val bundle = Bundle()
            bundle.putString("COMING_TO", "PURCHASE_RECHARGE_OFFER")
            // The recharge-pack offer is passed as it is, as a Parcelable, while the data-pack and
            // bundle paths first copy into a new model.
            bundle.putParcelable("PURCHASE_PARAMETERS", rechargePackOffer)
            context.startActivityWithBundle(ConfirmPurchaseActivity::class.java, bundle)
        }
    }

    private fun openBundleOffer(context: Context, offer: Offer) {
        offer.embedded?.bundleOffer?.let {
            // Copies the embedded bundle offer field by field into a BundleItem.
            val bundleItem = BundleItem(
                bundleId = it.bundleId,
                bundleName = it.bundleName,
                price = it.price,
                description = it.description,
                validityText = it.validityText,
                validityUnit = it.validityUnit,
                expireAt = it.expireAt,
                details = it.details,
                validity = it.validity,
                usageTime = it.usageTime,
                autoRenew = it.autoRenew,
                earnPoint = it.earnPoint
            )

            val intent = Intent(context, ConfirmPurchaseActivity::class.java)
            intent.putExtra("COMING_TO", "PURCHASE_BUNDLE")
            intent.putExtra("PURCHASE_PARAMETERS", bundleItem)
            context.startActivity(intent)
        }
    }

    private fun openRedirectPage(context: Context, offer: Offer) {
        offer.embedded?.redirectToPageOffer?.let {
            // Does nothing when either the redirect offer or its page is null.
            it.redirectPage?.let { redirectPage ->
                AppStartupHelper.openPage(context, redirectPage)
            }
        }
    }

    private fun openWebViewOffer(context: Context, offer: Offer) {
        offer.embedded?.webViewOffer?.let {
            it.redirectUrl?.let { redirectUrl ->
                if (redirectUrl.contains(GlobalVariable.tariffName)) {
                    context.navigateToBinge(redirectUrl)
                } else if (redirectUrl.contains("www.rabbitholebd.com")) {
                    // The event carries the full URL; these methods only post it, and they start
                    // no screen on this path.
                    EventBus.getDefault().post(RabbitholeClickBusModel(redirectUrl))
                } else if (redirectUrl.contains(GlobalVariable.mainTitle)) {
                    EventBus.getDefault().post(TSportsClickBusModel(redirectUrl))
                } else if (redirectUrl.contains(GlobalVariable.subTitle) || redirectUrl.contains("https://win2gain.com")) {
                    EventBus.getDefault().post(WinClickBusModel(redirectUrl))
                } else {
                    val bundle = Bundle()
                    bundle.putString("WebUrl", redirectUrl)
                    context.startActivityWithBundle(WebViewActivity::class.java, bundle)
                }
            }
        }
    }

    private fun openEasyPlan(context: Context, offer: Offer) {
        // Uses the first value in the easyPlan map's iteration order. A missing map, an empty map
        // or a null first value shows the error toast instead.
        offer.embedded?.easyPlan?.values?.firstOrNull()?.let {
            val bundle = Bundle()
            bundle.putString("COMBINATION_KEY_TO_SHOW", it)
            context.startActivityWithBundle(SmartPlanNewActivity::class.java, bundle)
        } ?: run {
            context.showToast(context.getString(R.string.something_went_wrong))
        }
    }

}
