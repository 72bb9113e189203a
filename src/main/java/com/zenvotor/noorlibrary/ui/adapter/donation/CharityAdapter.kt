/*
 * Shows a list of Literature items as charity organization rows in a RecyclerView, one row per
 * list entry. Each bind fills the row's name, Arabic text and image from its entry, and a tap
 * builds an "Organization Details" fragment through FragmentFactory and hands it to the
 * DetailsCallBack to display. The list is only read by position and is never changed here.
 */
package com.zenvotor.noorlibrary.ui.adapter.donation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.util.FragmentFactory
import com.zenvotor.noorlibrary.util.onClick

class CharityAdapter(
    private val literatureList: List<Literature>,
    val detailsCallBack: DetailsCallBack
) : RecyclerView.Adapter<CharityAdapter.CharityViewHolder>() {
    inner class CharityViewHolder(val layoutView: View) : RecyclerView.ViewHolder(layoutView)

    override fun onBindViewHolder(holder: CharityViewHolder, position: Int) {
        val literature = literatureList[position]
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.textViewNormal9).text =
            literature.subcategoryName
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.textViewNormal20).text =
            literature.textInArabic
        val img = holder.itemView.findViewById<AppCompatImageView>(ViewIds.appCompatImageView10)
        /**
         * Glide loads fullImageUrl straight into the image view, with no size token substitution
         * and no listener, so the progress bar is not tied to this load.
         */
        Glide.with(holder.layoutView.context)
            .load(literature.fullImageUrl)
            .into(img)

        val bar = holder.layoutView.findViewById<ProgressBar>(ViewIds.progressBar)
        /**
         * The bar is hidden at once on every bind, so rows of this adapter never show a loading
         * spinner.
         */
        bar.visibility = View.GONE

        holder.itemView?.onClick {
            val fragment = FragmentFactory.createFragment(
                page = "Organization Details",
                detailsCallback = detailsCallBack,
                literature = literature
            )
            detailsCallBack.showFragment(fragment!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharityViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(LayoutIds.layout_item_charity_organizations, parent, false)
        return CharityViewHolder(view)
    }

    override fun getItemCount(): Int = literatureList.size
}
