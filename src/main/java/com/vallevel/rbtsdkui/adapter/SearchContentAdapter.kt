/*
 * Fills one search category's list with track rows followed by a single "view all" row, capped at
 * eight rows in total. onCreateViewHolder inflates a track row for view type 0 and the view-all
 * row otherwise. onBindViewHolder fills track text, artwork and download count, and attaches click
 * listeners that receive this adapter, the holder and the position. ItemsHookPlayerListener
 * updates an ItemsViewHolder's progress bar and play icon as a preview loads, plays and ends.
 */
package com.vallevel.rbtsdkui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategoricalSearchItemDTO
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer
import com.vallevel.rbtsdkui.util.AppConstant
import com.vallevel.rbtsdkui.util.WidgetUtils
import com.vallevel.rbtsdkui.util.loadImage

internal class SearchContentAdapter(
    val mList: CategoricalSearchItemDTO,
    private val mFragmentManager: FragmentManager,
    val itemClickListener: RootHolderCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row cap that includes the view-all row, so at most seven tracks plus one.
     */
    private val maxItemCount: Int = 8

    /**
     * Looks up the row's views once per inflation, so both binding and the player listener can
     * update them directly.
     */
    inner class ItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val artistName: TextView = itemView.findViewById(R.id.item_search_content_item_artist_name)
        val trackName: TextView = itemView.findViewById(R.id.item_search_content_item_track_name)
        val trackLayout: LinearLayout = itemView.findViewById(R.id.parent_track_layout)
        val storeItemText: TextView = itemView.findViewById(R.id.item_search_store_item_to_clevertap)
        val itemLayout: LinearLayout = itemView.findViewById(R.id.layout_item)
        val cardView: CardView = itemView.findViewById(R.id.item_search_content_item_card_view)
        val imageView: ImageView = itemView.findViewById(R.id.item_search_content_item_image_view)
        val playIcon: ImageView = itemView.findViewById(R.id.item_search_content_item_play_icon)
        val progressBar: ContentLoadingProgressBar =
            itemView.findViewById(R.id.item_search_content_item_progress_bar)
        val itemContainer: ViewGroup = itemView.findViewById(R.id.layout_item_container)
        val downloadCountLayout: ViewGroup =
            itemView.findViewById(R.id.layout_download_count)
        val downloadCountText: AppCompatTextView =
            itemView.findViewById(R.id.tv_download_count)

        val playerStatus: AppConstant.PlayerStatus = AppConstant.PlayerStatus.loading
        private var musicPlayer: BaselineMusicPlayer? = null


        /**
         * Fetches the shared player instance on the first call and returns the cached reference
         * after that.
         */
        fun getMusicPlayer(): BaselineMusicPlayer? {
            if (musicPlayer == null) {
                musicPlayer = BaselineMusicPlayer.getInstance()
            }
            return musicPlayer
        }

        /**
         * Restores the idle look: it hides the spinner and shows the play icon with the play
         * image, replacing the pause image that the listener sets during playback.
         */
        fun showPlayIcon() {
            playerStatus.run {
                progressBar.visibility = View.GONE
                playIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_white_play)
                }
            }
        }
    }

    inner class LastItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewAllRoot: LinearLayout = itemView.findViewById(R.id.view_all_root)
    }

    // The slot after the last item (or the eighth slot) holds the "view all" row
    override fun getItemViewType(position: Int): Int {
        // With 3 items this is position 3; with 12 items it is position 7, because rows stop at
        // eight.
        return if (position == mList.items.size || position == 7) {
            1
        } else {
            0
        }
    }

    /**
     * For example, 3 items give 4 rows and 7 items give 8 rows. 12 items also give 8 rows, so only
     * positions 0 to 6 show tracks. An empty list still yields one row, the hidden view-all row.
     */
    override fun getItemCount(): Int {
        return if (mList.items.size < maxItemCount) {
            mList.items.size + 1
        } else {
            maxItemCount
        }
    }

    var selectedPosition = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                holder as ItemsViewHolder
                // Type 0 occurs only below both the list size and position 7, so this index is
                // always in range.
                val item = mList.items[position]
                // Every item bound here must be a RingBackToneDTO, or the cast throws.
                item as RingBackToneDTO
                holder.artistName.text = item.primaryArtistName
                holder.trackName.text = item.trackName
                holder.imageView.loadImage(item.primaryImage, 32)
                // Reset because holders are recycled; a row reused from a loading preview would
                // otherwise keep its spinner.
                holder.progressBar.visibility = View.GONE
                // The track area, the store text and the card each get their own listener carrying
                // this adapter, the holder and the position.
                holder.trackLayout.setOnClickListener(
                    ItemPlaybackClickListener(
                        this,
                        holder,
                        position
                    )
                )
                holder.storeItemText.setOnClickListener(ItemPlaybackClickListener(this, holder, position))

                holder.cardView.setOnClickListener(ItemPlaybackClickListener(position, this, holder))

                WidgetUtils.showDownloadCount(
                    holder.downloadCountLayout,
                    holder.downloadCountText,
                    item.displayDownloadCount
                )
            }
            1 -> {
                holder as LastItemViewHolder
                holder.viewAllRoot.setOnClickListener(RowClickListener(position, 2, this, holder))
                // With fewer than eight items every track is already on screen, so the view-all
                // row stays hidden.
                if (mList.items.size < maxItemCount) {
                    holder.viewAllRoot.visibility = View.GONE
                }
            }
            else -> {}
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ItemsViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_search_content_item, parent, false)
                )
            }
            else -> {
                LastItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_search_content_item_view_all, parent, false)
                )
            }
        }
    }
}
