/*
 * Holds a number-validation reply, parsed from JSON and parcelable: family and recharge flags plus
 * operator, pay type, segment, status and message strings.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and Gson sets any field whose key the reply omits to null.
 */
@Serializable
@Parcelize
data class NumberValidationResponse(
   @SerializedName("hasFamily") val hasFamily: Boolean?,
   @SerializedName("is_recharge_allowed") val isRechargeAllowed: Boolean?,
   @SerializedName("message")val message: String?,
   @SerializedName("operator")val operator: String?,
   @SerializedName("paytype")val paytype: String?,
   @SerializedName("segment")val segment: String?,
   @SerializedName("status") val status: String?
   ):Parcelable
