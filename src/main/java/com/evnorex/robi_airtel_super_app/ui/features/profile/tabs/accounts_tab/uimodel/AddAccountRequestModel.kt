/*
 * Pairs a phone number with its OTP-send response so the add-account flow can pass both as one
 * Parcelable or serialized object.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AddAccountRequestModel(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("response") var response: SendOtpResponse,
) : Parcelable
