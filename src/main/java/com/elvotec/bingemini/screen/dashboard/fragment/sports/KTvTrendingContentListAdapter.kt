/*
 * Drives a looping horizontal carousel of products: getItemCount reports Int.MAX_VALUE for any
 * non-empty list, and every adapter position is folded back to a product index with position %
 * productList.size. The caller reports the current middle position through setCenterPosition,
 * which stores it and posts a full refresh. On rebind, only the item whose folded index matches
 * the folded center shows its name, genre and maturity text. Tapping an item routes to a
 * rabbit-hole page, a sports page, live TV or a VOD detail screen, chosen by the product's flags
 * and content type. Exceptions in binding, clicking and centering are caught and ignored.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.screen.callbacks.OnRecyclerViewTvItemClick
import com.elvotec.bingemini.screen.live_tv.TVUtility
import com.elvotec.bingemini.screen.movie_details.ActivityVodContentDetail
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * mContext is both the context used to open each destination and the value checked to see whether
 * the carousel sits inside ActivityVodContentDetail.
 */
class KTvTrendingContentListAdapter(
    private val clickListener: OnRecyclerViewTvItemClick?,
    private var mContext: Context,
    var productList: List<Product>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Raw adapter position of the middle item, only ever compared modulo productList.size. The
     * initial -1 gives -1 % size == -1 in Kotlin, which no non-negative folded position can equal,
     * so no item shows its details until setCenterPosition is first called.
     */
    private var centerPosition: Int = -1
    /**
     * Main-thread handler used to defer notifyDataSetChanged to a later message instead of running
     * it inside the caller's current call.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var mLayoutManager: LinearLayoutManager? = null

    class KTvCategoryChipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootLayout: RelativeLayout = itemView.findViewById(R.id.rootView)
        var bannerIv: ImageView = itemView.findViewById(R.id.banner)
        var contentNameTv: TextView = itemView.findViewById(R.id.content_name_tv)
        var contentReleaseYearTv: TextView = itemView.findViewById(R.id.content_release_year_tv)
        var contentSeparatorTv: TextView = itemView.findViewById(R.id.content_separator_tv)
        var contentGenreTv: TextView = itemView.findViewById(R.id.content_genre_tv)
        var maturityLevelTv: TextView = itemView.findViewById(R.id.maturityTv)
        var primeIv: ImageView = itemView.findViewById(R.id.prime)
        var sonyLivPlaceholderIv: ImageView = itemView.findViewById(R.id.iv_sony_liv_placeholder)
    }

    /**
     * Every cell gets the same width and banner height, both computed from the device width
     * through AppUtils.setAspectRatio. The returned pair's first value sets the item width and its
     * second sets the banner card height.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_tv_trending_content_for_carousel_view, viewGroup, false)
        val deviceWidth = AppUtils.getDeviceWidth(mContext)
        val size = AppUtils.setAspectRatio(deviceWidth, deviceWidth, "ONE_TO_ONE", 0.4)
        view.rootView.layoutParams.width = size.first
        view.findViewById<CardView>(R.id.banner_1).layoutParams.height = size.second
        return KTvCategoryChipsViewHolder(view)
    }

    /**
     * Returning the folded index makes each product its own view type, so a holder is only reused
     * for the same product. With 4 products, positions 2, 6 and 10 all get type 2, and an empty
     * list yields type 0.
     */
    override fun getItemViewType(position: Int): Int {
        var _position = 0
        try {
            if (productList.isNotEmpty())
                _position = position % productList.size
        } catch (e: Exception) {
        }
        return _position
    }

    override fun onBindViewHolder(itemViewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            val itemViewHolder1 = itemViewHolder as KTvCategoryChipsViewHolder
            // Folds the position to a product index; position 13 with 5 products gives 3. An empty
            // list would divide by zero here, but getItemCount is then 0, so no binding happens.
            val i = position % productList.size
            val productModel = productList[i]

            // The listener captures the folded index, so clicks resolve against productList rather
            // than the huge adapter position.
            itemViewHolder1.rootLayout.setOnClickListener { itemClickAction(i) }
            // A null thumb path gives Picasso a null path, which shows the placeholder. NO_CACHE
            // and NO_STORE make Picasso neither read nor write its disk cache for this image.
            Picasso.get().load(productModel?.thumb_path?.let { AppUtils.getImagePath(it) })
                    .placeholder(R.drawable.ic_binge_logo_black_landscape)
                    .error(R.drawable.ic_binge_logo_black_landscape)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .into(itemViewHolder1.bannerIv)
            itemViewHolder1.contentNameTv.text = productModel.name
            itemViewHolder1.contentReleaseYearTv.text = productModel.published_year?.toString() ?: Constant.NOT_APPLICABLE
            itemViewHolder1.contentGenreTv.text = AppUtils.convertGenreListToStringWithSeparator(productModel.genre, ", ")
            itemViewHolder1.maturityLevelTv.text = productModel.maturity_level_id?.let { AppUtils.getMaturityText(it) }
                    ?: Constant.NOT_APPLICABLE
            // Compares folded indices, so with 5 products and centerPosition 7, the items at
            // positions 2, 7 and 12 all show their details.
            if (position % productList.size == centerPosition % productList.size) {
                itemViewHolder1.contentNameTv.visibility = View.VISIBLE
                itemViewHolder1.contentGenreTv.visibility = View.VISIBLE
                itemViewHolder1.maturityLevelTv.visibility = View.VISIBLE
            } else {
                itemViewHolder1.contentNameTv.visibility = View.GONE
                itemViewHolder1.contentGenreTv.visibility = View.GONE
                itemViewHolder1.maturityLevelTv.visibility = View.GONE
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * The checks run in order, so the rabbit-hole flag wins over the sports flag, and both win
     * over content_type. A product matching none of them does nothing on tap.
     */
    private fun itemClickAction(positions: Int) {
        try {
            val product = productList[positions]
            when {
                product.is_rabbithole_pack() == 1 -> {
                    // The boolean passed on tells the destination whether it was opened from
                    // inside ActivityVodContentDetail.
                    if (mContext is ActivityVodContentDetail) {
                        AppUtils.openRabbitHolePage(mContext, product.id, product.content_type, true)
                    } else {
                        AppUtils.openRabbitHolePage(mContext, product.id, product.content_type, false)
                    }
                }
                product.is_tsports_content() == 1 -> {
                    if (mContext is ActivityVodContentDetail) {
                        product.tsportsRedirectionUrl?.let { AppUtils.openTSportsPage(mContext, it, true) }
                    } else {
                        product.tsportsRedirectionUrl?.let { AppUtils.openTSportsPage(mContext, it, false) }
                    }
                }
                // After handing the channel to TVUtility, a hosting detail activity is finished so
                // it does not stay beneath the TV screen.
                product.content_type.equals("tv_channel", true) -> {
                    TVUtility.canOpenTv(mContext, product, false)
                    if (mContext is ActivityVodContentDetail) {
                        (mContext as ActivityVodContentDetail).finish()
                    }
                }
                product.content_type.equals("vod", true) -> {
                    AppUtils.openVodDetailActivity(mContext, product.id, "")
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        // An infinite-looking count lets the carousel scroll without end; an empty list shows
        // nothing.
        return if (productList.isEmpty()) 0 else Int.MAX_VALUE
    }

    fun setCenterPosition(position: Int) {
        try {
            // Refreshes only when the folded center changes. With 5 products, moving the center
            // from 7 to 12 keeps index 2 and skips the refresh. An empty list throws here, and the
            // exception is swallowed.
            if (centerPosition % productList.size != position % productList.size) {
                centerPosition = position
                // Posting avoids calling notifyDataSetChanged while the caller may be inside a
                // RecyclerView scroll or layout pass, where RecyclerView rejects data-change
                // notifications.
                handler.post { notifyDataSetChanged() }
            }
        } catch (e: Exception) {
        }
    }
}
