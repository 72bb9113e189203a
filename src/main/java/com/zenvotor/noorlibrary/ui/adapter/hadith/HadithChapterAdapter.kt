/*
 * Shows a list of hadith chapters followed by one trailing row, and passes chapter taps to a
 * ChapterCallback. updateChapters replaces the whole list. getItemCount and getItemViewType add
 * the trailing position after the chapters, and the inner holder fills only chapter rows.
 */
package com.zenvotor.noorlibrary.ui.adapter.hadith

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.model.hadith.chapter.Data
import com.zenvotor.noorlibrary.util.dpToPx
import com.zenvotor.noorlibrary.util.formatNumber

class HadithChapterAdapter(private val callback: ChapterCallback) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Backing list that bind reads by position; only updateChapters changes it.
     */
    private val chapters = ArrayList<Data>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_hadith_chapter_by_collection, parent, false)
        return ViewHolder(view)
    }

    /**
     * Copies the given list instead of keeping a reference, then redraws every row because no
     * per-item change is worked out; an empty list still leaves the trailing row.
     */
    fun updateChapters(data: List<Data>) {
        this.chapters.clear()
        this.chapters.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position, getItemViewType(position))
    }

    // One extra item after the chapters
    override fun getItemCount(): Int {
        return chapters.size + 1
    }

    /**
     * With 3 chapters the count is 4: positions 0 to 2 give type 1, and position 3, equal to
     * chapters.size, gives type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (chapters.size == position) 2 else 1
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val countTxtView by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.countTxt) }
        private val nameView by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.name) }
        private val countView by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.count) }

        override fun bind(position: Int, viewtype: Int) {
            super.bind(position, viewtype)
            // Type 2 rows inflate the same layout but skip all of this, so they are left as
            // inflated.
            if (viewtype == 1) {
                val chapter = chapters[position]
                countTxtView.text = formatNumber("${chapter.chapterNo}")
                nameView.text = chapter.name
                val availble =
                    countView.context.getString(StringIds.hadith_chapter_available_count, formatNumber("${chapter.hadithStartNumber}"), formatNumber("${chapter.hadithEndNumber}"))
                countView.text = availble
                // Only the first row gets a 10 dp top gap; the else branch clears it because a
                // recycled holder may have shown position 0 before.
                if (position == 0) {
                    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(10)
                } else {
                    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
                }

                // The listener is set on each bind so it captures the chapter now at this position
                // rather than one from an earlier bind.
                itemView.setOnClickListener {
                    callback.onChapterClick(chapter.chapterNo, chapter.bookId, chapter.name)
                }
            }
        }
    }

}
