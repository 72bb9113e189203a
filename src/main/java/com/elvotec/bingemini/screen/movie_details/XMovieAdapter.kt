/*
 * Shows a category's products as image tiles in a RecyclerView that appears to repeat them without
 * end. getItemCount reports Int.MAX_VALUE for a non-empty list, and each adapter position is
 * reduced modulo productsList.size before a product is read. onCreateViewHolder sizes each tile
 * from the category's type and tileType, and onBindViewHolder picks the matching image field and
 * hands it to setData. setData loads that image with Picasso, shows or hides the premium badge,
 * and routes taps to itemClickAction, which may open the VOD detail screen. isShowThumbPathImage
 * is shared state: onCreateViewHolder sets it for tv_channel categories, and setData reads it on
 * every later bind.
 */
package com.elvotec.bingemini.screen.movie_details

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elvotec.bingemini.R
import com.elvotec.bingemini.databinding.ItemCategoryContentBinding
import com.elvotec.bingemini.model.category_all.Category
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class XMovieAdapter(val context: Context, val listProduct: List<Product>, val category: Category, var isShowThumbPathImage: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "XMovieAdapter"
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mClickListener: ItemClickListener? = null
    /**
     * The list that every bind and tap reads, starting as listProduct; positions are always taken
     * modulo its size.
     */
    var productsList: List<Product> = listProduct

    companion object {
        private const val TAG = "XMovieAdapter"

        /**
         * Used as milliseconds for both the fade and the scale animations.
         */
        private const val FADE_DURATION = 1000 //FADE_DURATION in mils
    }


    /**
     * Fades the view from fully transparent to fully opaque over FADE_DURATION.
     */
    private fun setFadeAnimation(view: View) {
        //FADE_DURATION in mils
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = FADE_DURATION.toLong()
        view.startAnimation(anim)
    }

    private fun setScaleAnimation(view: View) {
        // Grows the view from zero to full size in both directions, pivoting on its own centre
        // (0.5 of its width and height).
        val anim = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = FADE_DURATION.toLong()
        view.startAnimation(anim)
    }

    private fun setTvPrimeIVMargin(prime: ImageView) {
        try {
            // Copies the current params so the width and height are kept, then sets a top margin
            // of 5 raw pixels, not dp.
            val params = ViewGroup.MarginLayoutParams(prime.layoutParams)
            val margin = 5
            params.setMargins(0, margin, 0, 0)
            // Wrapping the params in FrameLayout.LayoutParams fits a FrameLayout parent; any
            // exception here is only printed.
            prime.layoutParams = FrameLayout.LayoutParams(params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does the same as setTvPrimeIVMargin: keeps the size and sets a 5 px top margin.
     */
    private fun setVodPrimeIVMargin(prime: ImageView) {
        try {
            val params = ViewGroup.MarginLayoutParams(prime.layoutParams)
            val margin = 5
            params.setMargins(0, margin, 0, 0)
            prime.layoutParams = FrameLayout.LayoutParams(params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Finds the four child views by id and turns a tap on the whole row into an ItemClickListener
     * callback.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var relativeLayout: RelativeLayout
        var banner: ImageView
        var movieName: TextView
        var prime: ImageView

        init {
            relativeLayout = itemView.findViewById<View>(R.id.item_movie_relative_layout) as RelativeLayout
            banner = itemView.findViewById<View>(R.id.banner) as ImageView
            movieName = itemView.findViewById<View>(R.id.movie_name) as TextView
            prime = itemView.findViewById<View>(R.id.prime) as ImageView
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is the raw position, which can be far larger than the list, so
            // listeners must reduce it modulo the list size themselves.
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }
    }

    override fun getItemViewType(position: Int): Int {
        try {
            // The view type is the product's index in the list. For example, position 7 with 3
            // products gives type 1. onCreateViewHolder does not read this value.
            return if (productsList.isEmpty()) {
                0
            } else {
                position % productsList.size
            }
        } catch (e: Exception) {
            return 0
        }

    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // productsList tap action...
    fun itemClickAction(position: Int) {
        // A bad position or missing field throws, and the empty catch turns that into no action.
        try {
            val productsListX = productsList[position]

            val contentTypeName = productsListX.name
            val contentTypeId = productsListX.content_type_id
            // Products where is_rabbithole_pack() returns 1 do nothing on tap. Otherwise the
            // content_type string is matched without regard to case.
            if (productsListX.is_rabbithole_pack() != 1) {
                if (productsListX.content_type.contains("tv_channel", true)) {

                    // TV channels open nothing from here

                } else if (productsListX.content_type.contains("vod", true)) {
                    // Only VOD content opens a screen, passing the product id and the category
                    // name.
                    AppUtils.openVodDetailActivity(context, productsListX.id, category.name)

                }
            }
        } catch (e: Exception) {

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var itemCategoryContentBinding: ItemCategoryContentBinding? = null


        // Sizes are given in dp and converted to pixels as dp * density + 0.5, truncated. For
        // example, 150 dp at density 2.0 gives 300.5, which becomes 300 px.
        val scale = context.getResources().getDisplayMetrics().density
        var width = 0

        // A tv_channel category takes priority over tileType. It gives a 100 dp square tile with
        // 20 dp rounded corners and makes setData load thumb_path images.
        if (category.categoryType != null && category.categoryType!!.contains("tv_channel", true)) {
            isShowThumbPathImage = true
            itemCategoryContentBinding = ItemCategoryContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            width = (100 * scale + 0.5f).toInt()
            itemCategoryContentBinding!!.rootView.getLayoutParams().width = width     // rootView
            itemCategoryContentBinding!!.banner1.getLayoutParams().height = width     // banner1


            val width2 = 20
            itemCategoryContentBinding!!.banner1.setRadius(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width2.toFloat(),
                    context.getResources().getDisplayMetrics()
                )
            )

            return ItemCategoryContentViewHolder(itemCategoryContentBinding)


        } else if (category.tileType == 4) {

            itemCategoryContentBinding = ItemCategoryContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)


            // Tile type 4 is a landscape tile: 272 dp wide with a 160 dp tall banner.
            width = (272 * scale + 0.5f).toInt()
            itemCategoryContentBinding!!.rootView.getLayoutParams().width = width     // rootView

            width = (160 * scale + 0.5f).toInt()
            itemCategoryContentBinding!!.banner1.getLayoutParams().height = width     // banner1

            return ItemCategoryContentViewHolder(itemCategoryContentBinding)

        } else if (category.tileType == 5) {

            itemCategoryContentBinding = ItemCategoryContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)


            // Tile type 5 is a portrait tile: 150 dp wide with a 225 dp tall banner.
            width = (150 * scale + 0.5f).toInt()
            itemCategoryContentBinding!!.rootView.getLayoutParams().width = width     // rootView

            width = (225 * scale + 0.5f).toInt()
            itemCategoryContentBinding!!.banner1.getLayoutParams().height = width     // banner1

            return ItemCategoryContentViewHolder(itemCategoryContentBinding)

        } else {

            itemCategoryContentBinding = ItemCategoryContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)


            // Any other tile type gets a 150 dp square.
            width = (150 * scale + 0.5f).toInt()
            itemCategoryContentBinding!!.rootView.getLayoutParams().width = width     // rootView
            itemCategoryContentBinding!!.banner1.getLayoutParams().height = width     // banner1

            return ItemCategoryContentViewHolder(itemCategoryContentBinding)
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, positionN: Int) {

        try {
            // getItemCount is 0 for an empty list, so this modulo never runs with a zero size. For
            // example, position 10 with 4 products binds product 2.
            val newPosition = positionN % productsList.size
            // Only tile types 3, 4 and 5 call setData, each with its own image field: square,
            // landscape or portrait. The thumb_path URL is passed in every case.
            if (category.tileType == 3) {
                setData(viewHolder, Constant.BASE_URL_IMAGE + productsList[newPosition].image_square, Constant.BASE_URL_IMAGE + productsList[newPosition].thumb_path, newPosition, R.drawable.place_holder_vod)
            } else if (category.tileType == 4) {
                setData(viewHolder, Constant.BASE_URL_IMAGE + productsList[newPosition].image_landscape, Constant.BASE_URL_IMAGE + productsList[newPosition].thumb_path, newPosition, R.drawable.place_holder_vod)
            } else if (category.tileType == 5) {
                setData(viewHolder, Constant.BASE_URL_IMAGE + productsList[newPosition].image_portrait, Constant.BASE_URL_IMAGE + productsList[newPosition].thumb_path, newPosition, R.drawable.place_holder_vod)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    @Throws(Exception::class)
    fun setData(viewHolder: RecyclerView.ViewHolder, url: String, thumbPathUrl: String, position: Int, placeHolder: Int) {

        // The cast holds because onCreateViewHolder only ever returns
        // ItemCategoryContentViewHolder. Any failure propagates to the catch in onBindViewHolder.
        val holder = viewHolder as ItemCategoryContentViewHolder

        if (isShowThumbPathImage) {
            // With NO_CACHE and NO_STORE, Picasso skips the HTTP disk cache and does not write to
            // it, so every load goes to the network. The placeholder is shown while loading and on
            // error.
            Picasso.get().load(thumbPathUrl).placeholder(placeHolder).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).error(placeHolder).into(holder.binding.banner)
        } else {
            Picasso.get().load(url).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).placeholder(placeHolder).error(placeHolder).into(holder.binding.banner)
        }


        // A value of 1 hides the badge but keeps its space, since the view is INVISIBLE rather
        // than GONE. Any other value shows it.
        if (productsList[position].free_or_premium == 1) {
            holder.binding.prime.setVisibility(View.INVISIBLE)
        } else {
            holder.binding.prime.setVisibility(View.VISIBLE)
        }

        holder.binding.rootView.setOnClickListener {

            // position is the already-reduced index, so itemClickAction reads a valid product.
            itemClickAction(position)
        }

    }

    override fun getItemCount(): Int {
        // Effectively unbounded so the carousel can scroll forever, or zero when the list is
        // empty. Positions are reduced modulo productsList.size when bound.
        return if (productsList.isEmpty()) 0 else Int.MAX_VALUE
    }


    /**
     * Holds the inflated binding so setData can reach banner, prime and rootView without lookups.
     */
    inner class ItemCategoryContentViewHolder(
        val binding: ItemCategoryContentBinding,
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

    }


    interface ItemClickListener {
        /**
         * position is the unreduced adapter position taken from ViewHolder.onClick.
         */
        fun onItemClick(view: View?, position: Int)
    }
}
