package com.zenvotor.noorlibrary.model.umrah_hajj

import androidx.annotation.Keep

/** The server's usual answer: data, message and status (and paging counts for lists). */
@Keep
data class UmrahHajjModel(
    val `data`: List<UmrahHajjData>?,
    val message: String? = null,
    val status: Int? = null,
    val totalPage: Int? = null,
    val totalRecords: Int? = null
)
