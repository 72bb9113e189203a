/*
 * A page of chapters of a hadith book, with the server's paging details.
 */
package com.zenvotor.noorlibrary.model.hadith.chapter

import androidx.annotation.Keep
import com.zenvotor.noorlibrary.model.paging.Pagination

@Keep
data class HadithChapterResponse(
    val `data`: List<Data>? = null,
    val pagination: Pagination? = null,
    val message: String? = null
)
