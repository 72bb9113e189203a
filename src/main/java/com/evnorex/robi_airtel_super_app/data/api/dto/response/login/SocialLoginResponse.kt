package com.evnorex.robi_airtel_super_app.data.api.dto.response.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Social login response with provider-specific fields
 * Extends base LoginResponse with social auth specific data
 */
@Parcelize
@Serializable
data class SocialLoginResponse(
    // Social specific
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("providerId")
    val providerId: String?,
    val name: String?

) : LoginResponse(), Parcelable
