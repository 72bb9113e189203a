/*
 * Shows one recharge offer as a list row, opens a purchase flow when the row is tapped, and runs a
 * countdown when the offer has an expiry time. bind stores the offer and fills the texts. If the
 * expiry is still ahead, bind starts a CountDownTimer that rewrites tvTimer each tick; when it
 * finishes, it passes the row's adapter position to onFinishCountDownTimer so the owner can drop
 * the item. An attach-state listener cancels a running timer when the row leaves the window. When
 * the row comes back, the listener rebinds the same offer so the countdown restarts from the time
 * actually left, or reports the row as finished if the offer expired meanwhile. openOffer sends
 * easy-plan offers to one screen and all other offers to purchase confirmation.
 */
package net.solroza.airtelsc.ui.dashboard.offer.recharge_offers

import net.solroza.airtelsc.analytics.KochovaDataModel
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatCountdown
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.extension.remainingMillis
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.startActivity
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.model.recharge_offer.easyPlanCombinationKey
import net.solroza.airtelsc.model.recharge_offer.isEasyPlan
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.utils.Utils

class RechargeOfferItemViewHolder(private val binding: BundlePackItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Only bind writes this; openOffer and the attach listener read it and do nothing while it is
     * null.
     */
    var rechargeOffer: RechargeOffersResponse.SingleRechargeOffer? = null

    val mContext by lazy { binding.root.context }

    /**
     * Tick length in milliseconds, so the hour, minute and second text is refreshed once a second.
     */
    private var tickInterval: Long = 1000L
    private var countDownTimer: CountDownTimer? = null
    /**
     * True only from a detach that cancelled a running timer until the next bind; it tells the
     * attach listener that a rebind is needed.
     */
    private var timerStoppedOnDetach = false
    /**
     * The adapter sets this only for offers with an expiry; it receives bindingAdapterPosition
     * when the countdown ends.
     */
    var onFinishCountDownTimer: ((Int) -> Unit)? = null

    init {
        binding.root.setOnClickListener { openOffer() }
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val offer = rechargeOffer ?: return
                // Rows that were detached without a running timer have nothing to restart, so they
                // are left as they are.
                if (!timerStoppedOnDetach) return
                bind(offer)
                // An offer that ran out while detached is removed, as its timer would have done.
                if (countDownTimer == null) v.post {
                    // bindingAdapterPosition is -1 once the holder is no longer tied to an adapter
                    // item, so negative positions are skipped.
                    if (bindingAdapterPosition >= 0) onFinishCountDownTimer?.invoke(bindingAdapterPosition)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Only rows with a live timer are marked, so a later attach rebinds just those
                // rows.
                if (countDownTimer == null) return
                countDownTimer?.cancel()
                countDownTimer = null
                timerStoppedOnDetach = true
            }
        })
    }

    /**
     * The row's click listener calls this; the pack name, if there is one, is saved as a search
     * query before navigating.
     */
    fun openOffer() {

        val offer = rechargeOffer ?: return
        offer.packName?.let { Utils.saveSearchQuery(it) }

        // Easy plans skip confirmation and open SmartPlanNewActivity with their combination key,
        // or an empty string when there is none.
        if (offer.isEasyPlan()) {
            mContext.startActivity(
                SmartPlanNewActivity::class.java,
                bundleOf("COMBINATION_KEY_TO_SHOW" to (offer.easyPlanCombinationKey() ?: ""))
            )
            return
        }


        var sourceName = OffersFragment.offersTag
        var category = "Recharge_Offers"
        var name = offer.validityText ?: ""
        var packId = offer.packId ?: ""
        // The analytics model pairs the offers tag with a fixed category, the validity text and
        // the pack id, and travels with the offer to ConfirmPurchaseActivity.
        val kmModel = KochovaDataModel(sourceName, category, name, packId)


        mContext.startActivity(
            ConfirmPurchaseActivity::class.java,
            bundleOf(
                "COMING_TO" to "PURCHASE_RECHARGE_OFFER",
                "PURCHASE_PARAMETERS" to offer,
                "KOCHOVA_DATA_MODEL" to kmModel
            )
        )

    }

    @SuppressLint("SetTextI18n")
    fun bind(singleRechargeOffer: RechargeOffersResponse.SingleRechargeOffer) {
        this.rechargeOffer = singleRechargeOffer
        // Cleared so that an attach rebinds again only after another detach has stopped a timer.
        timerStoppedOnDetach = false
        binding.apply {
            tvPackTitle.text = rechargeOffer?.packName ?: ""
            tvPackTitle.setTypefaceStyle(700)

            tvValidity.text = rechargeOffer?.validityText ?: ""
            tvPackPrice.text = "৳ ${"${rechargeOffer?.discountedPrice}".formatPrice()}"
            tvPackPrice.setTypefaceStyle(700)

            tvRegularPrice.text = "৳ ${"${rechargeOffer?.regularPrice}".formatPrice()}"
            // The regular-price block is hidden when both prices are equal.
            layoutRegularPrice.isVisible =
                singleRechargeOffer.regularPrice != singleRechargeOffer.discountedPrice

            val expireAtValue = singleRechargeOffer.expireAt
            if (expireAtValue != null) {
                // start/refresh countdown
                countDownTimer?.cancel()
                countDownTimer = null
                // Time left until expireAt; for example, 90 s ahead gives 90000. Zero or less
                // means already expired, so no timer is started and the timer text is hidden.
                val totalMillis = expireAtValue.remainingMillis()
                tvTimer.isVisible = totalMillis > 0

                if (totalMillis > 0) {
                    // Time left is read again here, right before the timer is built.
                    countDownTimer = object : CountDownTimer(
                        expireAtValue.remainingMillis(), tickInterval
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            // formatCountdown yields an (hr, min, sec) triple or null; null fills
                            // the string with empty fields.
                            val (hr, min, sec) = millisUntilFinished.formatCountdown() ?: Triple(
                                "", "", ""
                            )
                            val text = mContext.getString(
                                R.string.xh_ym_zs_without_icon, hr, min, sec
                            )
                            binding.tvTimer.text = text
                        }

                        override fun onFinish() {

                            binding.tvTimer.isVisible = false
                            if (bindingAdapterPosition >= 0) {
                                onFinishCountDownTimer?.invoke(bindingAdapterPosition)
                            }
                        }
                    }
                    countDownTimer?.start()
                }
            } else {
                // no expireAt -> cancel and hide timer
                try {
                    countDownTimer?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                countDownTimer = null
                tvTimer.isVisible = false
            }

            // The timer and the tag share one place: a running timer hides the tag, otherwise the
            // tag shows only when it is non-empty.
            if (countDownTimer != null) {
                binding.tvTimer.isVisible = true
                binding.offerTag.isVisible = false
            } else {

                offerTag.text = singleRechargeOffer.tag
                offerTag.isVisible = singleRechargeOffer.tag?.isNotEmpty() == true
                binding.tvTimer.isVisible = false
            }

            // Styling runs even when the tag is hidden by a timer, so the tag is ready if a later
            // bind shows it.
            singleRechargeOffer.tag?.let {
                setupForTagView(it)
            }
        }
    }

    fun setupForTagView(tagText: String) {


        val lastPurchase =
            "\u09b6\u09c7\u09b7 \u0995\u09cd\u09b0\u09af\u09bc\u0995\u09c3\u09a4 \u09aa\u09cd\u09af\u09be\u0995"
        val lastPurchaseEnglish = "Last purchase"

        // A tag equal to lastPurchase or "Last purchase" gets background_last_purchase with white
        // text; any other tag gets background_offer_tag2 with black text.
        val background =
            if (tagText == lastPurchase || tagText == lastPurchaseEnglish) R.drawable.background_last_purchase else R.drawable.background_offer_tag2

        val textColor =
            if (tagText == lastPurchase || tagText == lastPurchaseEnglish) R.color.white else R.color.black


        binding.offerTag.apply {

            text = tagText
            setBackgroundResource(background)
            setTextColor(ContextCompat.getColor(mContext, textColor))





        }


    }


}
