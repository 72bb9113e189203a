/*
 * Shows one exclusive-bundle DataPackage as a card with its name, price, validity, earn points, an
 * optional tag and, when the expiry is still ahead, a live countdown. Holders are recycled, so
 * each bind cancels any running timer before it may start a new one. A tap on the card, the name
 * or the price saves the package name as a search query and opens ConfirmPurchaseActivity with the
 * bound package. When a countdown finishes, it hides the timer text and passes the holder's
 * adapter position to timerListener if one is set.
 */
package net.solroza.airtelsc.ui.vas.revamp.exclusivebundle

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.VasExclusiveBundleItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatCountdown
import net.solroza.airtelsc.extension.getRemainingMillis
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.truncateText
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.utils.Utils

/**
 * shouldPurchaseThroughRechargeOnly defaults to false and is copied unchanged into the purchase
 * bundle.
 */
class VasExclusiveBundleItemViewHolder(
    val binding: VasExclusiveBundleItemBinding,
    private val shouldPurchaseThroughRechargeOnly: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    private val mContext: Context by lazy { binding.root.context }
    /**
     * Holds the last bound package. The click handler reads it at tap time, not at bind time.
     */
    private var dataPackage: DataPackage? = null
    /**
     * Kept so the next bind can cancel it; otherwise an old timer could keep writing into tvTimer
     * for a different package.
     */
    private var countDownTimer: CountDownTimer? = null
    private var timerListener: ((position: Int) -> Unit)? = null
    /**
     * Ticks once per second, the finest unit the hours/minutes/seconds text shows.
     */
    private var tickIntervalMillis = 1000L

    /**
     * Listeners are set once per holder and read dataPackage when tapped, so they follow rebinding
     * without being set again.
     */
    init {
        binding.tvName.setOnClickListener {
            onPurchaseButtonClick()
        }

        binding.root.setOnClickListener {
            onPurchaseButtonClick()
        }

        binding.tvPrice.setOnClickListener {
            onPurchaseButtonClick()
        }
    }

    fun bind(
        dataPackage: DataPackage?
    ) {
        // A null package is stored, but none of the view updates below run, so the views keep
        // whatever they showed before.
        this.dataPackage = dataPackage

        this.dataPackage?.let { offer ->

            binding.tvName.let { title ->
                title.text = offer.displayName?.truncateText() ?: ""
            }

            binding.tvPrice.let {
                // A missing tariff falls back to "0.0" before formatting and gets the escaped
                // currency symbol in front.
                val price = "\u09f3 ${(offer.tariffWithVat ?: "0.0").formatAmount()}"
                it.text = price
            }

            binding.tvValidity.let {
                it.text = offer.validityText ?: ""
            }

            (offer.earnPoint ?: 0).let { earnPoint ->
                /*earnPoint == 0 -> hide point view*/
                if (earnPoint == 0) {
                    binding.tvPoints.isVisible = false

                } else {
                    // A null earnPoint counts as 0 and hides the label. A value of 50 fills
                    // R.string.free_x_points with 50.
                    binding.tvPoints.text = mContext.getString(R.string.free_x_points, earnPoint)
                    binding.tvPoints.isVisible = true
                }
            }

            // Both branches cancel the old timer first. A null expiry, or one whose remaining time
            // is not above zero, leaves countDownTimer null.
            offer.expireAt.let { endTime ->

                /*endTime == null -> null countdownTimer*/
                if (endTime == null) {
                    stopCountDownTimer()
                    countDownTimer = null
                } else {
                    stopCountDownTimer()
                    countDownTimer = null

                    /*if endTimeMillis not bigger than 0 then timer text is hidden*/
                    if (endTime.getRemainingMillis() > 0) {
                        /*set the response endTime to countdown timer*/
                        countDownTimer = object : CountDownTimer(
                            endTime.getRemainingMillis(),
                            tickIntervalMillis
                        ) {
                            // The first tick comes right after start(). If formatCountdown returns
                            // null, the format gets empty strings for hours, minutes and seconds.
                            override fun onTick(millisUntilFinished: Long) {
                                binding.tvTimer.let { textView ->

                                    val (hours, minutes, seconds) = millisUntilFinished.formatCountdown()
                                        ?: Triple("", "", "")

                                    textView.text = mContext.getString(
                                        R.string.xh_ym_zs_without_icon,
                                        hours,
                                        minutes,
                                        seconds
                                    )
                                }
                            }

                            override fun onFinish() {

                                binding.tvTimer.let { textView ->
                                    textView.isInvisible = true

                                    // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) once
                                    // the holder is no longer bound, and the callback is skipped
                                    // then.
                                    if (bindingAdapterPosition >= 0) {
                                        timerListener?.invoke(bindingAdapterPosition)
                                    }
                                }
                            }
                        }.start()
                    }
                }
            }

            // The timer text shows only when a countdown was started. Otherwise it is made
            // invisible, which keeps its layout space.
            if (countDownTimer != null) {
                binding.tvTimer.isVisible = true
            } else {
                binding.tvTimer.isInvisible = true
            }

            // The tag view is hidden when there is no tag, and styled below when there is one.
            binding.tvTag.isInvisible = offer.tag == null
            offer.tag?.let { tag ->
                setupForTagView(tag)
            }
        }
    }

    private fun stopCountDownTimer() {
        countDownTimer?.cancel()
    }

    fun onPurchaseButtonClick() {
        // Repeated quick taps are dropped, so ConfirmPurchaseActivity is not opened twice.
        if (Utils.isRapidClick()) {
            return
        }
        dataPackage?.displayName?.let { dpName -> Utils.saveSearchQuery(dpName) }

        mContext?.let { context ->
            Bundle().apply {
                putString("COMING_TO", "PURCHASE_ENTERTAINMENT")
                putBoolean("SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY", shouldPurchaseThroughRechargeOnly)
                // The package is stored under PURCHASE_PARAMETERS, next to the COMING_TO marker
                // and the recharge-only flag.
                putParcelable("PURCHASE_PARAMETERS", this@VasExclusiveBundleItemViewHolder.dataPackage)
            }.let { bundle ->
                context.launchActivity(ConfirmPurchaseActivity::class.java, bundle)
            }
        }
    }

    fun setupForTagView(tag: String) {

        binding.tvTag.let {
            it.text = tag

            // An exact match with the escaped literal or "Last purchase" gets the last-purchase
            // background with white text. Any other tag gets the second offer background with
            // black text.
            if (tag == "\u09b6\u09c7\u09b7 \u0995\u09cd\u09b0\u09af\u09bc\u0995\u09c3\u09a4 \u09aa\u09cd\u09af\u09be\u0995" || tag == "Last purchase") {
                it.setBackgroundResource(R.drawable.background_last_purchase)
                it.setTextColor(ContextCompat.getColor(mContext, R.color.white))

            } else {
                it.setBackgroundResource(R.drawable.background_offer_tag2)
                it.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
    }
}
