package com.elvotec.bingemini.model.binge_original

import com.elvotec.bingemini.model.movielist_category.Product

/** The products of the Binge Original category. */
data class OringinalModel(
    var is_success: Boolean = false,
    var data: Data? = null
) {
    data class Data(
        var products: List<Product> = emptyList()
    )
}
