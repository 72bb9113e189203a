package com.elvotec.bingemini.screen.movie_details

import android.content.Context
import com.elvotec.bingemini.model.category_all.Category
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory

/** A category row that shows the products loaded for it. */
interface ContentListHolder {
    fun setDataInfo(category: Category, data: ProductListFromCategory?, context: Context)
}
