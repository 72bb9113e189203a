package com.zenvotor.noorlibrary.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that binds itself. Adapters call the form they need (with or without the view type);
 * a row overrides that one.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(position: Int) {}

    open fun bind(position: Int, viewtype: Int) {}

    open fun onBind(position: Int) {}

    open fun onBind(position: Int, viewType: Int) {}
}
