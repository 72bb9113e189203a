/*
 * The categories answer read by getAllTvCategoryList, with its message and categories.
 */
package com.elvotec.bingemini.model.tv_category

data class AllTvCategoryModel(
    var is_success: Boolean = false,
    var message: String? = null,
    var categories: List<Category> = emptyList()
)
