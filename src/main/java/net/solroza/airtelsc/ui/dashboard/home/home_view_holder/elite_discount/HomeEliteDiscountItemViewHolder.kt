/*
 * Shows one partner offer in a RecyclerView row by loading its logo from a fixed host plus the
 * offer's path and filling five text views. Taps on the offer container go to the caller's
 * callback unless Utils.isRapidClick flags them. bindOffer runs on each bind, so a reused holder
 * is updated in place.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.elite_discount

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import net.solroza.airtelsc.databinding.ItemEliteDiscountBinding

import net.solroza.airtelsc.model.partner_offers.PartnerOffer
import net.solroza.airtelsc.utils.Utils

class HomeEliteDiscountItemViewHolder(
    val binding: ItemEliteDiscountBinding,
    private val onOfferClick: (offer: PartnerOffer) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }

    private fun handleOfferClick(partnerOffer: PartnerOffer, view: View) {
        // Ignore taps that follow too quickly after a previous one
        if (Utils.isRapidClick()) return

        onOfferClick(partnerOffer)
    }

    fun bindOffer(partnerOffer: PartnerOffer) {

       // DiskCacheStrategy.DATA keeps only the downloaded source bytes on disk, not resized
       // copies.
       Glide.with(itemView.context)
           .load("https://assets.example${partnerOffer.logoPath}")
           .diskCacheStrategy(DiskCacheStrategy.DATA)
           .into(binding.logoImage)

        binding.titleText.text = partnerOffer.title
        binding.headerText.text = partnerOffer.discountHeader
        binding.amountText.text = partnerOffer.discountAmount
        binding.unitText.text = partnerOffer.discountUnit
        binding.footerText.text = partnerOffer.discountFooter

        // The listener is replaced on every bind, so a recycled row reports the offer bound last,
        // not an earlier one.
        binding.offerContainer.setOnClickListener {
            handleOfferClick(partnerOffer, it)
        }
    }
}
