/*
 * Holds the optional text message returned for an account deletion request, which can be read from
 * JSON and passed between Android components.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.delete

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code, so an instance can be put in a Bundle or Intent.
 */
@Parcelize
@Serializable
data class AccountDeleteResponse(
    @SerializedName("message")
    val message: String?
) : Parcelable
