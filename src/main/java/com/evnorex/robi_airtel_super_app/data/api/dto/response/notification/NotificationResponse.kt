/*
 * Wraps the JSON "items" array of Notification entries, where both the list and each element may
 * be null, so callers filter before use.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson binds the "items" key to the differently named property.
 */
@Parcelize
@Serializable
data class NotificationResponse(
    @SerializedName("items")
    val notifications: List<Notification?>?,
) : Parcelable
