/*
 * Holds the three views of a sports category row, found once when the holder is built;
 * requireViewById throws if the layout lacks any of them.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R

/** A category row: name, "more" link and the products. */
class ViewHolderForGeneral(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val movieType: TextView = ViewCompat.requireViewById(itemView, R.id.movieType)
    val moreTextView: TextView = ViewCompat.requireViewById(itemView, R.id.moreTextView)
    val recyclerView: RecyclerView = ViewCompat.requireViewById(itemView, R.id.recyclerView)
}
