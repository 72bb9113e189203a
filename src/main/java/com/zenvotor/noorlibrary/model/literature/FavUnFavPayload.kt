/*
 * Names one text content item by its category, sub-category and id.
 */
package com.zenvotor.noorlibrary.model.literature

import androidx.annotation.Keep

@Keep
data class FavUnFavPayload(
    val categoryId: String,
    val subCategoryId: String,
    val textContentId: String
)
