/*
 * Carries a sheba locator reply decoded from JSON by the SerializedName keys, also parcelable;
 * every field is nullable and defaults to null when absent.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both items and nearby use Item, and each list may hold null elements.
 */
@Parcelize
@Serializable
data class ShebaLocatorResponse(
    @SerializedName("focusCount")
    val focusCount: Int? = null,
    @SerializedName("searchItems")
    val searchItems: Int? = null,
    @SerializedName("items")
    val items: List<Item?>? = null,
    @SerializedName("nearby")
    val nearby: List<Item?>? = null,
    @SerializedName("message")
    val message: String? = null

) : Parcelable
