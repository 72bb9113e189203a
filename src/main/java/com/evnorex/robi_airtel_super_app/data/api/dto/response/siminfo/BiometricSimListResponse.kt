/*
 * Models a response listing biometric SIMs with total and maxSim counts and two Link values,
 * parsed from JSON and Parcelable for passing between Android components.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson maps the SerializedName keys, so items, switchOperator and newSim fill renamed properties;
 * every field, and each list element, is nullable.
 */
@Serializable
@Parcelize
data class BiometricSimListResponse(
    @SerializedName("items") val biometricSims: List<BiometricSim?>?,
    @SerializedName("total") val total: Int?,
    @SerializedName("maxSim") val maxSim: Int?,
    @SerializedName("switchOperator") val linkForSwitchingOperator: Link?,
    @SerializedName("newSim") val linkForBuyingNewSim: Link?,
) : Parcelable
