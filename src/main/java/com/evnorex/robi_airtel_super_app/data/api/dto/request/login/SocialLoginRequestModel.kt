package com.evnorex.robi_airtel_super_app.data.api.dto.request.login

import com.google.gson.annotations.SerializedName

/** Social sign-in: the provider's token, its type and the provider. */
data class SocialLoginRequestModel(
    @SerializedName("token") val token: String,
    @SerializedName("tokenType") val tokenType: String,
    @SerializedName("provider") val provider: String,
)
