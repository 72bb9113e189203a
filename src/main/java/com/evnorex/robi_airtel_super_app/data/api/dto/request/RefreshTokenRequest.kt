package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Asks for a new access token with the refresh token. */
data class RefreshTokenRequest(
    @SerializedName("refreshToken") val refreshToken: String,
)
