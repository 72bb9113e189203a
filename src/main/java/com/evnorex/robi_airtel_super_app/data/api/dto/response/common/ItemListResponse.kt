package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import com.google.gson.annotations.SerializedName

/**
 * A payload that is only a list of items.
 */
data class ItemListResponse<T>(
    @SerializedName("items") val items: List<T>? = null,
)
