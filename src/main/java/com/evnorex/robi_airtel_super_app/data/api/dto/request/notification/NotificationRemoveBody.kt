/*
 * Request body listing the notification ids to remove, written by Gson under the key "ids".
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class NotificationRemoveBody(
    @SerializedName("ids") val ids: List<Int>?,
) : Parcelable
