/*
 * Shows the surahs of the dashboard patches as one flat list. It builds the list once, in the
 * constructor, by taking each patch's items in order and turning each one into a surah with
 * toData. Each row shows the number, the name, a zero-padded number, and the meaning with the ayat
 * count. A tap goes to the SurahCallBack that was the current fragment at construction.
 */
package com.zenvotor.noorlibrary.ui.adapter.quran

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.callbacks.SurahCallBack
import com.zenvotor.noorlibrary.model.dashboard.Data
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.toData
import com.zenvotor.noorlibrary.util.toLocalDigits

/**
 * The Quran home: the surahs of its patches, one row each in patch order. A tap opens the surah
 * through the page on screen when the adapter was built (openSurah).
 */
class SurahAdapter2(patches: List<Data>?) : RecyclerView.Adapter<BaseViewHolder>() {
    private val callback: SurahCallBack? = AppFragmentHolder.currentFragment as? SurahCallBack

    /**
     * A null patch list or a null items list adds nothing. For example, patches A (2 items) and B
     * (3 items) give 5 rows: A's two come first, then B's three. The list never changes after
     * construction.
     */
    private val surahs = patches.orEmpty().flatMap { it.items.orEmpty() }.map { it.toData() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_quran_popular_surah, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = surahs.size

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val surahCount = itemView.findViewById<AppCompatTextView>(ViewIds.surahCount)
        private val surahName = itemView.findViewById<AppCompatTextView>(ViewIds.surahName)
        private val arbSurah = itemView.findViewById<AppCompatTextView>(ViewIds.arbSurah)
        private val surahSub = itemView.findViewById<AppCompatTextView>(ViewIds.surahSub)

        override fun bind(position: Int) {
            val surah = surahs[position]
            surahCount.text = surah.surahId.toString().toLocalDigits()
            surahName.text = surah.surahName
            // Pads the number to three digits: 7 becomes "007" and 114 stays "114". These digits
            // are not localised, unlike surahCount.
            arbSurah.text = surah.surahId.toString().padStart(3, '0')
            // The meaning is followed by " • " and becomes the first format argument. The
            // localised ayat count is the second argument of quran_popular_surah_ayat.
            surahSub.text = surahSub.context.resources.getString(
                StringIds.quran_popular_surah_ayat,
                surah.surahNameMeaning + " \u2022 ",
                surah.totalAyat.toLocalDigits()
            )
            // Uses the row's position at tap time. Nothing happens if the current fragment was not
            // a SurahCallBack when the adapter was built.
            itemView.setOnClickListener { callback?.openSurah(surahs[absoluteAdapterPosition]) }
        }
    }
}
