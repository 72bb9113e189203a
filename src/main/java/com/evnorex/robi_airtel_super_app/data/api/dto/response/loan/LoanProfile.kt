package com.evnorex.robi_airtel_super_app.data.api.dto.response.loan

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanValue
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The subscriber's loan standing: each amount carries its own title and display text. */
@Serializable
@Parcelize
data class LoanProfile(
    @SerializedName("totalEligibleAmount") val totalEligibleAmount: LoanValue? = null,
    @SerializedName("currentLimit") val currentLimit: LoanValue? = null,
    @SerializedName("loanBalance") val loanBalance: LoanValue? = null,
) : Parcelable
