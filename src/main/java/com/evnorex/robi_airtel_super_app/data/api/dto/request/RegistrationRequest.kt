package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Registration of a first login: the name the new user gave (add name). */
data class RegistrationRequest(
    @SerializedName("name") val name: String? = null,
)
