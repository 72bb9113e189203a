/*
 * Holds one category row of the Binge Original list and, through ContentListHolder, fills the
 * row's horizontal product strip. setDataInfo builds a fresh horizontal LinearLayoutManager and
 * XMovieAdapter on each call and passes the category along.
 */
package com.elvotec.bingemini.screen.bingeoriginal

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.category_all.Category
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.screen.movie_details.ContentListHolder
import com.elvotec.bingemini.screen.movie_details.XMovieAdapter

/** A category row: name, "more" link and the products. */
class ViewHolderForGereral(itemView: View) : RecyclerView.ViewHolder(itemView), ContentListHolder {
    /**
     * The views are found once; a missing id throws when the holder is built.
     */
    val movieType: TextView = ViewCompat.requireViewById(itemView, R.id.movieType)
    val moreTextView: TextView = ViewCompat.requireViewById(itemView, R.id.moreTextView)
    val recyclerView: RecyclerView = ViewCompat.requireViewById(itemView, R.id.recyclerView)

    override fun setDataInfo(category: Category, data: ProductListFromCategory?, context: Context) {
        // A null answer, data or product list leaves the row unchanged, including any earlier
        // adapter.
        val products = data?.data?.products ?: return
        // Set again on each call because a recycled holder reuses this view.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = XMovieAdapter(context, products, category)
    }
}
