package com.evnorex.robi_airtel_super_app.data.api.dto.request.loan

import com.google.gson.annotations.SerializedName

/** Applies for the loan of a band. */
data class LoanApplyRequest(
    @SerializedName("bandId") val bandId: String? = null,
)
