package com.zenvotor.noorlibrary.model.hadith.preview

import androidx.annotation.Keep
import com.zenvotor.noorlibrary.model.paging.Pagination

@Keep
data class HadithPreviewResponse(
    val `data`: List<Data>? = null,
    val totalData: Int? = null,
    val pagination: Pagination? = null,
    val message: String? = null
)
