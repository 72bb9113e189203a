/*
 * Binds dashboard Items into item_quranic_v2 cards. Each card has a banner built from
 * contentBaseUrl and imageurl1, with its aspect chosen from featureSize. Each of its title, middle
 * and subtitle texts and its button is shown or hidden by whether its text is empty. Play and live
 * icons are toggled per item. onBindViewHolder hands all work to ViewHolder.bind. A click notifies
 * the optional ItemClickListener first and then the optional DashboardCallback.
 */
package com.zenvotor.noorlibrary.ui.adapter.podcast

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.callbacks.DashboardCallback
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.util.ImageBinder
import com.zenvotor.noorlibrary.util.dp
import com.zenvotor.noorlibrary.util.gone
import com.zenvotor.noorlibrary.util.reset
import com.zenvotor.noorlibrary.util.setVisible
import com.zenvotor.noorlibrary.util.show
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import listener.ItemClickListener

class LivePodcastRecentAdapter(
    private val items: List<Item>,
    private val isShowPlayIcon: Boolean = false,
    private var callback: ItemClickListener? = null,
    private var dashbCallback: DashboardCallback? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Child views are resolved lazily, so each findViewById runs once per holder and the result is
     * reused across rebinds.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val banner by lazy { itemView.findViewById<AppCompatImageView>(ViewIds.banner) }
        private val textContent by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.textContent) }
        private val subContent by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.subContent) }
        private val midContent by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.midContent) }
        private val progress by lazy { itemView.findViewById<LinearProgressIndicator>(ViewIds.progress) }
        private val mainBtn by lazy { itemView.findViewById<MaterialButton>(ViewIds.mainBtn) }
        private val icPlay by lazy { itemView.findViewById<AppCompatImageView>(ViewIds.icPlay) }
        private val icLive by lazy { itemView.findViewById<AppCompatImageView>(ViewIds.icLive) }
        private val footer by lazy { itemView.findViewById<ConstraintLayout>(ViewIds.footer) }

        override fun bind(position: Int) {
            super.bind(position)
            val item = items[position]
            // The play icon appears when the adapter-wide flag is set or the item is a video.
            icPlay.setVisible(isShowPlayIcon || item.isVideo)
            icLive.setVisible(item.isLive)

            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = dp(0)
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = dp(8)

            banner.reset()
            // isWide is true for "16x9" or an empty featureSize. A null featureSize becomes "null"
            // through toString(), so it is neither wide nor square, unless it is "1x1".
            ImageBinder.bind(
                imageView = banner,
                url = "${item.contentBaseUrl}/${item.imageurl1}",
                isWide = item.featureSize == "16x9" || item.featureSize.toString().isEmpty(),
                isSquare = item.featureSize == "1x1"
            )
            progress.hide()
            textContent.text = item.itemTitle
            midContent.text = item.itemMidContent
            subContent.text = item.itemSubTitle
            // Titles are limited to one line with a trailing ellipsis.
            textContent.maxLines = 1
            textContent.ellipsize = TextUtils.TruncateAt.END

            // A null title fails the == true check and counts as present. Hiding the title also
            // hides the footer.
            if (item.itemTitle?.isEmpty() == true) {
                textContent.gone()
                footer.gone()
            } else {
                textContent.show()
                footer.show()
            }
            // Calling toString() on a null text gives "null", which is not empty, so null
            // subtitles, middle texts and button texts are treated as present and shown.
            if (item.itemSubTitle.toString().isEmpty()) subContent.gone() else subContent.show()
            if (item.itemMidContent.toString().isEmpty()) midContent.gone() else midContent.show()
            if (item.itemBtnText.toString().isNotEmpty()) {
                mainBtn.text = item.itemBtnText
                mainBtn.show()
            } else mainBtn.gone()

            // Bottom padding goes to the lowest visible text view when no button is shown
            if (mainBtn.visibility != View.VISIBLE && subContent.visibility == View.VISIBLE) {
                subContent.setPadding(0, dp(2), 0, dp(10))
            } else if (subContent.visibility != View.VISIBLE && mainBtn.visibility != View.VISIBLE && midContent.visibility == View.VISIBLE) {
                midContent.setPadding(0, dp(2), 0, dp(10))
            } else if (subContent.visibility != View.VISIBLE && mainBtn.visibility != View.VISIBLE && midContent.visibility != View.VISIBLE && textContent.visibility == View.VISIBLE) {
                textContent.setPadding(0, dp(2), 0, dp(10))
            }

            // Safe calls skip the contentType!! evaluation when dashbCallback is null. When
            // dashbCallback is set, contentType must be non-null.
            itemView.setOnClickListener {
                callback?.onItemClick(item)
                dashbCallback?.navigateToContent(item.contentType!!, item)
            }
        }
    }

    /**
     * Every row uses the same layout, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.item_quranic_v2, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
