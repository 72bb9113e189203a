/*
 * Lists juz rows that setData fills and the holder binds by position. A tap sends the row's Data
 * to a JuzCallBack. That callback is the fragment that AppFragmentHolder held when the adapter was
 * created. If that fragment is not a JuzCallBack, rows still show but taps do nothing.
 */
package com.zenvotor.noorlibrary.ui.adapter.quran

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.model.quranv2.paralist.Data
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.toLocalDigits

/** A page that opens a tapped juz. */
interface JuzCallBack {
    fun openJuz(juz: Data)
}

/** The juz (paras), one row each; a tap opens it through the page on screen when the adapter was built. */
class JuzAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Read once at construction, so a later change of the current fragment does not change where
     * taps go.
     */
    private val callback: JuzCallBack? = AppFragmentHolder.currentFragment as? JuzCallBack

    private var juzs: List<Data> = emptyList()

    /**
     * Replaces the whole list and rebinds every row; there is no partial update.
     */
    fun setData(data: List<Data>) {
        juzs = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_quran_popular_surah, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = juzs.size

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val surahCount = itemView.findViewById<AppCompatTextView>(ViewIds.surahCount)
        private val surahName = itemView.findViewById<AppCompatTextView>(ViewIds.surahName)
        private val surahSub = itemView.findViewById<AppCompatTextView>(ViewIds.surahSub)

        override fun bind(position: Int) {
            val juz = juzs[position]
            // The number and the first verse key both go through toLocalDigits before they are
            // shown.
            surahCount.text = juz.juzNumber.toString().toLocalDigits()
            surahName.text = juz.name
            surahSub.text = juz.firstVerseKey.toLocalDigits()
            // The position is read when the tap happens, not when the row is bound, so the tap
            // opens the juz that is at that row now.
            itemView.setOnClickListener { callback?.openJuz(juzs[absoluteAdapterPosition]) }
        }
    }
}
