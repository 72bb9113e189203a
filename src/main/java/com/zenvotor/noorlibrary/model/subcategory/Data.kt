/*
 * One sub-category of a content category: its id, parent category, name and both image URLs.
 */
package com.zenvotor.noorlibrary.model.subcategory

import androidx.annotation.Keep

@Keep
data class Data(
    val id: String? = null,
    val category: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val fullImageUrl: String? = null
)
