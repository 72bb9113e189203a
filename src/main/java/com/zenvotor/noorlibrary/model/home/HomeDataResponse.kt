package com.zenvotor.noorlibrary.model.home

import androidx.annotation.Keep

/** The server's usual answer: data, message and status (and paging counts for lists). */
@Keep
data class HomeDataResponse(
    val `data`: List<com.zenvotor.noorlibrary.model.dashboard.Item>?,
    val message: String? = null,
    val status: Int? = null,
    val totalPage: Int? = null,
    val totalRecords: Int? = null
)
