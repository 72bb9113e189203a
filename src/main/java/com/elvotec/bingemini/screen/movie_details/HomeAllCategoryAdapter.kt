/*
 * Builds a vertical list of category rows from a CategoryAllModel, with one of three holder kinds
 * per category: an ad image slider when AppUtils.isUserWatchAd is true, a TVOD banner when the
 * type contains Constant.TVOD_CATEGORY, or a generic titled row otherwise. Because getItemViewType
 * returns the position, onCreateViewHolder reads the category at that index, and onBindViewHolder
 * repeats the same tests to cast the holder back. Generic rows and type 2 ad rows request products
 * through the subclass's loadCategoryProducts, and showCategoryProducts fills a generic row's
 * horizontal list.
 */
package com.elvotec.bingemini.screen.movie_details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvotec.bingemini.R
import com.elvotec.bingemini.databinding.ItemCategoryAdImageSliderBinding
import com.elvotec.bingemini.databinding.ItemCategoryTvodBinding
import com.elvotec.bingemini.model.category_all.Category
import com.elvotec.bingemini.model.category_all.CategoryAllModel
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.screen.bingeoriginal.ViewHolderForGereral
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

abstract class HomeAllCategoryAdapter(
    private val context: Context,
    private val categoryModel: CategoryAllModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ItemCategoryAdImageSliderViewHolder(val binding: ItemCategoryAdImageSliderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemCategoryTvodViewHolder(val binding: ItemCategoryTvodBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val TAG = "HomeAllCategoryAdapter"

    /**
     * Set only when a generic row is created, so reading it before the first generic row is
     * inflated throws UninitializedPropertyAccessException.
     */
    lateinit var mInflater: LayoutInflater


    override fun getItemCount(): Int {
        return categoryModel.categories.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val category: Category = categoryModel.categories[holder.adapterPosition]
            // Same ad test as onCreateViewHolder; if its answer changes between creation and
            // binding, the cast throws and the catch below only prints the stack trace, leaving
            // the row unbound.
            if (AppUtils.isUserWatchAd(context, category.categoryType, category.targetUser)) {
                showCategoryAd(holder as ItemCategoryAdImageSliderViewHolder, category)
            } else {
                if (category.categoryType?.isNotEmpty() == true && category.categoryType.contains(
                        Constant.TVOD_CATEGORY
                    )
                ) {
                    val newholder = holder as ItemCategoryTvodViewHolder
                    category.imageLandscape?.let {

                        newholder.binding.tvodIV.visibility = View.VISIBLE

                        // The landscape path is appended to Constant.BASE_URL_IMAGE with no
                        // separator, and NO_CACHE with NO_STORE makes Picasso skip reading from
                        // and writing to its disk cache.
                        Picasso.get().load(Constant.BASE_URL_IMAGE + it).networkPolicy(
                            NetworkPolicy.NO_CACHE,
                            NetworkPolicy.NO_STORE
                        )
                            .into(newholder.binding.tvodIV)

                    } ?: run {
                        // A null landscape path removes the banner from the layout instead of
                        // leaving an empty box.
                        newholder.binding.tvodIV.visibility = View.GONE
                    }

                } else {
                    configureViewHolderGeneralCategory(
                        holder as ViewHolderForGereral,
                        categoryModel.categories[holder.adapterPosition]
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    abstract fun loadCategoryProducts(
        position: Int,
        category: Category,
        viewHolder: RecyclerView.ViewHolder
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the position (see getItemViewType), e.g. viewType 3 selects categories[3] to
        // decide the holder kind.
        val category: Category = categoryModel.categories[viewType]

        if (AppUtils.isUserWatchAd(context, category.categoryType, category.targetUser)) {
            return ItemCategoryAdImageSliderViewHolder(
                ItemCategoryAdImageSliderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {

            if (!(category.categoryType.isNullOrEmpty()) && category.categoryType.contains(
                    Constant.TVOD_CATEGORY
                )
            ) {
                return ItemCategoryTvodViewHolder(
                    ItemCategoryTvodBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            } else {
                mInflater = LayoutInflater.from(context)
                val view: View =
                    mInflater.inflate(R.layout.x_viewholder_generic_category, parent, false)
                return ViewHolderForGereral(view)
            }

        }

    }


    /**
     * Shows the title and list and requests products unless the type contains
     * Constant.AD_CATEGORY_CONTENT, in which case both are hidden; e.g. a null type shows the row,
     * while a type holding the ad marker hides it and loads nothing.
     */
    private fun configureViewHolderGeneralCategory(
        viewHolder: ViewHolderForGereral,
        category: Category
    ) {
        try {

            if (category.categoryType.isNullOrEmpty() || !category.categoryType.contains(
                    Constant.AD_CATEGORY_CONTENT
                )
            ) {
                viewHolder.movieType.visibility = View.VISIBLE
                viewHolder.recyclerView.visibility = View.VISIBLE
                viewHolder.movieType.text = category.name

                loadCategoryProducts(viewHolder.adapterPosition, category, viewHolder)
            } else {

                viewHolder.movieType.visibility = View.GONE
                viewHolder.recyclerView.visibility = View.GONE
            }

            // The More link uses its own "vod" substring check, so an ad-content type that also
            // contains "vod" hides the list but still shows More.
            if (!category.categoryType.isNullOrEmpty() && category.categoryType.contains("vod")) {
                viewHolder.moreTextView.visibility = View.VISIBLE
            } else {
                viewHolder.moreTextView.visibility = View.GONE
            }

            viewHolder.moreTextView.setOnClickListener {
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ads of any adType other than 2 get no product request here, so their slider is left as
     * inflated.
     */
    private fun showCategoryAd(
        viewHolder: ItemCategoryAdImageSliderViewHolder,
        category: Category
    ) {
        try {
            // Only ad type 2 loads its products here
            if (category.adType == 2) {

                loadCategoryProducts(viewHolder.adapterPosition, category, viewHolder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fills a row once products for a category are known; a null list or null data returns without
     * touching the holder, and any exception, including a failed cast, is swallowed.
     */
    fun showCategoryProducts(
        holder: RecyclerView.ViewHolder,
        movieListFromCategory: ProductListFromCategory?,
        category: Category
    ) {
        if (movieListFromCategory == null) return
        try {
            if (movieListFromCategory.data != null) {
                if (movieListFromCategory.data!!.products.isNotEmpty()) {

                    // Products for an ad row are ignored: only rows built as generic holders get a
                    // list adapter.
                    if (!AppUtils.isUserWatchAd(
                            context,
                            category.categoryType,
                            category.targetUser
                        )
                    ) {

                        val viewHolder = holder as ViewHolderForGereral
                        if (movieListFromCategory.data!!.products.size != 0) {

                            viewHolder.movieType.visibility = View.VISIBLE
                            // A new XMovieAdapter and a horizontal, non-reversed
                            // LinearLayoutManager are set on every call, replacing whatever the
                            // row showed before.
                            val movieListAdapter = XMovieAdapter(
                                context,
                                movieListFromCategory.data!!.products,
                                category
                            )
                            viewHolder.recyclerView.layoutManager =
                                LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            viewHolder.recyclerView.adapter = movieListAdapter
                        } else {
                            viewHolder.movieType.visibility = View.GONE
                        }

                    }


                } else {
                    // An empty product list leaves ad-content rows unchanged and hides both title
                    // and list on generic rows.
                    if (category.categoryType?.contains(Constant.AD_CATEGORY_CONTENT) == true) {

                        val viewHolder = holder as ItemCategoryAdImageSliderViewHolder

                    } else {

                        val viewHolder = holder as ViewHolderForGereral

                        viewHolder.movieType.visibility = View.GONE
                        viewHolder.recyclerView.visibility = View.GONE
                    }

                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused at the
     * same position and onCreateViewHolder can index the categories by viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
