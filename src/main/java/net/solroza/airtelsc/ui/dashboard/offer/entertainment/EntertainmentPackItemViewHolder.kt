/*
 * Binds one DataPackage to a pack row and starts the purchase flow when the row is tapped. bind
 * stores the package and fills the texts. When expireAt is set, bind replaces any running
 * CountDownTimer with a new one. That timer updates tvTimer each second. When it ends, it hides
 * the timer and reports the row's adapter position through onFinishCountDownTimer. While a
 * countdown runs the offer tag is hidden; otherwise setupForTagView styles it.
 * onPurchaseButtonClick reads the package stored by the last bind, so a tap before any bind only
 * shows an error message.
 */
package net.solroza.airtelsc.ui.dashboard.offer.entertainment

import net.solroza.airtelsc.analytics.KochovaDataModel
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.showMessage
import net.solroza.airtelsc.extension.toHourMinuteSecond
import net.solroza.airtelsc.extension.toRemainingMillis
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.Utils

class EntertainmentPackItemViewHolder(
    private val binding: BundlePackItemBinding,
    private val purchaseThroughRechargeOnly: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read at click time by onPurchaseButtonClick; it stays null until the first
     * bind.
     */
    var dataPackage: DataPackage? = null

    /**
     * Each holder has at most one timer. bind cancels the previous one before creating another, so
     * a recycled row stops counting down for the package it showed before.
     */
    var countDownTimer: CountDownTimer? = null
    val mContext: Context by lazy { binding.root.context }

    /**
     * Tick period in milliseconds passed to CountDownTimer; with 1000, onTick fires about once per
     * second.
     */
    private var tickInterval: Long = 1000
    /**
     * The adapter assigns this after bind. It receives bindingAdapterPosition when the countdown
     * ends, so the adapter can drop the expired row.
     */
    var onFinishCountDownTimer: ((Int) -> Unit)? = null

    init {
        // The whole row is the tap target, and the listener reads dataPackage when tapped, not
        // when the holder is built.
        binding.root.setOnClickListener { onPurchaseButtonClick() }
    }

    @SuppressLint("SetTextI18n")
    fun bind(model: DataPackage) {
        this.dataPackage = model

        // A missing or unparseable tariffWithVat falls back to 0.0; for example "abc" throws
        // NumberFormatException, is caught, and the price shows as 0.
        val tariff = try {
            model.tariffWithVat?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }

        val displayValidityText = model.validityText ?: ""

        val earnPoint = model.earnPoint ?: 0

        // With expireAt present, any running timer is cancelled here first; with expireAt null,
        // the run block below cancels it instead.
        model.expireAt?.let { expireAt ->
            countDownTimer?.cancel()
            countDownTimer = null

            // Zero or negative remaining time means the offer has already expired, so no timer is
            // created and countDownTimer stays null.
            val totalTime = expireAt.toRemainingMillis()
            if (totalTime > 0) {
                binding.tvTimer.visibility = View.VISIBLE
            } else {
                binding.tvTimer.visibility = View.GONE
            }

            if (totalTime > 0) {
                // Read again instead of reusing totalTime, so the timer starts from the time left
                // at this moment.
                val remainingTime = expireAt.toRemainingMillis()
                countDownTimer = object : CountDownTimer(
                    remainingTime,
                    tickInterval
                ) {
                    override fun onFinish() {
                        binding.tvTimer.visibility = View.GONE

                        // bindingAdapterPosition is negative when the holder is no longer tied to
                        // an adapter item, and then no callback is sent.
                        if (bindingAdapterPosition >= 0) {
                            onFinishCountDownTimer?.invoke(
                                bindingAdapterPosition
                            )
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // If toHourMinuteSecond returns null, empty strings fill the three format
                        // arguments so the text can still be formatted.
                        val (hour, minute, second) =
                            millisUntilFinished.toHourMinuteSecond() ?: Triple("", "", "")
                        val timeText = mContext.getString(
                            R.string.xh_ym_zs_without_icon,
                            hour,
                            minute,
                            second
                        )

                        binding.tvTimer.text = timeText
                    }
                }

                countDownTimer?.start()

            }

        } ?: kotlin.run {
            try {
                countDownTimer?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            countDownTimer = null

            binding.tvTimer.visibility = View.GONE
        }

        // countDownTimer is non-null only when a live countdown was started above, so it decides
        // whether the timer or the offer tag is shown.
        if (countDownTimer != null) {
            binding.tvTimer.visibility = View.VISIBLE
            binding.offerTag.visibility = View.GONE
        } else {
            binding.tvTimer.visibility = View.GONE

            model.tag?.let {
                setupForTagView(it)
            }

            // The tag is visible only when it is non-null and non-empty; an empty tag still passes
            // through setupForTagView but stays hidden.
            binding.offerTag.visibility =
                if (model.tag != null && model.tag!!.isNotEmpty()) View.VISIBLE else View.GONE
        }

        binding.tvPackTitle.text = model.displayName ?: ""
        binding.tvPackTitle.setTypefaceStyle(700)

        binding.tvValidity.text = displayValidityText

        binding.tvPackPrice.text = "\u09f3 ${tariff.toString().formatPrice()}"
        binding.tvPackPrice.setTypefaceStyle(700)

        // isInvisible hides the view but keeps its layout space, unlike GONE.
        if (earnPoint > 0) {
            binding.tvEarnPoints.isVisible = true
        } else {
            binding.tvEarnPoints.isInvisible = true
        }
        binding.tvEarnPoints.text =
            mContext.getString(R.string.earn_x_points, model.earnPoint.toString().localizeDigits())
    }

    fun onPurchaseButtonClick() {
        // Returns early when Utils.isRapidClick reports true, so a repeated tap does not launch
        // the purchase screen again.
        if (Utils.isRapidClick()) return

        dataPackage?.displayName?.run { Utils.saveSearchQuery(this) }

        dataPackage?.let { dataPackage ->

            val validity = dataPackage.validityText
            val tariffWithVat = dataPackage.tariffWithVat

            // Analytics model: validityText goes into dataAmount and the VAT-inclusive price into
            // price, each an empty string when missing.
            val kochovaDataModel = KochovaDataModel(
                offerEndPoint = OffersFragment.offersTag,
                itemCategoryName = "Entertainment_Packs",
                dataAmount = validity ?: "",
                price = tariffWithVat ?: ""
            )

            // ConfirmPurchaseActivity gets the flow marker, the recharge-only flag given to the
            // constructor, the package itself and the analytics model as extras under these keys.
            mContext.launchActivity(
                ConfirmPurchaseActivity::class.java,
                Bundle().apply {
                    putString(
                        "COMING_TO",
                        "PURCHASE_ENTERTAINMENT"
                    )
                    putBoolean(
                        "SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY",
                        purchaseThroughRechargeOnly
                    )
                    putParcelable(
                        "PURCHASE_PARAMETERS",
                        dataPackage
                    )
                    putParcelable("KOCHOVA_DATA_MODEL", kochovaDataModel)
                })
        } ?: run {
            // Reached only when no package has been bound to this holder yet.
            mContext.showMessage(mContext.getString(R.string.something_went_wrong))
        }

    }

    /**
     * Picks the tag's background and text colour by exact, case-sensitive match. The two listed
     * strings, one of them "Last purchase", get the last-purchase background with white text. Any
     * other text gets background_offer_tag2 with black text.
     */
    fun setupForTagView(tagText: String) {
        binding.offerTag.text = tagText

        // sets the BG drawable accordingly
        when (tagText) {
            "\u09b6\u09c7\u09b7 \u0995\u09cd\u09b0\u09af\u09bc\u0995\u09c3\u09a4 \u09aa\u09cd\u09af\u09be\u0995", "Last purchase" -> {
                binding.offerTag.setBackgroundResource(R.drawable.background_last_purchase)
                binding.offerTag.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )
            }

            else -> {
                binding.offerTag.setBackgroundResource(R.drawable.background_offer_tag2)
                binding.offerTag.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black
                    )
                )
            }
        }
    }
}
