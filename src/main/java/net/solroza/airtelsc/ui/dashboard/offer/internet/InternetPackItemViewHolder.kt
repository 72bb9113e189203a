/*
 * Binds one DataPackage into a BundlePackItemBinding row and turns a tap on the row into a
 * purchase navigation. bindPack stores the pack, which onPurchaseButtonClick later reads, fills
 * title, validity, price and points, then chooses between a live countdown and an offer tag for
 * the badge area. The holder owns one CountDownTimer that is replaced on every bind; when it ends
 * it hides the timer and reports the holder's adapter position through onFinishCountDownTimer,
 * which the adapter assigns after bindPack. Clicks send easy-plan packs to SmartPlanNewActivity
 * and every other pack to ConfirmPurchaseActivity.
 */
package net.solroza.airtelsc.ui.dashboard.offer.internet

import net.solroza.airtelsc.analytics.KochovaDataModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatCountdown
import net.solroza.airtelsc.extension.formatPoints
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.remainingMillis
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.easyPlanCombinationKey
import net.solroza.airtelsc.model.data_pack.isEasyPlan
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.utils.Utils

class InternetPackItemViewHolder(
    private val binding: BundlePackItemBinding,
    private val rechargeOnly: Boolean = false,
    private val hideDivider: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    val mContext by lazy { binding.root.context }
    /**
     * Tick period in milliseconds for the countdown, so the timer text refreshes once a second.
     */
    private var timerInterval: Long = 1000

    /**
     * Set by bindPack and read on click; it stays null until the first bind, which is the case the
     * toast in onPurchaseButtonClick handles.
     */
    private var dataPackage: DataPackage? = null
    private var countDownTimer: CountDownTimer? = null
    var onFinishCountDownTimer: ((Int) -> Unit)? = null

    init {
        // The whole row is the click target, so a tap anywhere starts the purchase flow for
        // whatever pack was last bound.
        binding.root.setOnClickListener { onPurchaseButtonClick() }
    }

    @SuppressLint("SetTextI18n")
    fun bindPack(model: DataPackage) {
        dataPackage = model

        var price = 0.0
        try {
            // A null or unparsable tariff leaves price at 0.0 instead of failing the bind.
            model.tariffWithVat?.let { price = it.toDouble() }
        } catch (ex: Exception) {
        }
        val points = model.earnPoint ?: 0

        binding.apply {
            // Bind data
            if (hideDivider) {
                divider.visibility = View.GONE
            }
            tvPackTitle.text = model.displayName ?: ""
            tvPackTitle.setTypefaceStyle(700)
            tvValidity.text = model.validityText ?: ""

            tvPackPrice.text = "\u09f3" + " ${price.toString().formatAmount()}"
            tvPackPrice.setTypefaceStyle(700)
            // isInvisible keeps the view's space, so rows with and without points keep the same
            // height.
            tvEarnPoints.isInvisible = points <= 0
            tvEarnPoints.text =
                mContext.getString(R.string.earn_x_points, model.earnPoint.toString().formatPoints())
        }

        val expireAt = model.expireAt

        if (expireAt != null) {
            //region time countdown

            countDownTimer?.cancel()
            countDownTimer = null

            val remaining = expireAt.remainingMillis()

            if (remaining > 0L) {
                binding.tvTimer.visibility = View.VISIBLE
            } else {
                binding.tvTimer.visibility = View.GONE
            }

            if (remaining > 0L) {
                // The remaining time is read again at creation, so the timer starts from the
                // current moment, not from the earlier check.
                countDownTimer = object : CountDownTimer(expireAt.remainingMillis(), timerInterval) {
                    override fun onTick(millis: Long) {

                        // If formatCountdown gives null, blank parts are shown rather than
                        // skipping the tick.
                        val (h, m, s) = millis.formatCountdown()
                            ?: Triple("", "", "")

                        val simpleCountdown =
                            mContext.getString(R.string.xh_ym_zs_without_icon, h, m, s)

                        binding.tvTimer.text = simpleCountdown
                    }

                    override fun onFinish() {

                        binding.tvTimer.visibility = View.GONE

                        // The position is -1 when the holder is no longer attached to the adapter,
                        // and reporting it would make the adapter remove the wrong row.
                        if (bindingAdapterPosition >= 0) {
                            onFinishCountDownTimer?.invoke(bindingAdapterPosition)
                        }
                    }
                }

                countDownTimer?.start()
            }
            //endregion

        } else {

            // Cancel CountDownTimer if it's already running (Safe Call)
            try {
                countDownTimer?.cancel()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            countDownTimer = null

            binding.tvTimer.visibility = View.GONE

        }

        // A non-null timer means an active countdown, which takes the badge area and hides the
        // tag; an expired or missing expireAt falls through to the tag.
        if (countDownTimer != null) {
            binding.tvTimer.visibility = View.VISIBLE
            binding.offerTag.visibility = View.GONE
        } else {

            val tag = model.tag

            if (tag != null) {
                setupForTagView(
                    tagText = tag
                )
            }

            // A tag that is non-null but empty is still styled above, yet stays hidden here.
            binding.offerTag.isVisible = !tag.isNullOrEmpty()
            binding.tvTimer.visibility = View.GONE
        }
    }

    fun onPurchaseButtonClick() {

        // Drops repeated taps that arrive too quickly, so the target screen is not opened twice.
        if (Utils.isRapidClick()) return

        dataPackage?.displayName?.let {
            Utils.saveSearchQuery(it)
        }

        // EASYPLAN → open SmartPlanNewActivity
        if (dataPackage != null && dataPackage!!.isEasyPlan()) {
            val bundle = Bundle()
            val key = dataPackage?.easyPlanCombinationKey() ?: ""
            bundle.putString("COMBINATION_KEY_TO_SHOW", key)
            mContext.openActivity(SmartPlanNewActivity::class.java, bundle)
            return
        }

        dataPackage?.let {

            // Built from the offers tag, a fixed category label and the pack's validity and plan
            // id, with empty strings for missing fields, and sent with the purchase bundle.
            val kochovaData = KochovaDataModel(
                OffersFragment.offersTag,
                "Internet_Packs",
                it.validityText ?: "",
                it.planId ?: ""
            )

            mContext?.let { context ->
                val bundle = Bundle()
                bundle.putString("COMING_TO", "PURCHASE_DATA")
                bundle.putBoolean("SHOULD_PURCHASE_THROUGH_RECHARGE_ONLY", rechargeOnly)
                bundle.putParcelable("PURCHASE_PARAMETERS", it)
                bundle.putParcelable("KOCHOVA_DATA_MODEL", kochovaData)
                context.openActivity(ConfirmPurchaseActivity::class.java, bundle)
            }

        } ?: run {
            // Reached only when no pack has been bound yet.
            mContext.getString(R.string.something_went_wrong).showToast()
        }
    }

    /**
     * Sets the tag text and chooses the style: either of the two literal last-purchase labels gets
     * the last-purchase background with white text, and any other text gets the default tag
     * background with black text.
     */
    fun setupForTagView(tagText: String) {
        binding.apply {
            offerTag.text = tagText
            if (tagText == "\u09b6\u09c7\u09b7 \u0995\u09cd\u09b0\u09af\u09bc\u0995\u09c3\u09a4 \u09aa\u09cd\u09af\u09be\u0995" || tagText == "Last purchase") {
                offerTag.setBackgroundResource(R.drawable.background_last_purchase)
                offerTag.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                offerTag.setBackgroundResource(R.drawable.background_offer_tag2)
                offerTag.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
    }

}
