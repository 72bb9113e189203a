/*
 * Describes one social login entry with its provider, provider id, name and email, each read from
 * the JSON key of the same name.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so omitted values stay null instead of failing.
 */
@Parcelize
@Serializable
data class SocialLoginListItem(
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("providerId")
    val providerId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
) : Parcelable
