/*
 * Adapter for a one-row list showing a product's name, its genres and a toggle for the customer's
 * list; the subclass supplies the add and remove calls. A tap calls one of them based on the
 * current is_wishlist flag, flips that flag on the shared model, then rebinds row 0 so the icon's
 * selected state follows the new value.
 */
package com.elvotec.bingemini.screen.movie_details

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel

/**
 * The detail screen's one row: the product's name and genres, and the button that adds it to or
 * removes it from the customer's list.
 */
abstract class ContentDetailRVAdapter(
    private val context: Context,
    var contentDetails: ProductDetailsModel
) : RecyclerView.Adapter<ContentDetailRVAdapter.ViewHolder>() {

    abstract fun removeFromVodMyList(contentDetails: ProductDetailsModel)

    abstract fun saveMyList(productDetailsModel: ProductDetailsModel)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = ViewCompat.requireViewById(itemView, R.id.contentNameTv)
        val genre: TextView = ViewCompat.requireViewById(itemView, R.id.contentGenreTv)
        val myList: ImageView = ViewCompat.requireViewById(itemView, R.id.myListIv)
    }

    /**
     * Always exactly one row, so onBindViewHolder ignores position.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_content_detail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = contentDetails.product
        holder.name.text = product.name
        // Null genres give an empty line; the genres Drama and Crime read "Drama | Crime".
        holder.genre.text = product.genres.orEmpty().joinToString(" | ") { it.name }
        holder.myList.isSelected = product.is_wishlist
        holder.myList.setOnClickListener {
            if (product.is_wishlist) removeFromVodMyList(contentDetails) else saveMyList(contentDetails)
            // Flipped locally once the abstract call returns; the rebind below reads the new
            // value.
            product.is_wishlist = !product.is_wishlist
            notifyItemChanged(0)
        }
    }
}
