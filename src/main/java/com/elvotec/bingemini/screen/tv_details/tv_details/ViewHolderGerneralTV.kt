package com.elvotec.bingemini.screen.tv_details.tv_details

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.movielist_category.Product

/** A category row of the channel screen; a tap on one of its channels calls onProductClick. */
class ViewHolderGerneralTV(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val movieType: TextView = ViewCompat.requireViewById(itemView, R.id.movieType)
    val recyclerView: RecyclerView = ViewCompat.requireViewById(itemView, R.id.recyclerView)
    var onProductClick: ((Product) -> Unit)? = null
}
