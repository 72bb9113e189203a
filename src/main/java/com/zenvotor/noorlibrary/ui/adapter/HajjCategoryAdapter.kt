/*
 * Displays Hajj subcategory items as cards with a name and a remote image, fed as whole lists
 * through ListAdapter so DiffUtil can work out which rows changed. Each bind loads the image with
 * Glide and shows a placeholder while it loads, and the progress bar is hidden once the load ends.
 * Each bind also rewires the row click so that it passes that row's Data to the listener. The
 * listener is handed to bind as a value, so changing onItemClick only reaches rows bound after the
 * change.
 */
package com.zenvotor.noorlibrary.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.model.subcategory.Data
import com.zenvotor.noorlibrary.util.setOnSafeClick

class HajjCategoryAdapter : ListAdapter<Data, HajjCategoryAdapter.HajjCatViewHolder>(diffCallback) {
    var onItemClick: ((Data) -> Unit)? = null

    inner class HajjCatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = itemView.findViewById(ViewIds.tvTitleHajjCat)
        private val image: ImageView = itemView.findViewById(ViewIds.imgContent)
        private val progressBar: ProgressBar = itemView.findViewById(ViewIds.progressBar)

        fun bind(
            data: Data,
            onItemClick: ((Data) -> Unit)?
        ){
            title.text = data.name

            // The image is loaded against Noor's application context rather than the view. If that
            // context is null, no load starts and the progress bar is left as it was.
            Noor.getAppContext()?.let {
                Glide.with(it)
                    .load(data.fullImageUrl?.replace("<size>","1280"))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.visibility = View.GONE
                            // Both callbacks return false so Glide finishes the request in its
                            // usual way, and the listener only hides the progress bar.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.visibility = View.GONE
                            return false
                        }

                    })
                    .placeholder(DrawableIds.place_holder_1_1_ratio) // Optional: Set a default image
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(image)
            }


            itemView.setOnSafeClick {
                onItemClick?.invoke(data)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HajjCatViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_hajj_cat, parent, false)
        return HajjCatViewHolder(view)
    }

    override fun onBindViewHolder(holder: HajjCatViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Data>() {
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                // Rows are matched by id, so an item whose id stays the same is treated as the
                // same row even if its other fields change.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
                // Contents count as equal when the hash codes match, so a row with the same id is
                // rebound only when Data's hashCode changes.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

}
