package com.zenvotor.noorlibrary.model.video.category

import androidx.annotation.Keep
import java.io.Serializable

/** A video of a sub-category. */
@Keep
data class Data(
    val id: String? = null,
    val category: String? = null,
    val subCategory: String? = null,
    val title: String? = null,
    val contenTtitle: String? = null,
    val miniSummary: String? = null,
    val fullImageUrl: String? = null,
    val contentBaseUrl: String? = null,
    val contentUrl: String? = null,
    val imageUrl: String? = null
) : Serializable {
    /** The video's address: the base URL and the content's path. */
    val contentFullUrl: String
        get() = "$contentBaseUrl/$contentUrl"
}
