package net.solroza.airtelsc.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Holder for a row that shows nothing (an unknown item type). */
class EmptyViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
