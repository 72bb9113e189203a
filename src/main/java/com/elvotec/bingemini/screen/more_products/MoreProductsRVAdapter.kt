/*
 * Shows a paged list of Product items for one category as tappable image tiles. Paging supplies
 * the items, and DataDifferntiator tells it which rows can be kept. Rows are made by getInstance
 * and filled by bind. bind sets the badge icons, loads the square image with Picasso and attaches
 * a click handler. The click handler sends the user to one of three AppUtils screens, and the
 * constructor's categoryName reaches that handler through bind.
 */
package com.elvotec.bingemini.screen.more_products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.uitility.AppUtils
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class MoreProductsRVAdapter(context: Context,
                            val categoryName:String) :
    PagingDataAdapter<Product, RecyclerView.ViewHolder>(DataDifferntiator) {

    val mContext = context

    /**
     * getItem can return null for a row that is not loaded yet; bind accepts that. The cast holds
     * because onCreateViewHolder only creates MoreProductsItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MoreProductsItemViewHolder).bind(mContext,getItem(position),categoryName)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MoreProductsItemViewHolder.getInstance(parent)
    }

    /**
     * Rows are matched by id, so a product whose id is unchanged keeps its row. Whether the row is
     * redrawn then depends on Product's equals.
     */
    object DataDifferntiator : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }
    class MoreProductsItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val ivProduct: ImageView = itemView.findViewById(R.id.banner)
        private var prime:ImageView =itemView.findViewById(R.id.prime)
        private var ivSonyLivPlaceHolder : ImageView = itemView.findViewById(R.id.iv_sony_liv_placeholder)
        private var ivLive:ImageView=itemView.findViewById(R.id.iv_live)


        /**
         * The click listener is set before the null check, so a null item still gets a listener,
         * but onProductClick ignores a null product. Any exception is only printed, which can
         * leave the row partly bound.
         */
        fun bind(mainContext: Context, item: Product?,categoryName:String) {
            try {
                ivProduct.setOnClickListener {
                    onProductClick(
                        product = item,
                        holder = this@MoreProductsItemViewHolder,
                        categoryName = categoryName
                    )
                }

                if (item!=null) {

                    // For example, free_or_premium 0 with an empty sonyId shows prime and hides
                    // the Sony placeholder. With a non-empty sonyId the two are swapped. A value
                    // of 1 hides both.
                    if (item.free_or_premium == 1) {
                        prime.visibility = View.INVISIBLE
                        ivSonyLivPlaceHolder.visibility = View.INVISIBLE
                    } else {
                        if (item.sonyId.isNullOrEmpty()) {
                            ivSonyLivPlaceHolder.visibility = View.GONE
                            prime.visibility = View.VISIBLE

                        } else {
                            ivSonyLivPlaceHolder.visibility = View.VISIBLE
                            prime.visibility = View.GONE

                            // ivLive only changes on this path and only when isLive is non-null.
                            // On every other path it keeps whatever visibility this reused holder
                            // already had.
                            if (item.isLive != null) {
                                if (item.isLive == true) {
                                    ivLive.visibility = View.VISIBLE

                                } else {
                                    ivLive.visibility = View.GONE
                                }
                            }

                        }


                    }

                    // A null image_square passes a null path, which shows the placeholder. The two
                    // network policies skip reading and writing the disk cache, so each bind
                    // fetches the image again.
                    Picasso.get()
                        .load(item.image_square?.let { AppUtils.getImagePath(it) })
                        .placeholder(R.drawable.place_holder_vod)
                        .error(R.drawable.place_holder_vod)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .into(ivProduct)

                }
            }catch (e: Exception){
                e.printStackTrace()
            }


        }



        companion object{
            fun getInstance(parent:ViewGroup):MoreProductsItemViewHolder{
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_genre_product_section, parent, false)
                return MoreProductsItemViewHolder(view)
            }
            /**
             * Checks are made in order: a rabbithole pack first, then T Sports content (a null
             * flag counts as 0), and otherwise the VOD detail page with categoryName. T Sports
             * content with no redirection URL does nothing. The context comes from the image view.
             */
            private fun onProductClick(product: Product?,
                                       holder: MoreProductsItemViewHolder,
                                       categoryName:String){
                product?.let {
                    if (product.is_rabbithole_pack == 1) {
                        AppUtils.openRabbitHolePage(
                            context = holder.ivProduct.context,
                            id = product.id,
                            type = "vod",
                            shouldFinish = false
                        )
                    }
                    else {
                        if ((product.is_tsports_content ?: 0) == 1) {
                            product.tsportsRedirectionUrl?.let { tsports_redirection_url ->
                                AppUtils.openTSportsPage(
                                    context = holder.ivProduct.context,
                                    redirectionLink = tsports_redirection_url,
                                    shouldFinish = false
                                )
                            }

                        } else {
                            AppUtils.openVodDetailActivity(
                                context = holder.ivProduct.context,
                                id = product.id,
                                category = categoryName
                            )
                        }
                    }
                }
            }
        }
    }

}
