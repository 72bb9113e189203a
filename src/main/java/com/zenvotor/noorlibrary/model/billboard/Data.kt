package com.zenvotor.noorlibrary.model.billboard

import androidx.annotation.Keep
import java.io.Serializable

/** One billboard card. */
@Keep
data class Data(
    val id: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val fullImageUrl: String? = null,
    val categoryName: String = "",
    val contentType: String? = null,
    val contentId: String? = null
) : Serializable
