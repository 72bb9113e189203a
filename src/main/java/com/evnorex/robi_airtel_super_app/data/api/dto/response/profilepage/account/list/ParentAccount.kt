/*
 * Carries one parent account from the profile account list response, parcelable for passing in
 * Android bundles.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each field is nullable, so a missing JSON key yields null.
 */
@Serializable
@Parcelize
data class ParentAccount(
    @SerializedName("msisdn")
    val msisdn: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("user_id")
    val userId: Int?,

    @SerializedName("profile_picture")
    val profilePicture: String?
) : Parcelable
