/*
 * Binds a list of strings to the platform's single-line list item. On a tap, it calls onClick with
 * the row's position, and by default that does nothing.
 */
package com.zenvotor.noorlibrary.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One text line per entry; a tap hands the entry's position to onClick. */
internal class TextListAdapter(
    private val lines: List<String>,
    private val onClick: (Int) -> Unit = {},
) : RecyclerView.Adapter<TextListAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount(): Int = lines.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = lines[position]
        // bindingAdapterPosition is read at tap time, so it matches the row's current place in
        // this adapter. RecyclerView returns NO_POSITION (-1) for a row that is no longer bound.
        holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
