package com.elvotec.bingemini.model.movielist_category

/** One page of a category's products. */
data class ProductListFromCategory(
    var is_success: Boolean = false,
    var message: String? = null,
    var data: Data? = null,
    var selectedCategory: SelectedCategory? = null
) {
    /** The listed products, null when the page has none. */
    val movie_list: List<Product>? get() = data?.products

    data class Data(
        var products: List<Product> = emptyList(),
        var current_page: Int = 1,
        var last_page: Int = 1
    )

    data class SelectedCategory(
        var selectedCategoryProducts: List<Product>? = null
    )
}
