/*
 * Request body holding notification ids and a read flag, both nullable, written by Gson as "ids"
 * and "read".
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class NotificationReadBody(
    @SerializedName("ids") val ids: List<Int>?,
    @SerializedName("read") val read: Boolean?,
) : Parcelable
