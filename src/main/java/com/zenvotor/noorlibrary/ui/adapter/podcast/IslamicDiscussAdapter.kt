/*
 * Shows each Literature item as a card whose image loads through ImageLoader from its
 * fullImageUrl, with a progress bar and the "16_9" argument. Tapping a card opens PodcastActivity
 * and passes the item's subcategory under the extra key "Podcast Tag". The holder keeps only the
 * inflated root view, so each bind looks up the image and progress views by id.
 */
package com.zenvotor.noorlibrary.ui.adapter.podcast

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.ui.activity.podcast.PodcastActivity
import com.zenvotor.noorlibrary.util.ImageLoader
import com.zenvotor.noorlibrary.util.setOnClickAction

class IslamicDiscussAdapter(
    private val imageList: List<Literature>,
) : RecyclerView.Adapter<IslamicDiscussAdapter.IslamicDiscussViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IslamicDiscussViewHolder {
        return IslamicDiscussViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.item_islamic_discuss,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: IslamicDiscussViewHolder, position: Int) {
        // The position stays within bounds because getItemCount reports imageList.size.
        val data = imageList[position]
        ImageLoader.load(holder.view.findViewById<AppCompatImageView>(ViewIds.ivTalk),
            data.fullImageUrl,
            holder.view.findViewById<ProgressBar>(ViewIds.progressBar), "16_9")
        // The listener is set again on every bind, so a recycled holder's click always uses the
        // item it shows now.
        holder.view.setOnClickAction {
            holder.view.context?.startActivity(
                Intent(
                    holder.view.context,
                    PodcastActivity::class.java
                )
                    .putExtra("Podcast Tag", data.subcategory)
            )
        }
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    inner class IslamicDiscussViewHolder(binding: View) :
        RecyclerView.ViewHolder(binding) {

        /**
         * This is the inflated item root that onBindViewHolder searches for child views and
         * attaches the click action to.
         */
        var view = binding
    }
}
