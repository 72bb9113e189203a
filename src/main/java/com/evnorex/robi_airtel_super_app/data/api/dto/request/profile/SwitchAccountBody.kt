package com.evnorex.robi_airtel_super_app.data.api.dto.request.profile

import com.google.gson.annotations.SerializedName

/** Switches the session to a linked account. */
data class SwitchAccountBody(
    @SerializedName("userId") val userId: String? = null,
)
