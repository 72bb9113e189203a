/*
 * Shows a list of videos in a RecyclerView, with a title, short summary and thumbnail on each row,
 * and passes tapped items to the listener. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder finds its views and fills them from the Data at that position. getItemCount
 * ties the number of rows to the list size.
 */
package com.zenvotor.noorlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.model.video.category.Data
import com.zenvotor.noorlibrary.ui.activity.VideoDataListener
import com.zenvotor.noorlibrary.util.ImageLoader
import com.zenvotor.noorlibrary.util.setOnClick

class NextVideosAdapter(
    val videoList: List<Data>,
    val calback: VideoDataListener
) : RecyclerView.Adapter<NextVideosAdapter.VideoViewHolder>() {

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val data = videoList[position]
        val tvTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvOtherInfo = holder.itemView.findViewById<AppCompatTextView>(R.id.tvOtherInfo)
        val imgThumb = holder.itemView.findViewById<ImageView>(R.id.imgThumb)
        val progressBar = holder.view.findViewById<ProgressBar>(R.id.progressBar)
        // The bar starts hidden on every bind, including recycled rows, and is then handed to
        // ImageLoader with the thumbnail.
        progressBar.visibility = View.GONE
        tvTitle.text = data.contenTtitle
        tvOtherInfo.text = data.miniSummary
        // Thumbnail is loaded with a 16:9 aspect ratio
        ImageLoader.load(imgThumb, data.fullImageUrl, progressBar, "16_9")
        holder.itemView.setOnClick {
            // Uses the position captured when the row was bound, so it reports the item that was
            // at that index at bind time.
            calback.onVideoSelected(videoList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_next_video,
                parent,
                false
            )
        )

    }

    override fun getItemCount() = videoList.size
    inner class VideoViewHolder(layoutView: View) : RecyclerView.ViewHolder(layoutView) {
        /**
         * Holds the same inflated layout as itemView.
         */
        val view = layoutView
    }
}
