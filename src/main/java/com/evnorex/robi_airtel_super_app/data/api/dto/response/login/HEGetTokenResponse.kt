/*
 * Carries an msisdn and token pair parsed by Gson, either possibly absent.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.login

import com.google.gson.annotations.SerializedName

data class HEGetTokenResponse(
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("token") val token: String?
)
