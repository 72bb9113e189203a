/*
 * Wraps a banners answer: a success flag and its products, which are empty by default.
 */
package com.elvotec.bingemini.model.banner_product

data class BannerProductModel(
    var is_success: Boolean = false,
    var products: List<Product> = emptyList()
)
