/*
 * Shows Binge Original products in a RecyclerView, one item_feature_product card each, reading the
 * list from the OringinalModel given at construction. The list is read through the model on every
 * call, so a null data field gives an empty list instead of a crash. The class is abstract but
 * declares no abstract members, so it is used through a subclass or an object expression.
 */
package com.elvotec.bingemini.screen.bingeoriginal

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.binge_original.OringinalModel
import com.elvotec.bingemini.uitility.AppUtils
import com.squareup.picasso.Picasso

/** The Binge Original products; a tap opens the product's detail screen. */
abstract class BingeOrginalAllCategoryAdapter(
    private val context: Context,
    private val model: OringinalModel
) : RecyclerView.Adapter<BingeOrginalAllCategoryAdapter.ViewHolder>() {

    /**
     * Each view is looked up once; requireViewById throws if the layout lacks the id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: RelativeLayout = ViewCompat.requireViewById(itemView, R.id.tv_layout)
        val titleTv: TextView = ViewCompat.requireViewById(itemView, R.id.title)
        val image: ImageView = ViewCompat.requireViewById(itemView, R.id.image_tv)
        val prime: ImageView = ViewCompat.requireViewById(itemView, R.id.prime_image)
    }

    /**
     * A getter rather than a stored list, so each call reads model.data again.
     */
    private val products get() = model.data?.products.orEmpty()

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feature_product, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.titleTv.text = product.name
        // A free_or_premium of 2 shows the prime badge; 1, the default, or any other value hides
        // it.
        holder.prime.visibility = if (product.free_or_premium == 2) View.VISIBLE else View.GONE
        // The portrait image is preferred over thumb_path. If AppUtils.getImageUrl returns an
        // empty string, it becomes null, and Picasso then shows only the placeholder.
        Picasso.get().load(AppUtils.getImageUrl(product.image_portrait ?: product.thumb_path).ifEmpty { null })
            .placeholder(R.drawable.place_holder_vod).into(holder.image)
        holder.layout.setOnClickListener {
            // Passes the product's id and the label Binge Original to the detail screen.
            AppUtils.openVodDetailActivity(context, product.id, "Binge Original")
        }
    }
}
