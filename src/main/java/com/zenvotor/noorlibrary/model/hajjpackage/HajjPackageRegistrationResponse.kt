package com.zenvotor.noorlibrary.model.hajjpackage

import androidx.annotation.Keep

/** The server's usual answer: data, message and status (and paging counts for lists). */
@Keep
data class HajjPackageRegistrationResponse(
    val `data`: Any?,
    val message: String? = null,
    val status: Int? = null,
    val totalPage: Int? = null,
    val totalRecords: Int? = null
)
