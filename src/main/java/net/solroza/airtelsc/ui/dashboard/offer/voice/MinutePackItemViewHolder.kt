/*
 * Binds one voice-minute pack row in a RecyclerView and turns a tap on the row into a purchase
 * navigation. bind stores the item and fills the title, validity, price and earn-point text. It
 * then either starts a one-second CountDownTimer toward the item's expiry or clears any earlier
 * timer, and finally shows the timer or the offer tag, never both. When the timer finishes, the
 * holder reports its current adapter position through onFinishCountDownTimer, which its owner sets
 * after bind. onPurchaseButtonClick reads the item stored by the last bind and opens either the
 * easy-plan screen or the purchase confirmation screen.
 */
package net.solroza.airtelsc.ui.dashboard.offer.voice

import net.solroza.airtelsc.analytics.KochovaDataModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatCountdownParts
import net.solroza.airtelsc.extension.formatEarnPoints
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.extension.getRemainingMillis
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.showMessage
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.easyPlanCombinationKey
import net.solroza.airtelsc.model.bundle_model.isEasyPlan
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.utils.Utils

/**
 * shouldPurchaseThroughRechargeOnly is only forwarded into the confirmation screen's extras; it
 * does not change how the row is drawn.
 */
class MinutePackItemViewHolder(private val binder: BundlePackItemBinding,
                               private val shouldPurchaseThroughRechargeOnly: Boolean = false
) :
        RecyclerView.ViewHolder(binder.root) {

    val mContext by lazy { binder.root.context }
    /**
     * Set by bind and read on click; while it is null, a click takes the purchase path with an
     * empty validity and id.
     */
    var bundleItem: BundleItem? = null
    /**
     * Held so that rebinding a recycled holder can cancel the previous item's timer before a new
     * one starts; otherwise an old timer would keep writing into this row.
     */
    private var countDownTimer: CountDownTimer? = null
    private var countDownInterval = 1000L
    /**
     * Called from onFinish with the holder's bound position; if it is left null, expiry only hides
     * the timer text.
     */
    var onFinishCountDownTimer: ((adapterPosition: Int) -> Unit)? = null

    init {
        // The whole row is the click target, so the listener is set once here and acts on whatever
        // item was bound last.
        binder.root.setOnClickListener {
            onPurchaseButtonClick()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(model: BundleItem) {
        bundleItem = model

        // A missing or non-numeric price becomes 0.0 instead of throwing, e.g. "25" gives 25.0 and
        // "free" gives 0.0.
        val price = try {
            model.price?.toDouble() ?: 0.0
        } catch (ex: Exception) {
            0.0
        }

        val earnPoints = model.earnPoint ?: 0

        with(binder) {
            tvPackTitle.text = model.bundleName ?: ""
            tvPackTitle.setTypefaceStyle(700)

            tvValidity.text = model.validityText ?: ""

            // The Double is turned back into a string before formatting, so "25" reaches
            // formatPrice as "25.0".
            tvPackPrice.text = "৳ " + formatPrice("$price")
            tvPackPrice.setTypefaceStyle(700)

//            tvEarnPoints visibility gone when earn points = 0 -------
            tvEarnPoints.isVisible = earnPoints > 0
            tvEarnPoints.text = mContext.getString(R.string.earn_x_points, formatEarnPoints("${model.earnPoint}"))
        }


        //        start countdown timer -------
        bundleItem?.expireAt?.let {
            // Cancel first, because a recycled holder may still own a running timer from the row
            // it showed before.
            countDownTimer?.cancel()
            countDownTimer = null

            val milliSeconds: Long = getRemainingMillis(it)
            binder.tvTimer.isInvisible = milliSeconds > 0
            // An expiry at or before now starts no timer, so countDownTimer stays null and the tag
            // branch below is taken.
            if (milliSeconds > 0) {
                val milliSecondsCountDown = getRemainingMillis(it)
                countDownTimer = object : CountDownTimer(milliSecondsCountDown, countDownInterval) {
                    override fun onTick(millisUntilFinished: Long) {
                        val (hh, mm, ss) = formatCountdownParts(millisUntilFinished) ?: Triple("", "", "")
                        val timeFormatted = mContext.getString(R.string.xh_ym_zs_without_icon, hh, mm, ss)
                        binder.tvTimer.text = timeFormatted
                    }

                    override fun onFinish() {
                        binder.tvTimer.isVisible = false
                        // bindingAdapterPosition is -1 (NO_POSITION) once the holder is detached
                        // or its item is removed, so the callback is skipped then rather than
                        // being given an invalid index.
                        if (bindingAdapterPosition >= 0) onFinishCountDownTimer?.invoke(bindingAdapterPosition)
                    }
                }

                countDownTimer?.start()
            }
        } ?: kotlin.run {
            // With no expiry, drop any timer left from a previous bind so this row shows no
            // countdown.
            try {
                countDownTimer?.cancel()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            countDownTimer = null
            binder.tvTimer.isVisible = false
        }
        // end countdown timer -------

        if (countDownTimer == null) {
            binder.offerTag.text = model.tag
            binder.offerTag.isVisible = model.tag.isNullOrEmpty().not()
            binder.tvTimer.isVisible = false
        } else {
            binder.tvTimer.isVisible = true
            binder.offerTag.isVisible = false
        }
    }

    fun onPurchaseButtonClick() {
        // Taps that come too close together are ignored, so one tap opens one screen.
        if (Utils.isRapidClick()) return

        // Easy-plan items go to the plan screen with their combination key, or an empty string
        // when none is produced; all other items go to purchase confirmation.
        if (bundleItem?.let { it.isEasyPlan() } == true) {
            // go to easy plan ui -------
            val code = bundleItem?.let { it.easyPlanCombinationKey() }

            mContext.openActivity(SmartPlanNewActivity::class.java,
                    Bundle().apply {
                        putString("COMBINATION_KEY_TO_SHOW", code ?: "")
                    })

        } else {
            // purchase minute packs ------
            try {
                // Analytics payload for the purchase, tagged with the offers screen and the
                // Minute_Packs category; a missing validity or id becomes an empty string.
                val kochovaData = KochovaDataModel(
                        OffersFragment.offersTag, "Minute_Packs",
                        bundleItem?.validityText ?: "",
                        bundleItem?.bundleId ?: ""
                )

                mContext?.openActivity(
                        ConfirmPurchaseActivity::class.java,
                        Bundle().apply {
                            putString("COMING_TO", "PURCHASE_VOICE")
                            putBoolean("SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY", shouldPurchaseThroughRechargeOnly)
                            putParcelable("PURCHASE_PARAMETERS", bundleItem)
                            putParcelable("KOCHOVA_DATA_MODEL", kochovaData)
                        }
                )
            } catch (e: Exception) {
                // Any failure while building the extras or starting the activity is logged and
                // shown as a generic error, so the tap does not crash the app.
                e.printStackTrace()
                mContext.showMessage(mContext.getString(R.string.something_went_wrong))
            }
        }

    }
}
