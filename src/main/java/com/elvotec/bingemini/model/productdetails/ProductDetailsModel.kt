/*
 * The products/{id} answer; product defaults to an empty Product and is never null.
 */
package com.elvotec.bingemini.model.productdetails

data class ProductDetailsModel(
    var is_success: Boolean = false,
    var message: String? = null,
    var product: Product = Product()
)
