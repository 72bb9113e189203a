/*
 * Lists SpecialOffer entries in BundlePackItemBinding rows and reports the tapped one through
 * onItemClick. setItems replaces the list and redraws all rows. Each row shows only name, validity
 * and price. Clicks re-read the adapter's items by the row's current position.
 */
package net.solroza.airtelsc.ui.dashboard.offer.tong_offers.tong_offers_special

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.BundlePackItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.tong_offer.response.special_offer.SpecialOffer
import net.solroza.airtelsc.utils.Utils

class TongOffersSpecialAdapter(
    private val onItemClick: ((offerModel: SpecialOffer) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 before setItems; passing null later also gives 0 rows.
     */
    private var items: List<SpecialOffer>? = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SpecialOffer>?) {
        this.items = items
        // Forces a full rebind; old positions stop being valid.
        notifyDataSetChanged() // Notify the adapter that the data set has changed
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InternetViewHolder -> {
                // Out-of-range positions are skipped by getOrNull rather than throwing.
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
        return InternetViewHolder(binding, onItemClick)
    }

    override fun getItemCount() = items?.size ?: 0

    inner class InternetViewHolder(
        private val binding: BundlePackItemBinding,
        private val onPurchaseClick: ((offerModel: SpecialOffer) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        val mContext: Context by lazy {
            binding.root.context
        }

        init {
            // Registered once when the holder is created, so the offer is resolved at click time.
            binding.root.setOnClickListener {
                onPurchaseButtonClick()
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(offerModel: SpecialOffer) {
            binding.offerName.text = offerModel.display?.name ?: ""
            binding.offerValidity.text = offerModel.display?.validity ?: ""

            offerModel.display?.price?.let {
                // A price of 50 renders as "@50"; a missing one clears the field for recycled
                // rows.
                binding.offerPrice.text = "@$it"
            } ?: run {
                binding.offerPrice.text = ""
            }
        }

        fun onPurchaseButtonClick() {
            // Ignores the tap entirely when Utils.isRapidClick() reports true.
            if (Utils.isRapidClick()) return

            // NO_POSITION (-1) during removal or rebinding yields null here.
            val offerModel = items?.getOrNull(bindingAdapterPosition)

            offerModel?.let {
                // If onPurchaseClick is null, let yields null and the toast below is shown as
                // well.
                onPurchaseClick?.invoke(it)
            } ?: run {
                mContext.showToast(mContext.getString(R.string.something_went_wrong))
            }
        }
    }
}
