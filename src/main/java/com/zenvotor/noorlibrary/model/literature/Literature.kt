package com.zenvotor.noorlibrary.model.literature

import androidx.annotation.Keep
import java.io.Serializable

/** A piece of text content (dua, guide step, organisation, ...), with its image if any. */
@Keep
data class Literature(
    val id: String? = null,
    val category: String? = null,
    val subcategory: String? = null,
    val subcategoryName: String? = null,
    val title: String? = null,
    val text: String? = null,
    val textInArabic: String? = null,
    val pronunciation: String? = null,
    val reference: String? = null,
    val imageUrl: String? = null,
    val fullImageUrl: String? = null,
    val order: Int? = null,
    /** Whether the row is shown expanded (kept on the item so it survives rebinding). */
    var isExand: Boolean = false
) : Serializable
