/*
 * Feeds the list of category rows, where each row shows the category name and a three-column grid
 * of its products. getItemViewType returns the position, so onCreateViewHolder receives the row
 * index and picks the category directly. It then asks the subclass's loadCategoryTVProducts to
 * fetch that category's products, which is why onBindViewHolder does nothing. The subclass later
 * calls showCategoryProducts with the result to fill the row's grid.
 */
package com.elvotec.bingemini.screen.live_tv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category

abstract class TvAllCategoryAdapter(
    private val context: Context,
    private val categoryModel: AllTvCategoryModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    lateinit var mInflater: LayoutInflater

    /**
     * Implemented by the owner to fetch one category's products. The results come back through
     * showCategoryProducts with the same holder.
     */
    abstract fun loadCategoryTVProducts(
        position: Int,
        category: Category,
        itemViewHolder: ViewHolderGeneralTV?
    )

    private fun configureViewHolderGeneralCategory(
        viewHolder: ViewHolderGeneralTV,
        category: Category
    ) {
        viewHolder.movieType.text = category.name
        // This runs from onCreateViewHolder, before binding, so the row index is the category's.
        loadCategoryTVProducts(categoryModel.categories.indexOfFirst { it === category }, category, viewHolder)
    }

    override fun getItemCount(): Int {
        return categoryModel.categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is rebuilt from the adapter's context on every holder creation.
        mInflater = LayoutInflater.from(context)
        val itemView: View =
            mInflater.inflate(R.layout.viewholder_generic_category_tv, parent, false)
        val viewHolder = ViewHolderGeneralTV(itemView)
        configureViewHolderGeneralCategory(
            viewHolder,
            categoryModel.categories[viewType]
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    fun showCategoryProducts(
        viewHolder: ViewHolderGeneralTV?,
        movieListFromCategory: ProductListFromCategory?,
        category: Category
    ) {
        // Does nothing when the holder is null or the response has no data, which leaves that
        // row's grid empty.
        if (viewHolder != null && movieListFromCategory?.data != null) {
            val llManager = GridLayoutManager(context, 3)
            val adapter = XTVAdapter(context, movieListFromCategory!!.data!!.products, category)
            viewHolder.recyclerView.layoutManager = llManager
            viewHolder.recyclerView.adapter = adapter
        }
    }

    /**
     * Giving each position its own view type stops holders from being reused across rows, because
     * recycling only matches holders of the same type. That is what lets a row's content be set
     * once, at creation.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
