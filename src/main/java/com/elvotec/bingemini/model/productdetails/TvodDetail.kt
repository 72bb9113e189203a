package com.elvotec.bingemini.model.productdetails

/** A TVOD pack the product is sold in. */
data class TvodDetail(
    var id: Int = 0,
    var name: String? = null,
    var price: Double = 0.0
)
