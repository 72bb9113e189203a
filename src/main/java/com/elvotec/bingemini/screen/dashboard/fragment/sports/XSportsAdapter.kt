/*
 * Shows one category's products as an endlessly repeating row of image tiles and sends taps to the
 * matching screen. getItemCount reports Int.MAX_VALUE and every position is reduced modulo the
 * list size, so binding and click handling work on the wrapped index. onCreateViewHolder sizes the
 * tile from the category type. onBindViewHolder picks the landscape, portrait or square image for
 * that category, and setData loads it with Picasso, sets the badges and attaches a click listener
 * that calls itemClickAction.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.databinding.ItemCategoryContentForSportsBinding
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.screen.live_tv.TVUtility
import com.elvotec.bingemini.screen.movie_details.ActivityVodContentDetail
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.AppUtils.Companion.getImageUrl
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class XSportsAdapter(
    var context: Context,
    listProduct: List<Product>,
    val category: Category,
    var isShowThumbPathImage: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Reassigning this list does not notify the adapter by itself, and wrapping always uses the
     * list's current size.
     */
    var productsList: List<Product> = listProduct
    private var mClickListener: ItemClickListener? = null

    /**
     * Holder that finds the relative layout, banner and prime views by id. A click forwards the
     * raw adapter position, not the wrapped index, to the listener given to setClickListener, if
     * one is set.
     */
    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.item_movie_relative_layout)
        var banner: ImageView = itemView.findViewById(R.id.banner)
        var prime: ImageView = itemView.findViewById(R.id.prime)


        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, adapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }


    /**
     * Using the wrapped index as the view type keeps recycled views among positions that show the
     * same product. For example, with 3 products, positions 1, 4 and 7 all get type 1.
     * onCreateViewHolder builds the same layout for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (productsList.isEmpty()) 0 else position % productsList.size
        } catch (exception: Exception) {
            0
        }
    }


    /**
     * Expects a wrapped index into productsList. Rabbit-hole packs are checked first, then T
     * Sports links, then the content type. Types other than tv_channel or vod do nothing, and any
     * exception is printed and swallowed.
     */
    fun itemClickAction(position: Int) {
        try {
            val product = productsList[position]

            if (product.is_rabbithole_pack() == 1) {
                // true is passed only when the host is ActivityVodContentDetail.
                if (context is ActivityVodContentDetail) {
                    AppUtils.openRabbitHolePage(
                        context as ActivityVodContentDetail,
                        product.id,
                        product.content_type,
                        true
                    )
                } else {
                    AppUtils.openRabbitHolePage(
                        context,
                        product.id,
                        product.content_type,
                        false
                    )
                }
            } else {
                // T Sports content with a redirection url opens the T Sports page; otherwise it falls through to the content type
                if (product.is_tsports_content() == 1){
                    if ( !(product.tsportsRedirectionUrl.isNullOrEmpty())) {
                        if (context is ActivityVodContentDetail) {
                            AppUtils.openTSportsPage(
                                context as ActivityVodContentDetail,
                                product.tsportsRedirectionUrl,
                                true)
                        }else{
                            AppUtils.openTSportsPage(
                                context,
                                product.tsportsRedirectionUrl,
                                false)
                        }
                        // Stops here so the content-type branches below don't also open a screen.
                        return
                    }
                }

                if (product.content_type.equals("tv_channel", ignoreCase = true))
                {
                    // After the channel open is attempted, a hosting ActivityVodContentDetail is
                    // finished, while any other host stays open.
                    TVUtility.canOpenTv(context, product,false)


                    (context as? ActivityVodContentDetail)?.finish()

                }

                else if (product.content_type.equals("vod", ignoreCase = true)) {
                    AppUtils.openVodDetailActivity(context,product.id, category.name)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    companion object {
        private const val TAG = "XMovieAdapter"
        private const val FADE_DURATION = 1000
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Sizes are given in dp and converted to pixels by density, with +0.5 for rounding. At
        // density 2.75, a 272 dp width becomes (748 + 0.5).toInt() = 748 px.
        val scale: Float = context.resources.displayMetrics.density

        // Channel categories take precedence over tile_type: they get a 100 by 100 dp tile with a
        // 20 dp corner radius, and the thumb-path flag is forced on.
        if (category.category_type != null && category.category_type.equals(
                "tv_channel",
                ignoreCase = true))
        {
            isShowThumbPathImage = true
            val binding = ItemCategoryContentForSportsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            var movieWidth: Int
            var movieHeight: Int
            movieHeight = (100 * scale + 0.5f).toInt()
            movieWidth = (100 * scale + 0.5f).toInt()
            binding.rootView.layoutParams.width = movieWidth
            binding.banner1.layoutParams.height = movieHeight
            binding.banner1.setRadius(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources.displayMetrics
                )
            )
            return ItemCategoryContentViewHolder(binding)
        } else if (category.tile_type == 4) {
            val binding = ItemCategoryContentForSportsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            binding.rootView.layoutParams.width = (272 * scale + 0.5f).toInt()
            val height = (160 * scale + 0.5f).toInt()
            binding.banner1.layoutParams.height = height

            return ItemCategoryContentViewHolder(binding)
        } else if (category.tile_type == 5) {
            val binding = ItemCategoryContentForSportsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            binding.rootView.layoutParams.width = (150 * scale + 0.5f).toInt()
            val height = (225 * scale + 0.5f).toInt()
            binding.banner1.layoutParams.height = height

            return ItemCategoryContentViewHolder(binding)
        }
        // Any other category gets a 150 dp square.
        val binding = ItemCategoryContentForSportsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        binding.rootView.layoutParams.width = (150 * scale + 0.5f).toInt()
        val height = (150 * scale + 0.5f).toInt()
        binding.banner1.layoutParams.height = height
        return ItemCategoryContentViewHolder(binding)

    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {

        try {
            // Wraps the endless position back into the list. For example, position 7 with 3
            // products gives index 1.
            val newPosition = position % productsList.size

            //Landscape
            if (category.tile_type == 4) {
                val image = productsList.getOrNull(newPosition)?.image_landscape
                // When the chosen image is null, setData is skipped, so the tile gets no new
                // image, badges or click listener on this bind.
                if (image != null) {
                    setData(
                        viewHolder,
                        image.getImageUrl(),
                        newPosition,
                        R.drawable.ic_binge_logo_black_landscape
                    )
                }

                //portrait
            } else if (category.tile_type == 5) {
                val image = productsList.getOrNull(newPosition)?.image_portrait
                if (image != null) {
                    setData(
                        viewHolder,
                        image.getImageUrl(),
                        newPosition,
                        R.drawable.ic_binge_logo_black_portrait
                    )
                }

                //Square
            } else {
                val image = productsList.getOrNull(newPosition)?.thumb_path

                if (image != null) {
                    setData(
                        viewHolder,
                        image.getImageUrl(),
                        newPosition,
                        R.drawable.ic_binge_logo_black_squre
                    )
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws ClassCastException if the holder is not an ItemCategoryContentViewHolder, and
     * onBindViewHolder catches it.
     */
    @Throws(Exception::class)
    fun setData(
        viewHolder: RecyclerView.ViewHolder,
        url: String,
        position: Int,
        placeHolder: Int
    ) {
        val holder = viewHolder as ItemCategoryContentViewHolder

        val creator = Picasso.get().load(url)
        // Both policies bypass Picasso's disk cache, neither reading from it nor writing to it, so
        // a bind never reuses a disk-cached copy of the image.
        creator.networkPolicy(
            NetworkPolicy.NO_CACHE,
            NetworkPolicy.NO_STORE
        )
        // The same drawable serves as the placeholder while loading and as the error image.
        creator.placeholder(placeHolder)
        creator.error(placeHolder)
        creator.into(holder.binding.banner)


        // Free products (free_or_premium == 1) hide both badges with INVISIBLE, which keeps their
        // space. Other products show the Sony placeholder if they have a sonyId and the prime
        // badge otherwise.
        productsList.getOrNull(position)?.let { product ->
            if (product.free_or_premium == 1) {
                holder.binding.prime.visibility = View.INVISIBLE
                holder.binding.ivSonyLivPlaceholder.visibility = View.INVISIBLE
            } else {
                if (!product.sonyId.isNullOrEmpty()) {
                    holder.binding.prime.visibility = View.GONE
                    holder.binding.ivSonyLivPlaceholder.visibility = View.VISIBLE

                    val isLive = product.isLive()
                    // When isLive is null, the live badge keeps whatever visibility it already
                    // had.
                    if (isLive == null) {

                    } else if (isLive) {
                        holder.binding.liveIv.visibility = View.VISIBLE
                    } else {
                        holder.binding.liveIv.visibility = View.GONE

                    }
                } else {
                    holder.binding.prime.visibility = View.VISIBLE
                    holder.binding.ivSonyLivPlaceholder.visibility = View.GONE
                }
            }
        }

        // position here is the wrapped index, which is what itemClickAction expects.
        holder.binding.rootView.setOnClickListener { v: View? -> itemClickAction(position) }
    }


    override fun getItemCount(): Int {
        // A non-empty list never ends: positions are wrapped into productsList with a modulo, so the
        // products repeat in a loop. An empty list shows no items.
        return if (productsList.isEmpty()) 0 else Int.MAX_VALUE
    }


    /**
     * Holder used for every row. It keeps the view binding so setData can reach the banner, prime
     * and badge views.
     */
    inner class ItemCategoryContentViewHolder(val binding: ItemCategoryContentForSportsBinding) :
        RecyclerView.ViewHolder(binding.root)


}
