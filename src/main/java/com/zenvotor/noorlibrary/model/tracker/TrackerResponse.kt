package com.zenvotor.noorlibrary.model.tracker

import androidx.annotation.Keep

/** Answer to a page-visit record. */
@Keep
data class TrackerResponse(
    val `data`: Any? = null,
    val message: String? = null,
    val status: Int? = null
)
