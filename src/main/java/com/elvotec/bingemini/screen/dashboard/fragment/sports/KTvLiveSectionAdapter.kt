/*
 * Presents productList as a seemingly endless RecyclerView row: getItemCount reports
 * Integer.MAX_VALUE when the list is non-empty, and getItemViewType and onBindViewHolder reduce
 * every adapter position modulo the list size. onCreateViewHolder sizes each inflated card from
 * the device width, and onBindViewHolder fills it with the product's landscape image, name and
 * genres. It also attaches a ContentClickListener that carries the wrapped index back into
 * itemClickAction, which picks the screen to open from flags on the product. Exceptions are caught
 * throughout, so a failing item leaves a placeholder or partly filled card.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.screen.callbacks.OnRecyclerViewTvItemClick
import com.elvotec.bingemini.screen.movie_details.ActivityVodContentDetail
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class KTvLiveSectionAdapter(
    private val clickListener: OnRecyclerViewTvItemClick,
    private var mContext: Context, var productList: List<Product>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mLayoutManager: LinearLayoutManager? = null
    private var onRecyclerViewTvItemClickListener: OnRecyclerViewTvItemClick = clickListener

    /**
     * Expects pos to be an already wrapped index from onBindViewHolder. The checks run in priority
     * order: is_rabbithole_pack == 1 wins over is_tsports_content == 1, a null is_tsports_content
     * counts as 0, and only then is content_type examined. The trailing boolean is true only when
     * mContext is ActivityVodContentDetail. Any exception, such as an out-of-range index, is
     * swallowed and the click does nothing.
     */
    private fun itemClickAction(pos: Int) {
        try {
            val product: Product = productList.get(pos)
            if (product.is_rabbithole_pack == 1) {
                if (mContext is ActivityVodContentDetail) {
                    AppUtils.openRabbitHolePage(mContext, product.id, product.content_type, true)
                } else {
                    AppUtils.openRabbitHolePage(mContext, product.id, product.content_type, false)
                }
            } else if ((product.is_tsports_content ?: 0) == 1) {
                if (mContext is ActivityVodContentDetail) {
                    // A null tsportsRedirectionUrl skips the call, so a TSports product without a
                    // URL opens nothing.
                    product.tsportsRedirectionUrl?.let {
                        AppUtils.openTSportsPage(
                            mContext, it, true
                        )
                    }
                } else {
                    product.tsportsRedirectionUrl?.let {
                        AppUtils.openTSportsPage(
                            mContext, it, false
                        )
                    }
                }
            } else if (!product.content_type.contains("tv_channel")) {
                if (product.content_type.contains("vod")) {
                    AppUtils.openVodDetailActivity(mContext, product.id, "")
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stores the position given at bind time; since that index is already wrapped, it always
     * points at the product the card shows.
     */
    internal class ContentClickListener(
        private val adapter: KTvLiveSectionAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.itemClickAction(position)
        }
    }

    /**
     * Each product gets its own view type equal to its list index, so holders are only recycled
     * between positions showing the same product. With 5 products, position 12 gives type 2. An
     * exception falls back to type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (productList.isEmpty()) 0
            else position % productList.size
        } catch (e: Exception) {
            0
        }
    }

    override fun onBindViewHolder(itemViewHolder: RecyclerView.ViewHolder, positionN: Int) {
        val viewHolderCategoryItemLayoutBinding: KTvCategoryChipsViewHolder
        val product: Product
        try {
            // With 4 products, adapter position 9 maps to index 1. The whole bind exits early if
            // this, the cast or the lookup fails.
            val position = positionN % productList.size
            viewHolderCategoryItemLayoutBinding = itemViewHolder as KTvCategoryChipsViewHolder
            product = productList[position]
            viewHolderCategoryItemLayoutBinding.contentCardView.setOnClickListener(
                ContentClickListener(
                    this, position
                )
            )
            viewHolderCategoryItemLayoutBinding.rootLayout.setOnClickListener(
                ContentClickListener(
                    this,
                    position
                )
            )
            try {
                product.image_landscape
                // Both network policies skip Picasso's disk and HTTP cache, so images are fetched
                // again on each bind. The placeholder shows while loading and the same drawable
                // replaces a failed load.
                Picasso.get()
                    .load(
                        product.image_landscape
                            ?.let { AppUtils.getImagePath(it) })
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .placeholder(R.drawable.ic_binge_logo_black_landscape)
                    .error(R.drawable.ic_binge_logo_black_landscape)
                    .into(viewHolderCategoryItemLayoutBinding.contentIv)
            } catch (e: Exception) {
                viewHolderCategoryItemLayoutBinding.contentIv.setImageResource(R.drawable.ic_binge_logo_black_landscape)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning here keeps the name and genre step from touching a holder or product that
            // was never assigned.
            return
        }
        try {
            viewHolderCategoryItemLayoutBinding.contentName.text = product.name
            // Stays NOT_APPLICABLE for an empty genre list; otherwise the genres are joined with "
            // | " as the separator.
            var genreStr: String = Constant.NOT_APPLICABLE
            if (!product.genre.isEmpty()) {
                genreStr = AppUtils.convertGenreListToStringWithSeparator(
                    product.genre,
                    " | "
                ).toString()
            }
            viewHolderCategoryItemLayoutBinding.contentGenreTv.text = genreStr
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.viewholder_category_live_section_tv, viewGroup, false)
        val w = AppUtils.getDeviceWidth(mContext)
        // The returned pair is applied to the card as width then height, so every card gets the
        // same size for a given device width.
        val sizeValues = AppUtils.setAspectRatio(w, w, "SIXTEEN_TO_NINE", 0.4)
        val newWidth = sizeValues.first
        val newHeight = sizeValues.second
        val icv = inflate.findViewById<CardView>(R.id.content_image_cv)
        icv.layoutParams.width = newWidth
        icv.layoutParams.height = newHeight
        val clContainer = inflate.findViewById<ConstraintLayout>(R.id.item_movie_cl)
        if (clContainer != null) {
            try {
                val screenWidth = AppUtils.getDeviceWidth(mContext)
                // The container takes 80% of the screen width, for example 1080 px becomes 864. A
                // non-positive width falls back to MATCH_PARENT.
                clContainer.layoutParams.width =
                    if (screenWidth > 0) (screenWidth * 0.8).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
            } catch (e: Exception) {
                e.printStackTrace()
                clContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        return KTvCategoryChipsViewHolder(inflate)
    }

    // Effectively endless list; positions wrap around productList
    override fun getItemCount(): Int {
        return if (productList.isEmpty()) 0 else Integer.MAX_VALUE
    }

    /**
     * Looks up every child view once at inflation, so binding only sets content on cached
     * references.
     */
    class KTvCategoryChipsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rootLayout: ConstraintLayout = itemView.findViewById(R.id.item_movie_cl)
        var contentIv: ImageView = itemView.findViewById(R.id.content_iv)
        var contentName: TextView = itemView.findViewById(R.id.content_name_tv)
        var contentCardView: CardView = itemView.findViewById(R.id.content_image_cv)
        var contentGenreTv: TextView = itemView.findViewById(R.id.content_genre_tv)
    }
}
