/*
 * One category from the categories list. When the answer omits them, tileType defaults to 3 and
 * adType to 0.
 */
package com.elvotec.bingemini.model.category_all

data class Category(
    var id: Int = 0,
    var name: String = "",
    var categoryType: String = "",
    var tileType: Int = 3,
    var targetUser: Int? = null,
    var adType: Int = 0,
    var imageLandscape: String? = null
)
