/*
 * Lists sports categories as vertical rows, each with a title, an optional more link and a nested
 * horizontal product list. getItemViewType returns the position itself, so onCreateViewHolder
 * receives the row index as viewType and builds and fully configures a separate holder per row,
 * leaving onBindViewHolder empty. Non-ad rows are passed with their index to the subclass through
 * loadCategoryTVProducts. showCategoryProducts fills a row's nested list with an XSportsAdapter
 * once product data is supplied.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.screen.more_products.MoreProductsActivity
import com.elvotec.bingemini.uitility.Constant

/**
 * Subclasses must implement loadCategoryTVProducts; categoryModel.categories provides both the row
 * count and each row's category.
 */
abstract class SportsAllCategoryAdapter   // Constructor
    (private val context: Context, private val categoryModel: AllTvCategoryModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mInflater: LayoutInflater
    override fun getItemCount(): Int {
        return categoryModel.categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        mInflater = LayoutInflater.from(context)
        val view = mInflater.inflate(R.layout.x_viewholder_generic_category_sports, parent, false)
        viewHolder = ViewHolderForGeneral(view)
        // viewType equals the row position because of getItemViewType, so it indexes categories
        // directly.
        configureViewHolderGeneralCategory(viewHolder, categoryModel.categories[viewType] as Category)
        return viewHolder
    }

    private fun configureViewHolderGeneralCategory(viewHolder: ViewHolderForGeneral, category: Category) {
        val gson = Gson()
        gson.toJson(category)
        try {
            // Ad-category rows hide both title and list and are never passed to
            // loadCategoryTVProducts.
            if (!category.category_type.isNullOrEmpty() && category.category_type.equals(Constant.AD_CATEGORY_CONTENT, true)) {
                viewHolder.movieType.visibility = View.GONE
                viewHolder.recyclerView.visibility = View.GONE
            } else {
                viewHolder.movieType.visibility = View.VISIBLE
                viewHolder.recyclerView.visibility = View.VISIBLE
                viewHolder.movieType.text = category.name
                // The index is found by reference identity, so it is the position of this exact
                // Category object even if another entry is equal to it.
                loadCategoryTVProducts(categoryModel.categories.indexOfFirst { it === category }, category, viewHolder)
            }

            // Only vod categories expose the more link; every other type hides it.
            if (!category.category_type.isNullOrEmpty() && category.category_type.equals("vod", true)) {
                viewHolder.moreTextView.visibility = View.VISIBLE
            } else {
                viewHolder.moreTextView.visibility = View.GONE
            }

            // Opens MoreProductsActivity with the category id, type and name as extras; a failure
            // to start it is printed, not rethrown.
            viewHolder.moreTextView.setOnClickListener {
                try {
                    context.startActivity(Intent(context, MoreProductsActivity::class.java)
                            .putExtra("CATEGORY_ID", category.category_id)
                            .putExtra("CATEGORY_TYPE", category.category_type)
                            .putExtra("CATEGORY_NAME", category.name))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * abstract method
     * **/
    abstract fun loadCategoryTVProducts(position: Int, category: Category, itemViewHolder: ViewHolderForGeneral?)

    // Giving every row a unique type stops RecyclerView from reusing one row's holder for another,
    // which the empty onBindViewHolder relies on.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    fun showCategoryProducts(viewHolder: ViewHolderForGeneral?,
                             movieListFromCategory: ProductListFromCategory?, category: Category) {
        // A null holder is ignored, and missing data returns early, leaving whatever list the row
        // already showed.
        if (viewHolder != null) {
            if ((movieListFromCategory == null) || (movieListFromCategory.data == null)) {
                return
            }
            val adapter = XSportsAdapter(context, movieListFromCategory.data!!.products, category)
            // The nested list scrolls horizontally in normal (not reversed) order.
            viewHolder.recyclerView.layoutManager = LinearLayoutManager(context,
                    RecyclerView.HORIZONTAL,
                    false)
            viewHolder.recyclerView.adapter = adapter // setting recycler view
        }
    }

}
