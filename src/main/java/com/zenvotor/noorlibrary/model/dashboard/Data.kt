package com.zenvotor.noorlibrary.model.dashboard

import androidx.annotation.Keep

/** A patch: how it is drawn (appDesign), its title and image, and its items. */
@Keep
data class Data(
    val id: String? = null,
    val name: String? = null,
    val appDesign: String? = null,
    val fullImageUrl: String? = null,
    val items: List<Item>? = null
)
