/*
 * Lists donation categories as cards, one per Literature entry, each showing an image and the
 * subcategory name. Binding starts a Glide image load whose ProgressHideListener hides the row's
 * progress bar when the load ends. A card tap builds a "Donate Zakat" fragment through
 * FragmentFactory for the DetailsCallBack to show.
 */
package com.zenvotor.noorlibrary.ui.adapter.donation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.util.FragmentFactory
import com.zenvotor.noorlibrary.util.onClick

class DonationAdapter(
    private val literatureList: List<Literature>,
    val detailsCallBack: DetailsCallBack
) : RecyclerView.Adapter<DonationAdapter.DonationViewHolder>() {
    inner class DonationViewHolder(layoutView: View) : RecyclerView.ViewHolder(layoutView)

    override fun onBindViewHolder(holder: DonationViewHolder, position: Int) {
        val literature = literatureList[position]
        val img = holder.itemView.findViewById<AppCompatImageView>(ViewIds.appCompatImageView12)
        /**
         * A holder reused by RecyclerView may still have this bar hidden from a previous item's
         * finished load, which is why its visibility is reset below.
         */
        val bar = holder.itemView.findViewById<ProgressBar>(ViewIds.progressBar)
        /**
         * The bar stays visible until the image load finishes or fails.
         */
        bar.visibility = View.VISIBLE
        Glide.with(holder.itemView.context)
            .load(literature.fullImageUrl)
            .listener(ProgressHideListener(bar))
            .into(img)

        val title = holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvTitle)
        title.text = literature.subcategoryName

        val layoutCard = holder.itemView.findViewById<CardView>(ViewIds.cardItem)
        /**
         * The tap builds the fragment from the literature captured in this bind, so each card
         * opens the entry it currently shows.
         */
        layoutCard?.onClick {
            val fragment = FragmentFactory.createFragment(
                page = "Donate Zakat",
                detailsCallback = detailsCallBack,
                literature = literature
            )
            detailsCallBack.showFragment(fragment!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(LayoutIds.layout_item_donation, parent, false)
        return DonationViewHolder(view)
    }

    /**
     * One card per entry with no header; an empty list shows nothing.
     */
    override fun getItemCount(): Int = literatureList.size
}
