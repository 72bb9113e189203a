/*
 * Binds one bundle offer into a RecyclerView row and sends a tap on that row to a purchase screen.
 * bind stores the item and fills in the title, validity, price and points. When the item has an
 * expiry, bind also starts a countdown for the row that hides the offer tag and, once it ends,
 * reports the row's adapter position to the listener set through setOnFinishCountDownTimer. The
 * click listener installed at construction reads the last bound item. Easy Plan items open
 * SmartPlanNewActivity with their combination key; other items open ConfirmPurchaseActivity with
 * the item, the constructor's recharge-only flag and a KochovaDataModel.
 */
package net.solroza.airtelsc.ui.dashboard.offer.bundle

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatPoints
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.remainingMillis
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.splitDuration
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.easyPlanCombinationKey
import net.solroza.airtelsc.model.bundle_model.isEasyPlan
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.analytics.KochovaDataModel

class BundlePackItemViewHolder(
    private val binder: BundlePackItemBinding,
    private val purchaseThroughRechargeOnly: Boolean = false,
) : RecyclerView.ViewHolder(binder.root) {
    private val mContext by lazy { binder.root.context }
    var bundleItem: BundleItem? = null
    /**
     * Receives the adapter position when a countdown finishes; while null, finishes are not
     * reported.
     */
    private var onFinishListener: ((Int) -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Tick period in milliseconds, so the timer text refreshes once a second.
     */
    private var tickInterval: Long = 1000

    @SuppressLint("SetTextI18n")
    fun bind(model: BundleItem) {
        bundleItem = model

        // A missing or unparsable price shows as 0.0 instead of failing the bind; for example
        // "abc" gives 0.0.
        val price = try {
            model.price?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }

        val earnPoint = model.earnPoint ?: 0

        binder.tvPackTitle.text = model.bundleName ?: ""
        binder.tvPackTitle.setTypefaceStyle(700)
        binder.durationTV.text = model.validityText ?: ""
        binder.tvPackPrice.text = "\u09f3 ${price.toString().formatAmount()}"
        binder.tvPackPrice.setTypefaceStyle(700)
        binder.tvEarnPoints.isVisible = (earnPoint > 0)
        binder.tvEarnPoints.text = mContext.getString(
            R.string.earn_x_points,
            model.earnPoint.toString().formatPoints()
        )

        model.expireAt?.let { expiredAt ->
            countDownTimer?.cancel()
            countDownTimer = null

            binder.tvTimer.isVisible = expiredAt.remainingMillis() > 0

            // An expiry already in the past leaves countDownTimer null, which the tag logic below
            // treats the same as having no expiry.
            if (expiredAt.remainingMillis() > 0) {
                countDownTimer = object : CountDownTimer(
                    expiredAt.remainingMillis(),
                    tickInterval
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // If splitDuration returns null, the format string receives three empty
                        // parts.
                        val hh_mm_ss = millisUntilFinished.splitDuration() ?: Triple("", "", "")
                        val (hour, minute, second) = hh_mm_ss
                        val formattedText = mContext.getString(
                            R.string.xh_ym_zs_without_icon,
                            hour,
                            minute,
                            second
                        )
                        binder.tvTimer.text = formattedText
                    }

                    override fun onFinish() {
                        binder.tvTimer.isVisible = false
                        // bindingAdapterPosition is negative once the holder is no longer bound to
                        // an adapter position, and the callback is skipped in that case.
                        if (bindingAdapterPosition >= 0) {
                            onFinishListener?.invoke(bindingAdapterPosition)
                        }
                    }
                }
                countDownTimer?.start()
            }
        } ?: kotlin.run {
            // With no expiry, any timer from a previous binding is stopped and the timer view is
            // hidden.
            try {
                countDownTimer?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            countDownTimer = null
            binder.tvTimer.isVisible = false
        }

        // The tag and the timer share the row: the tag shows only while no countdown is running,
        // and only when it is non-empty.
        if (countDownTimer == null) {
            binder.offerTag.text = model.tag
            binder.offerTag.isVisible = (model.tag?.isNotEmpty() == true)
            binder.tvTimer.isVisible = false
        } else {
            binder.offerTag.isVisible = false
        }

        // Apply conditional styling based on tag value
        model.tag?.let { setupForTagView(it) }
    }

    init {
        binder.root.setOnClickListener {
            onPurchaseButtonClick()
        }
    }

    fun onPurchaseButtonClick() {
        // Taps that Utils judges too rapid are ignored.
        if (Utils.isRapidClick()) return

        bundleItem?.bundleName?.let {
            Utils.saveSearchQuery(it)
        }

        // For Easy Plan we will open SmartPlanNewActivity instead of ConfirmPurchaseActivity
        if (bundleItem?.isEasyPlan() == true) {
            mContext.openActivity(
                SmartPlanNewActivity::class.java,
                Bundle().apply {
                    putString(
                        "COMBINATION_KEY_TO_SHOW",
                        bundleItem?.easyPlanCombinationKey()
                    )
                }
            )
            return
        }

        // When bundleItem is null, the elvis branch after this block shows a generic error toast
        // instead.
        bundleItem?.let { packItem ->
            val comingFrom = OffersFragment.offersTag
            val duration = packItem.validityText ?: ""
            // The bundle id fills the row-position slot of the model, or is empty when missing.
            val rowPosition = packItem.bundleId ?: ""

            val kochovaModel = KochovaDataModel(
                comingFrom,
                "Bundles",
                duration,
                rowPosition
            )

            mContext?.openActivity(
                ConfirmPurchaseActivity::class.java,
                Bundle().apply {
                    putString(
                        "COMING_TO",
                        "PURCHASE_BUNDLE"
                    )
                    putBoolean(
                        "SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY",
                        purchaseThroughRechargeOnly
                    )
                    putParcelable(
                        "PURCHASE_PARAMETERS", packItem
                    )
                    putParcelable(
                        "KOCHOVA_DATA_MODEL",
                        kochovaModel
                    )
                },
            )
        }
            ?: mContext.showToast(mContext.getString(R.string.something_went_wrong))
    }

    fun setupForTagView(tagText: String) {
        binder.offerTag.apply {
            text = tagText

            // Only these two exact strings get the last-purchase background with white text; any
            // other tag gets the default tag background with black text.
            if (tagText == "\u09b6\u09c7\u09b7 \u0995\u09cd\u09b0\u09af\u09bc\u0995\u09c3\u09a4 \u09aa\u09cd\u09af\u09be\u0995" || tagText == "Last purchase") {
                setBackgroundResource(R.drawable.background_last_purchase)
                setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                setBackgroundResource(R.drawable.background_offer_tag2)
                setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
    }

    /**
     * Passing null removes the listener; it is read only when a timer finishes, so it can be set
     * before or after bind.
     */
    fun setOnFinishCountDownTimer(listener: ((Int) -> Unit)?) {
        onFinishListener = listener
    }
}
