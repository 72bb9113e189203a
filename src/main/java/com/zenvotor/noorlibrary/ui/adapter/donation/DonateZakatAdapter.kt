/*
 * Builds a donation list with one header row followed by one row per organization in
 * organizationList. getItemViewType marks position 0 as the header, onCreateViewHolder inflates
 * the matching layout per type, and onBindViewHolder fills either the header from the single
 * literature passed in or an organization row, shifting the position by one. Header taps open
 * DetailsActivity; organization taps either open a fixed URL or show a "Donation Form" fragment
 * through the DetailsCallBack.
 */
package com.zenvotor.noorlibrary.ui.adapter.donation

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.ui.activity.DetailsActivity
import com.zenvotor.noorlibrary.util.FragmentFactory
import com.zenvotor.noorlibrary.util.onClick

class DonateZakatAdapter(
    private val organizationList: List<Literature>, val literature: Literature, val detailsCallBack: DetailsCallBack
) : RecyclerView.Adapter<DonateZakatAdapter.DonateZakatViewHolder>() {

    /**
     * Type codes returned by getItemViewType and compared in both onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct or rows would get the wrong layout.
     */
    private var headerViewType: Int = 0
    private val itemViewType: Int = 1

    inner class DonateZakatViewHolder(val layoutView: View) : RecyclerView.ViewHolder(layoutView)

    override fun onBindViewHolder(holder: DonateZakatViewHolder, position: Int) {
        if (holder.itemViewType == headerViewType) {
            holder.layoutView.findViewById<AppCompatTextView>(ViewIds.tvDetails).text = literature.text

            val clJakatCalculation =
                holder.layoutView.findViewById<ConstraintLayout>(ViewIds.constraintLayout2)

            clJakatCalculation?.onClick {
                // Starts DetailsActivity from the clicked layout's context, passing the page name
                // as the "page" string extra.
                val intent = Intent(clJakatCalculation?.context, DetailsActivity::class.java)
                intent.putExtra("page", "Jakat New Calculation")
                clJakatCalculation?.context?.startActivity(intent)
            }


        } else if (holder.itemViewType == itemViewType) {
            // Position 0 is the header, so list entries are offset by one: adapter position 3
            // reads organizationList[2].
            val literature = organizationList[position - 1]

            val placeHolder = holder.layoutView.findViewById<ProgressBar>(ViewIds.progressBar)
            // The spinner is hidden right away; the placeholder drawable covers the image view
            // while Glide loads.
            placeHolder.visibility = View.GONE

            val parent = holder.layoutView.findViewById<ConstraintLayout>(ViewIds.clItem)
            val org = holder.layoutView.findViewById<AppCompatTextView>(ViewIds.textViewNormal9)
            val orgTitle = holder.layoutView.findViewById<AppCompatTextView>(ViewIds.textViewNormal20)
            val img = holder.layoutView.findViewById<AppCompatImageView>(ViewIds.appCompatImageView10)

            val imageSize = literature.fullImageUrl
            // Any "<size>" token in the URL is replaced with 1280 before loading; a URL without
            // the token loads unchanged, and a null URL stays null through the safe call. The
            // listener hides the spinner again on success or failure.
            Glide.with(img.context)
                .load(imageSize?.replace("<size>", "1280"))
                .listener(
                    ProgressHideListener(placeHolder)
                )
                .placeholder(DrawableIds.place_holder_1_1_ratio)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img)

            org.text = literature.subcategoryName
            orgTitle.text = literature.textInArabic

            parent?.onClick {
                // One subcategory name is matched exactly and sends the user to a fixed external
                // URL via openUrl; every other organization opens the donation form fragment for
                // its own entry.
                if (literature.subcategoryName.equals("আস সুন্নাহ্ ফাউন্ডেশন")) {
                    detailsCallBack?.openUrl("https://asf.sh/flood")
                } else {
                    val fragment = FragmentFactory.createFragment(
                        page = "Donation Form",
                        detailsCallback = detailsCallBack,
                        literature = literature
                    )
                    detailsCallBack.showFragment(fragment!!)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonateZakatViewHolder {
        return if (viewType == headerViewType) {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutIds.header_donate_zakat, parent, false)
            DonateZakatViewHolder(view)
        } else {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(LayoutIds.layout_item_charity_organizations, parent, false)
            DonateZakatViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else itemViewType
    }

    /**
     * One extra row for the header, so an empty organizationList still shows the header alone.
     */
    override fun getItemCount(): Int = organizationList.size + 1 // Including header
}
