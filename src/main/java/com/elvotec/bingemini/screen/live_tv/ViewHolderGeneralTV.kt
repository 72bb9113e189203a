/*
 * Holds one category row's views: a title text and a nested RecyclerView of channels, both found
 * once when the holder is built.
 */
package com.elvotec.bingemini.screen.live_tv

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R

/** A category row: its name over its channels. */
class ViewHolderGeneralTV(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * requireViewById throws at once if the inflated layout lacks this id.
     */
    val movieType: TextView = ViewCompat.requireViewById(itemView, R.id.movieType)
    val recyclerView: RecyclerView = ViewCompat.requireViewById(itemView, R.id.recyclerView)
}
