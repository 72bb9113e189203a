/*
 * Access and refresh tokens with expiry strings, which can be passed through Gson, kotlinx
 * serialization and Android parcels.
 */
package com.evnorex.robi_airtel_super_app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson uses the SerializedName keys, while kotlinx serialization uses the property names. Both
 * match now, so renaming a property changes only the kotlinx key.
 */
@Serializable
@Parcelize
data class AuthCredentials(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("accessTokenExpiresAt") val accessTokenExpiresAt: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("refreshTokenExpiresAt") val refreshTokenExpiresAt: String?
) : Parcelable
