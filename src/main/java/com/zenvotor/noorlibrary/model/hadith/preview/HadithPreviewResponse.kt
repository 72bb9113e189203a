/*
 * A page of hadiths. Unlike the chapter answer, pagination defaults to Pagination(0, 0, false,
 * false) rather than null.
 */
package com.zenvotor.noorlibrary.model.hadith.preview

import androidx.annotation.Keep
import com.zenvotor.noorlibrary.model.paging.Pagination

@Keep
data class HadithPreviewResponse(
    val `data`: List<Data>? = null,
    val totalData: Int = 0,
    val pagination: Pagination = Pagination(0, 0, false, false),
    val message: String? = null
)
