/*
 * Shows a RecyclerView list of dashboard Item rows. Each row has a surah id, a name, a meaning
 * with a verse count, and a three-digit row number. The rows live in surahList: updateData diffs
 * it against the incoming list with PopularSurahDiffCallback, then swaps the new list in, and
 * ViewHolder.bind reads surahList by position. A row click converts its Item with toData and
 * passes it to the SurahCallBack taken from AppFragmentHolder when the adapter was built.
 */
package com.zenvotor.noorlibrary.ui.adapter.quran

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.callbacks.SurahCallBack
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.toData
import com.zenvotor.noorlibrary.util.toLocalDigits

class PopularSurahAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * The callback is read once, when the adapter is built. If the current fragment is not a
     * SurahCallBack at that moment, row clicks do nothing, even if the fragment changes later.
     */
    private val callback: SurahCallBack? =
        if (AppFragmentHolder.currentFragment != null && AppFragmentHolder.currentFragment is SurahCallBack)
            AppFragmentHolder.currentFragment as SurahCallBack
        else null
    /**
     * Backing list read by bind, the click handler and getItemCount; replace it through updateData
     * so the RecyclerView is told what changed.
     */
    var surahList = arrayListOf<Item>()

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // create a new view
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_quran_popular_surah, parent, false)
        return ViewHolder(adapterLayout)
    }

    fun updateData(data: List<Item>) {
        val diffCallback = PopularSurahDiffCallback(surahList, data)
        val diff = DiffUtil.calculateDiff(diffCallback)
        // The diff is computed while surahList still holds the old rows, and the swap happens
        // before dispatch, so the adapter already reports the new size when the change events
        // arrive; the caller must pass an ArrayList, since the list is cast to one.
        surahList = data as ArrayList<Item>
        diff.dispatchUpdatesTo(this)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val surahCount by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.surahCount) }
        private val surahName by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.surahName) }
        private val surahSub by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.surahSub) }
        private val arbSurah by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.arbSurah) }

        override fun bind(position: Int, viewType: Int) {
            super.bind(position)
            // number is the one-based row position, not the surah id, and feeds only the padded
            // label.
            val number = position + 1
            surahCount.text = surahList[position].surahId.toString().toLocalDigits()
            surahName.text = surahList[position].mText
            // Pads to three digits: row 7 gives "007", row 42 gives "042", and row 114 stays
            // "114".
            arbSurah.text =
                "${if (number < 10) "0" else ""}${if (number < 100) "0" else ""}$number"
            surahSub.text =
                surahSub.context.resources.getString(
                    StringIds.quran_popular_surah_ayat,
                    surahList[position].meaning + " \u2022 ",
                    surahList[position].eCount.toString().toLocalDigits()
                )

            itemView.setOnClickListener {
                // The position is read when the click happens, not at bind, so a row moved by a
                // later diff opens its current item; NO_POSITION, as during removal, is ignored.
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION)
                    callback?.onSurahClick(surahList[currentPosition].toData())
            }
        }
    }

    inner class PopularSurahDiffCallback(
        private val oldList: List<Item>,
        private val newList: List<Item>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows are the same item when their ids match; equal ids with unequal Items are redrawn in
         * place rather than moved.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position, getItemViewType(position))
    }

    override fun getItemCount(): Int = surahList.size
}
