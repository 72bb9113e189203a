/*
 * Describes one account linked to the user's profile, as an entry read from JSON. For Gson, each
 * SerializedName maps a snake_case key such as user_id or is_default onto its camelCase property.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All six properties are nullable, so Gson leaves a property null when its key is missing.
 * Parcelize lets an entry be passed between screens.
 */
@Parcelize
@Serializable
data class LinkedAccount(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("is_default")
    val isDefault: Boolean?,
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("profile_picture")
    val profilePicture: String?
) : Parcelable
