/*
 * Shows each surah name as a plain TextView with padding, one per row. Tapping a row passes that
 * row's name to onSelected.
 */
package com.zenvotor.noorlibrary.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Surah names to pick from in a dialog; a tap hands the name to onSelected. */
class SurahListAdapter(
    private val surahNames: List<String>,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<SurahListAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = surahNames.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = surahNames[position]
        holder.textView.text = name
        // Set again on every bind, so a recycled view reports the name it shows now, not the one
        // it was created with.
        holder.textView.setOnClickListener { onSelected(name) }
    }
}
