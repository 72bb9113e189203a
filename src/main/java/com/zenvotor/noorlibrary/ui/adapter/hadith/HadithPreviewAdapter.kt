/*
 * Shows a chapter's hadiths as one growing list: addItems appends each page to the end of the held
 * items, and the adapter announces only the new range to RecyclerView. onBindViewHolder copies
 * five fields of a Data into the row's text views. A null field shows as an empty text, so a
 * partly filled hadith still binds.
 */
package com.zenvotor.noorlibrary.ui.adapter.hadith

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.model.hadith.preview.Data

/** The hadiths of a chapter, page after page as addItems brings them. */
class HadithPreviewAdapter : RecyclerView.Adapter<HadithPreviewAdapter.Holder>() {

    private val items = ArrayList<Data>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Announcing only the inserted range leaves rows already on screen as they are. For example,
     * with 20 items held, adding 10 calls notifyItemRangeInserted(20, 10). An empty list inserts
     * nothing.
     */
    fun addItems(data: List<Data>) {
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_hadith_preview, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // hadithNo is turned into text only when it is present; null gives an empty string rather
        // than "null".
        view.findViewById<TextView>(ViewIds.tvHadithNo).text = item.hadithNo?.toString().orEmpty()
        view.findViewById<TextView>(ViewIds.tvArabic).text = item.textInArabic.orEmpty()
        view.findViewById<TextView>(ViewIds.tvNarrator).text = item.narrator.orEmpty()
        view.findViewById<TextView>(ViewIds.tvText).text = item.text.orEmpty()
        view.findViewById<TextView>(ViewIds.tvReference).text = item.reference.orEmpty()
    }
}
