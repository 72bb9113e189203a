/*
 * Lays out the Ramadan list in one adapter with two view types: a header at position 0, then one
 * row per fast time, then one row per dua. Every bind maps the position against the lists as they
 * are at that moment, so the counts follow whatever the setters last stored. The setters only
 * replace fields, so a redraw needs a notify call after them, and reset is one such call.
 */
package com.zenvotor.noorlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.model.roza.IfterAndSehriTime
import com.zenvotor.noorlibrary.model.roza.RamadanTimeResponse
import com.zenvotor.noorlibrary.ui.fragments.DivisionPicker

/**
 * The Ramadan page: a header with the division (tapping it asks divisionPicker for another one)
 * and today's sehri and iftar, then one row per fast day, then the duas.
 */
class RozaInformationAdapter(
    private val divisionPicker: DivisionPicker,
    private val duaList: List<Literature>,
    private var fastTimes: MutableList<RamadanTimeResponse.Data.FastTime>,
    private var timings: List<IfterAndSehriTime>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setDivision is called; while it is null, the header keeps the text its
     * layout was inflated with.
     */
    private var division: String? = null

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setDivision(division: String) {
        this.division = division
    }

    fun setFastTimes(fastTimes: MutableList<RamadanTimeResponse.Data.FastTime>) {
        this.fastTimes = fastTimes
    }

    fun setTimings(timings: List<IfterAndSehriTime>?) {
        this.timings = timings
    }

    /** Drops the recycled views' state before a full refresh. */
    fun reset() {
        // Reports every current row as removed, with itemCount counted from the lists as they are
        // now.
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else ROW

    /**
     * One header, plus one row per fast day, plus one per dua. For example, 30 fast days and 5
     * duas give 36 rows.
     */
    override fun getItemCount(): Int = 1 + fastTimes.size + duaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            if (viewType == HEADER) inflater.inflate(LayoutIds.layout_roza_header, parent, false)
            else inflater.inflate(android.R.layout.simple_list_item_2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position == 0) {
            // Today's sehri and iftar come from the first timing; with null or empty timings, both
            // show as empty text.
            val today = timings?.firstOrNull()
            view.findViewById<AppCompatTextView>(ViewIds.tvDivision).apply {
                division?.let { text = it }
                // Passes the header view to the picker so it can show its division list from
                // there.
                setOnClickListener { divisionPicker.showDivisionList(view) }
            }
            view.findViewById<AppCompatTextView>(ViewIds.tvSehriTime).text = today?.sehri.orEmpty()
            view.findViewById<AppCompatTextView>(ViewIds.tvIftarTime).text = today?.iftar.orEmpty()
            return
        }
        val line1 = view.findViewById<TextView>(android.R.id.text1)
        val line2 = view.findViewById<TextView>(android.R.id.text2)
        // Skips the header. With 30 fast days, position 1 gives index 0, the first day, and
        // position 31 gives index 30, which falls past the days to the first dua.
        val index = position - 1
        if (index < fastTimes.size) {
            val day = fastTimes[index]
            // Joins only the non-null parts, so day 3 with no date shows just "3". Sehri and iftar
            // below are joined with " - " the same way.
            line1.text = listOfNotNull(day.day?.toString(), day.date).joinToString("  ")
            line2.text = listOfNotNull(day.sehri, day.iftar).joinToString("  -  ")
        } else {
            val dua = duaList[index - fastTimes.size]
            line1.text = dua.title.orEmpty()
            line2.text = dua.text.orEmpty()
        }
    }

    private companion object {
        const val HEADER = 0
        const val ROW = 1
    }
}
