/*
 * Lists options as item_common_option rows, each showing the option's icon resource and title.
 * Every tap hands on the tapped option together with the same data object the adapter was built
 * with.
 */
package com.zenvotor.noorlibrary.ui.adapter.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.model.common.OptionList
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import options.OnOptionSelectedListener

/**
 * Options (icon and label); a tap hands the option and [data] to [listener], or without one to the
 * page on screen (AppFragmentHolder) when it is an OnOptionSelectedListener.
 */
class OptionListAdapter(
    private val options: ArrayList<OptionList>,
    private val data: Any?,
    private val listener: OnOptionSelectedListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is what holds the
     * inflated row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_common_option, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        holder.itemView.findViewById<AppCompatImageView>(R.id.optionIcon).setImageResource(option.icon)
        holder.itemView.findViewById<AppCompatTextView>(R.id.optionTitle).text = option.title
        // The receiver is chosen at tap time: the given listener first, else whichever fragment
        // AppFragmentHolder holds then, if that fragment is an OnOptionSelectedListener. With
        // neither, the tap does nothing.
        holder.itemView.setOnClickListener {
            (listener ?: AppFragmentHolder.currentFragment as? OnOptionSelectedListener)?.onOptionSelected(option, data)
        }
    }

    override fun getItemCount(): Int = options.size
}
