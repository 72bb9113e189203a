/*
 * Shows a horizontal list of channel tiles. Each bind loads the thumbnail with Picasso, marks the
 * tile selected when its id matches ActivityTvPlayerClearKeyDrm.product, and routes a tap to the
 * subclass's loadAnotherTV.
 */
package com.elvotec.bingemini.screen.tv_details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.databinding.ItemSuggestedTvBinding
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.uitility.AppUtils
import com.squareup.picasso.Picasso

/** Channel tiles; the one playing now is marked. A tap hands the channel to loadAnotherTV. */
abstract class SuggestedListAdapter(
    private val context: Context,
    private val products: List<Product>
) : RecyclerView.Adapter<SuggestedListAdapter.ViewHolder>() {

    /**
     * The subclass decides what a tapped channel does.
     */
    abstract fun loadAnotherTV(product: Product)

    class ViewHolder(val binding: ItemSuggestedTvBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSuggestedTvBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        // Picasso rejects an empty path but accepts null and shows the placeholder, so the empty
        // string from getImageUrl becomes null.
        Picasso.get().load(AppUtils.getImageUrl(product.thumb_path).ifEmpty { null })
            .placeholder(R.drawable.place_holder_vod).into(holder.binding.banner)
        // Holders are reused, so the selection state is set on every bind.
        holder.binding.root.isSelected = isPlaying(product)
        holder.binding.root.setOnClickListener { loadAnotherTV(product) }
    }

    /**
     * Reading ActivityTvPlayerClearKeyDrm.product before it was set throws
     * UninitializedPropertyAccessException; that case counts as nothing playing.
     */
    private fun isPlaying(product: Product): Boolean = try {
        ActivityTvPlayerClearKeyDrm.product.id == product.id
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
}
