/*
 * Shows a list of PlayerCommonSelectionData rows, each with a title and a radio button whose
 * checked state follows the item's isSelected flag. The adapter holds the current list.
 * updateItems diffs that list against new data, first by id and then by equality of the whole
 * entry. It then swaps the list and dispatches the changes, so only the affected rows rebind. Each
 * row looks up its views lazily, and a tap passes the item and this adapter to the
 * OnSelectionListener, which can then reach getList and updateItems.
 */
package com.zenvotor.noorlibrary.ui.adapter.quran.quranplayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData
import com.zenvotor.noorlibrary.util.dpToPx
import com.zenvotor.noorlibrary.util.gone
import com.google.android.material.imageview.ShapeableImageView

class PlayerCommonSelectionList(
    commonData: ArrayList<PlayerCommonSelectionData>,
    private val callback: OnSelectionListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Replaced as a whole by updateItems. getList returns this same instance, not a copy.
     */
    private var items: ArrayList<PlayerCommonSelectionData> = commonData

    /**
     * Every row uses the item_muezzin layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(
            LayoutIds.item_muezzin, parent, false
        )
        return ViewHolder(v)
    }

    fun updateItems(data: List<PlayerCommonSelectionData>){
        // The diff must run while items still holds the old list, before the swap below.
        val diffCallback = DiffCallback(items, data)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The swap comes before dispatch so that rebinds triggered by the dispatch read the new
        // list.
        items = data as ArrayList<PlayerCommonSelectionData>
        diffResult.dispatchUpdatesTo(this)
    }

    fun getList(): ArrayList<PlayerCommonSelectionData> = items

    /**
     * BaseViewHolder's bind gets only the position, and the holder reads its item from items.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val shapeableImageViewLazy = lazy {
            itemView.findViewById<ShapeableImageView>(ViewIds.shapeableImageView)
        }
        private val titleLazy = lazy {
            itemView.findViewById<AppCompatTextView>(ViewIds.title)
        }
        private val playPauseIconLazy = lazy {
            itemView.findViewById<AppCompatImageView>(ViewIds.icPlayPause)
        }
        private val selectionButtonLazy = lazy {
            itemView.findViewById<RadioButton>(ViewIds.notification_only_btn)
        }
        val shapeableImageView by shapeableImageViewLazy
        val titleView by titleLazy
        val playPauseIcon by playPauseIconLazy
        val selectionButton by selectionButtonLazy

        override fun bind(position: Int) {
            super.bind(position)
            val data = items[position]
            // Rows without an image hide the image view and instead get 8dp of title padding on
            // every side and an 8dp bottom margin. Rows with an image leave these views untouched
            // here.
            if (data.imageurl == null) {
                shapeableImageView.gone()
                titleView.setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
                itemView.layoutParams.apply {
                    (this as? ViewGroup.MarginLayoutParams)?.bottomMargin = 8.dpToPx().toInt()
                }
            }
            // The play/pause icon is hidden on every row.
            playPauseIcon.gone()
            titleView.text = data.title
            selectionButton.isChecked = data.isSelected
            // Reads absoluteAdapterPosition at click time, so the item passed matches the row's
            // current place even after diff moves.
            itemView.setOnClickListener {
                callback.onSelected(items[absoluteAdapterPosition], this@PlayerCommonSelectionList)
            }
        }
    }

    fun interface OnSelectionListener {
        fun onSelected(data: PlayerCommonSelectionData, adapter: PlayerCommonSelectionList)
    }

    /**
     * Used by updateItems. Matching ids mark the same entry, and == on the whole entry decides
     * whether its row must rebind.
     */
    class DiffCallback(
        private val oldList: List<PlayerCommonSelectionData>,
        private val newList: List<PlayerCommonSelectionData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
