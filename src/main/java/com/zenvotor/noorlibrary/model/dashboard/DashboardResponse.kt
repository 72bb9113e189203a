package com.zenvotor.noorlibrary.model.dashboard

import androidx.annotation.Keep

/** A page's patches (sections), each with its items. */
@Keep
data class DashboardResponse(
    val `data`: List<Data>? = null,
    val message: String? = null,
    val success: Boolean? = null
)
