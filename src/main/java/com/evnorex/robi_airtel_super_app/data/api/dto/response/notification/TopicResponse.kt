/*
 * Holds the JSON "items" array of strings, which may be null, and has no Parcelable or
 * serialization support.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.notification

import com.google.gson.annotations.SerializedName

data class TopicResponse(
    @SerializedName("items")
    val items: List<String>?,
)
