package com.evnorex.robi_airtel_super_app.data.model

/** One posted local event: when it was posted and what it carries. */
data class LocalEventDetails(
    val data: Any? = null,
    val eventTime: Long = System.currentTimeMillis(),
)
