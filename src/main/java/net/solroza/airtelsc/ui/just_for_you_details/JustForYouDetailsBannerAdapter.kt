/*
 * Shows offers as image banners, each with an optional countdown to its expiry, and removes an
 * offer from the list it was given once that countdown ends. onBindViewHolder hands the offer to
 * the holder, which loads the image and starts the timer, and gives the holder a finish callback
 * only when the offer has an expiry date. The holder keeps the last bound offer and watches attach
 * state: detaching cancels the timer, and reattaching rebinds to start a new one. Because the
 * adapter removes items itself, clicks and removals look the offer up by the holder's position at
 * the time of the event.
 */
package net.solroza.airtelsc.ui.just_for_you_details

import android.content.Context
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
import net.solroza.airtelsc.extension.remainingMillis
import net.solroza.airtelsc.extension.splitDuration
import net.solroza.airtelsc.model.popular_offers.Offer
import net.solroza.airtelsc.model.popular_offers.expiryDate

class JustForYouDetailsBannerAdapter(
    private val offers: ArrayList<Offer>?,
    private val onItemClicked: (Offer) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses the same holder type; the view is inflated without attaching to the parent
     * because RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return JustForYouItemViewHolder(
            ItemJustForYouBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is JustForYouItemViewHolder) {
            if (offers != null) {
                val offer = offers[position]
                holder.bindOffer(offer)

                // An offer without an expiry date gets the callback cleared below, so a recycled
                // holder never keeps a removal callback from the offer it showed before.
                offer.expiryDate()?.let { _ ->
                    // Drop the offer from the list once its countdown has run out
                    holder.onFinishCountDownTimer = { pos ->
                        offers.getOrNull(pos)?.let {
                            offers.remove(it)
                            // Later items shift down by one, so a timer finishing afterwards
                            // reports its updated position.
                            notifyItemRemoved(pos)
                        }
                    }
                } ?: kotlin.run {
                    holder.onFinishCountDownTimer = null
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return offers?.size ?: 0
    }

    inner class JustForYouItemViewHolder(private val binding: ItemJustForYouBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by onBindViewHolder and given the holder's position when its timer finishes.
         */
        var onFinishCountDownTimer: ((position: Int) -> Unit)? = null

        /**
         * The timer text refreshes once per second.
         */
        private var tickInterval = 1000L
        private val mContext: Context by lazy { binding.root.context }

        /**
         * A holder has at most one running timer; it is cancelled before a new one is made and
         * when the view detaches.
         */
        private var countDownTimer: CountDownTimer? = null

        /**
         * Kept so that a reattached view can rebuild the timer cancelled on detach.
         */
        private var boundOffer: Offer? = null

        init {
            binding.root.setOnClickListener {
                dispatchItemClick(it)
            }
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // A timer is rebuilt only when none is running, so attaching right after a
                    // bind that already started one does not restart it.
                    if (countDownTimer == null) boundOffer?.let { bindOffer(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            })
        }

        private fun dispatchItemClick(view: View?) {
            // The position is read at click time; while the holder has no position it is -1,
            // getOrNull yields null and no click is reported.
            offers?.getOrNull(bindingAdapterPosition)?.let {
                onItemClicked(it)
            }
        }

        fun bindOffer(offer: Offer?) {
            boundOffer = offer
            offer?.let {
                val basePath = "https://content.example"
                mContext.let {
                    Glide.with(it).load(basePath + offer.imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_placeholder)
                        .error(R.drawable.app_placeholder)
                        .into(binding.ivOffer)
                }

                val expiryDate = offer.expiryDate()
                // Without this, a recycled holder's old timer would keep writing its text and
                // could later remove the wrong offer.
                countDownTimer?.cancel()
                countDownTimer = null
                if (expiryDate != null) {
                    val timeRemaining = expiryDate.remainingMillis()
                    // An offer that has already expired shows no timer row.
                    binding.rootLayoutOfferExpiryTimer.isVisible = timeRemaining > 0L

                    if (timeRemaining > 0L) {
                        countDownTimer =
                            object : CountDownTimer(expiryDate.remainingMillis(), tickInterval) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // If the duration cannot be split, empty strings fill the
                                    // formatted text.
                                    val timerData = millisUntilFinished.splitDuration() ?: Triple("", "", "")
                                    binding.layoutOfferExpiryTimer.tvOfferExpiryTimer.text =
                                        mContext.getString(
                                            R.string.xh_ym_zs,
                                            timerData.first,
                                            timerData.second,
                                            timerData.third
                                        )
                                }

                                override fun onFinish() {
                                    binding.rootLayoutOfferExpiryTimer.isVisible = false
                                    // A holder that no longer has a position (-1) skips removal.
                                    if (bindingAdapterPosition >= 0) {
                                        onFinishCountDownTimer?.invoke(bindingAdapterPosition)
                                    }
                                }
                            }.also { it.start() }
                    } else {
                        binding.rootLayoutOfferExpiryTimer.isVisible = false
                    }
                } else {
                    binding.rootLayoutOfferExpiryTimer.isVisible = false
                }
            }
        }
    }

    companion object
}
