/*
 * The categories answer read by getAllCategoryList: a success flag and the category list.
 */
package com.elvotec.bingemini.model.category_all

data class CategoryAllModel(
    var is_success: Boolean = false,
    var categories: List<Category> = emptyList()
)
