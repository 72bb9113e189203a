/*
 * A live TV answer: a success flag plus the listed products, which are empty by default.
 */
package com.elvotec.bingemini.model.livetv

import com.elvotec.bingemini.model.movielist_category.Product

data class LiveTvModel(
    var is_success: Boolean = false,
    var products: List<Product> = emptyList()
)
