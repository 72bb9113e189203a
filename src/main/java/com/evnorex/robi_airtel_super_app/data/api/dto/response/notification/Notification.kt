/*
 * Holds one notification as parsed from JSON by Gson, whose keys match these field names; it is
 * also Parcelable for passing between Android components and marked for kotlinx serialization.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so Gson leaves null wherever a key is absent and callers must check
 * before use; sentAt and expiredAt are plain Long values whose unit is not fixed here.
 */
@Parcelize
@Serializable
data class Notification(
    @SerializedName("details")
    val details: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: Images?,
    @SerializedName("isRead")
    val isRead: Boolean?,
    @SerializedName("link")
    val link: Link?,
    @SerializedName("sentAt")
    val sentAt: Long?,
    @SerializedName("expiredAt")
    val expiredAt: Long?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable
