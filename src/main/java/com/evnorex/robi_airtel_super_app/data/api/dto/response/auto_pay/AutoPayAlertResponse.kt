/*
 * Wraps the JSON "alerts" array; the property stays null when that key is absent.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AutoPayAlertResponse(
    @SerializedName("alerts") val autoPayAlert: List<AutoPayAlert>?
)
