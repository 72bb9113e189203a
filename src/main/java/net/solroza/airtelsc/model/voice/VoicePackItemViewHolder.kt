/*
 * Binds one voice pack row in a RecyclerView list and turns taps on it into a purchase flow.
 * showVoiceItem stores the item and fills the title, price, validity, points and tag, and every
 * click listener set in init later reads that stored item, so taps before binding do nothing. A
 * tap skips rapid repeats, saves the pack name as a search query, then opens either the smart plan
 * screen for easy plan items or the purchase confirmation screen with the item attached as a
 * parcelable. Any exception during a tap is printed and shown as a generic error toast.
 */
package net.solroza.airtelsc.model.voice

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.startActivityWithBundle
import net.solroza.airtelsc.extension.truncate
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.easyPlanCombinationKey
import net.solroza.airtelsc.model.bundle_model.isEasyPlan
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.utils.Utils

class VoicePackItemViewHolder(
    val binding: BundlePackItemBinding,
    private val shouldPurchaseThroughRechargeOnly: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    private val mContext: Context by lazy { binding.root.context }

    private var bundleItem: BundleItem? = null

    private var countDownTimer: CountDownTimer? = null

    var onFinishCountDownTimer: ((position: Int) -> Unit)? = null

    private var countDownInterval: Long = 1000L

    init {
        // The root, title and price all route to the same handler, so a tap anywhere on the row
        // starts the purchase flow.
        binding.root.setOnClickListener { handlePurchase() }
        binding.pptextViewTitle.setOnClickListener { handlePurchase() }
        binding.PptitemPrice.setOnClickListener { handlePurchase() }

        // Replaces the listener set on the price view just above
        binding.PptitemPrice.setOnClickListener {
            try {
                bundleItem?.let {
                    onPurchaseButtonClick()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mContext.showToast(mContext.getString(R.string.something_went_wrong))
            }
        }
    }

    private fun handlePurchase() {
        try {
            // The item stays null until showVoiceItem has run with a non-null item, and a tap in
            // that state is silently ignored.
            bundleItem?.let {
                onPurchaseButtonClick()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mContext.showToast(mContext.getString(R.string.something_went_wrong))
        }
    }

    private fun onPurchaseButtonClick() {
        // Drops the tap when Utils.isRapidClick returns true, so a quick double tap cannot open
        // two screens.
        if (Utils.isRapidClick()) return

        bundleItem?.bundleName?.let {
            Utils.saveSearchQuery(it)
        }

        // Easy plan items skip confirmation and open the smart plan screen at the item's
        // combination key, sent as an empty string when the key is null.
        if (bundleItem?.isEasyPlan() == true) { // EASY PLAN COMBINATION
            mContext.startActivityWithBundle(SmartPlanNewActivity::class.java, Bundle().apply {
                putString("COMBINATION_KEY_TO_SHOW", bundleItem?.easyPlanCombinationKey() ?: "")
            })
        } else {
            // A null or empty price stops here with an error toast instead of opening
            // confirmation.
            if (bundleItem?.price.isNullOrEmpty()) {
                mContext.showToast(mContext.getString(R.string.something_went_wrong))
            } else {
                mContext?.let { context ->
                    context.startActivityWithBundle(
                        ConfirmPurchaseActivity::class.java, Bundle().apply {
                            // Passes the constructor flag through unchanged and attaches the whole
                            // item under PURCHASE_PARAMETERS.
                            putString("COMING_TO", "PURCHASE_VOICE")
                            putBoolean(
                                "SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY",
                                shouldPurchaseThroughRechargeOnly
                            )
                            putParcelable("PURCHASE_PARAMETERS", bundleItem)
                        }
                    )
                }
            }
        }
    }

    fun setupForTagView(tagText: String) {
        binding.PptextviewTag.text = tagText

        // Only these two exact labels, one being "Last purchase", get the last purchase background
        // with white text; every other tag gets the offer background with black text.
        if (tagText == "\u09b6\u09c7\u09b7 \u0995\u09cd\u09b0\u09af\u09bc\u0995\u09c3\u09a4 \u09aa\u09cd\u09af\u09be\u0995" || tagText == "Last purchase") {
            binding.PptextviewTag.setBackgroundResource(R.drawable.background_last_purchase)
            binding.PptextviewTag.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            binding.PptextviewTag.setBackgroundResource(R.drawable.background_offer_tag2)
            binding.PptextviewTag.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        }
    }

    @SuppressLint("SetTextI18n")
    fun showVoiceItem(bundleItem: BundleItem?) {
        this.bundleItem = bundleItem

        // A null item leaves the previous row's texts on screen while the stored item becomes
        // null, so taps on that row then do nothing.
        bundleItem?.apply {
            binding.pptextViewTitle.text = bundleItem.bundleName?.truncate() ?: ""
            // A null price is shown as the formatted 0.0, although tapping such a row shows an
            // error unless the item is an easy plan.
            binding.PptitemPrice.text = "৳ ${(bundleItem.price ?: "0.0").formatPrice()}"
            binding.ppitemDesc.text = bundleItem.validityText ?: ""

            val earnPoint = bundleItem.earnPoint ?: 0
            // Both a null and a zero earnPoint hide the points label.
            if (earnPoint == 0) {
                binding.PptextviewEarnPoint.isVisible = false
            } else {
                binding.PptextviewEarnPoint.text = mContext.getString(R.string.free_x_points, earnPoint)
                binding.PptextviewEarnPoint.isVisible = true
            }

            // isInvisible keeps the tag's space in the layout when there is no tag, and the tag
            // styling below runs only for a non-null tag.
            binding.PptextviewTag.isInvisible = this@VoicePackItemViewHolder.bundleItem?.tag == null

            this@VoicePackItemViewHolder.bundleItem?.tag?.let {
                setupForTagView(it)
            }
        }
    }
}
