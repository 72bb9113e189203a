/*
 * Shows OfferModel entries as BundlePackItemBinding rows in a RecyclerView and passes the tapped
 * offer to onItemClick. setItems swaps in a whole new list; onBindViewHolder fills each row from
 * the item at its position. A tap looks the offer up again from the same items field by the row's
 * current position, so clicks always resolve against the list last given to setItems.
 */
package net.solroza.airtelsc.ui.dashboard.offer.tong_offers.tong_offers_general

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.OfferModel
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.shouldPurchaseThroughRecharge
import net.solroza.airtelsc.utils.Utils

class TongOffersChildAdapter(
    private val onItemClick: ((offerModel: OfferModel) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setItems is first called, and getItemCount reports 0 rows for null.
     */
    private var items: List<OfferModel>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<OfferModel>?) {
        this.items = items
        // Every row is rebound, since no per-item diff is computed; positions from the previous
        // list no longer apply after this call.
        notifyDataSetChanged() // Notify the adapter that the data set has changed
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TongOffersViewHolder -> {
                // getOrNull skips binding for a position past the end of the list instead of
                // throwing.
                items?.getOrNull(position)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BundlePackItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return TongOffersViewHolder(binding, onItemClick)
    }

    override fun getItemCount() = items?.size ?: 0

    inner class TongOffersViewHolder(
        private val binding: BundlePackItemBinding,
        private val onPurchaseClick: ((offerModel: OfferModel) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        val mContext: Context by lazy {
            binding.root.context
        }

        init {
            // Set once per holder, not per bind, so the click must find its offer from the current
            // position rather than capture one.
            binding.root.setOnClickListener {
                onPurchaseButtonClick()
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(offerModel: OfferModel) {
            binding.offerName.text = offerModel.display?.name ?: ""
            binding.offerValidity.text = offerModel.display?.validity ?: ""

            offerModel.display?.price?.let {
                // A price of 50 shows as "@50". A missing price clears the text so a recycled row
                // does not keep the previous offer's price.
                binding.offerPrice.text = "@$it"
            } ?: run {
                binding.offerPrice.text = ""
            }

            // Both branches set visibility because rows are recycled: without GONE a row could
            // keep another offer's recharge tag.
            if (offerModel.shouldPurchaseThroughRecharge()) {
                binding.offerTag.text = mContext.getString(R.string.recharge)
                binding.offerTag.visibility = View.VISIBLE
            } else {
                binding.offerTag.visibility = View.GONE
            }
        }

        fun onPurchaseButtonClick() {
            // Returns without a callback or toast whenever Utils.isRapidClick() reports true.
            if (Utils.isRapidClick()) return

            // bindingAdapterPosition is NO_POSITION (-1) while the row is detached or pending
            // rebind; getOrNull turns that into null and the error toast.
            val offerModel = items?.getOrNull(bindingAdapterPosition)

            offerModel?.let {
                // A null onPurchaseClick makes this let yield null, so the ?: branch runs and
                // shows the error toast too.
                onPurchaseClick?.invoke(it)
            } ?: run {
                mContext.showToast(mContext.getString(R.string.something_went_wrong))
            }
        }
    }
}
