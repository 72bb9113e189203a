/*
 * A TV or sports category; every field except name may be null.
 */
package com.elvotec.bingemini.model.tv_category

data class Category(
    var category_id: Int? = null,
    var name: String = "",
    var category_type: String? = null,
    var tile_type: Int? = null,
    var category: String? = null
)
