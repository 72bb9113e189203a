package com.elvotec.bingemini.model

import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel

/**
 * What the sports feed shows: its banners, its categories, and each category's products by
 * category id.
 */
data class SportsPageApiData(
    var banners: List<com.elvotec.bingemini.model.banner_product.Product> = emptyList(),
    var categories: AllTvCategoryModel? = null,
    var categoryProducts: MutableMap<Int, ProductListFromCategory> = mutableMapOf()
)
