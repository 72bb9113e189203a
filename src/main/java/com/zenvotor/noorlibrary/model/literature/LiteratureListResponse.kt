package com.zenvotor.noorlibrary.model.literature

import androidx.annotation.Keep

/** The server's usual answer: data, message and status (and paging counts for lists). */
@Keep
data class LiteratureListResponse(
    val `data`: List<Literature>?,
    val message: String? = null,
    val status: Int? = null,
    val totalPage: Int? = null,
    val totalRecords: Int? = null
)
