package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.add

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Answer to the OTP that links a number: the linked number (the add-account OTP screen shows it next). */
@Serializable
@Parcelize
data class VerifyOtpResponseForAddingAccount(
    @SerializedName("msisdn") val msisdn: String? = null,
) : Parcelable
