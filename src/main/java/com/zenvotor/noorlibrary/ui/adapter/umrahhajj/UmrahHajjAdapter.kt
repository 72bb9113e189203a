/*
 * Lists Umrah registrations in the platform's two-line list item. The first line holds the name
 * and passport number, and the second holds the package id and payment status. The list is fixed
 * at construction.
 */
package com.zenvotor.noorlibrary.ui.adapter.umrahhajj

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjPersonalPostModel

/** The user's Umrah registrations with their payment status. */
class UmrahHajjAdapter(private val items: List<UmrahHajjPersonalPostModel>) :
    RecyclerView.Adapter<UmrahHajjAdapter.Holder>() {

    /**
     * Holds the inflated row as a ViewGroup, so binding can find android.R.id.text1 and text2
     * inside it.
     */
    class Holder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false) as ViewGroup
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // listOfNotNull drops missing fields, so the two-space separator appears only between
        // present values. For example, name "A" with a null passport shows just "A", and two nulls
        // show an empty line.
        holder.view.findViewById<TextView>(android.R.id.text1).text =
            listOfNotNull(item.name, item.passportNo).joinToString("  ")
        holder.view.findViewById<TextView>(android.R.id.text2).text =
            listOfNotNull(item.umrahPackageId, item.paymentStatus).joinToString("  ")
    }
}
