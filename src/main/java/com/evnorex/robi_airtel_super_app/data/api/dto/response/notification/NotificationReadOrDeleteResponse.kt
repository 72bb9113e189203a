/*
 * Wraps a reply's nullable JSON "message" string, which Gson binds through SerializedName, while
 * Parcelize lets the object travel in Android bundles.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class NotificationReadOrDeleteResponse(
    @SerializedName("message")
    val message: String?,
) : Parcelable
