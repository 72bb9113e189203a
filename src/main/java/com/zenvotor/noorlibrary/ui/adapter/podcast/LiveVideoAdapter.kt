/*
 * Shows a nullable list of live video items in a RecyclerView, inflating item_live_videos for each
 * row and filling in its title, text and a 16:9 thumbnail with a progress bar. A tap reads
 * SubscriptionHelper.isPurchased and, if true, passes the item to the LiveVideoCallback; otherwise
 * it starts DetailsActivity with a "page" extra.
 */
package com.zenvotor.noorlibrary.ui.adapter.podcast

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.model.podcast.LiveVideosResponse
import com.zenvotor.noorlibrary.ui.activity.DetailsActivity
import com.zenvotor.noorlibrary.ui.activity.podcast.LiveVideoCallback
import com.zenvotor.noorlibrary.util.ImageLoader
import com.zenvotor.noorlibrary.util.SubscriptionHelper
import com.zenvotor.noorlibrary.util.setOnClick

class LiveVideoAdapter(
    val videos: List<LiveVideosResponse.LiveVideoItem>?,
    val callBack: LiveVideoCallback
) : RecyclerView.Adapter<LiveVideoAdapter.ItemViewHolder>() {

    /**
     * Holds only the inflated root view, so every bind looks up the child views again with
     * findViewById.
     */
    inner class ItemViewHolder(val binding: View) : RecyclerView.ViewHolder(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_live_videos, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called while videos is
        // null.
        return videos?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = videos?.get(position)

        val thumbnail = holder.binding.findViewById<ImageView>(R.id.scholars_img)
        val progressBar  = holder.binding.findViewById<ProgressBar>(R.id.progressBar)
        val title = holder.binding.findViewById<AppCompatTextView>(R.id.title)
        val description = holder.binding.findViewById<AppCompatTextView>(R.id.description)
        title.text = item?.title
        description.text = item?.text
        ImageLoader.load(thumbnail, item?.getFullImageUrl(), progressBar, "16_9")

        // Subscribers open the video; everyone else is sent to the subscription options
        holder.itemView.setOnClick {
            // Read when the tap happens, not when the row is bound, so a purchase made after
            // binding takes effect on the next tap.
            if (SubscriptionHelper.isPurchased) {
                item?.let { callBack.onVideoClicked(it) }
            }else{
                holder.itemView.context.startActivity(Intent(holder.itemView.context, DetailsActivity::class.java).putExtra("page", "Subscription Option List"))
            }
        }

    }
}
