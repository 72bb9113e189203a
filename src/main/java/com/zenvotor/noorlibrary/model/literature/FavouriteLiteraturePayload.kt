/*
 * A category and sub-category pair, with no content id.
 */
package com.zenvotor.noorlibrary.model.literature

import androidx.annotation.Keep

@Keep
data class FavouriteLiteraturePayload(
    val categoryId: String,
    val subCategoryId: String
)
