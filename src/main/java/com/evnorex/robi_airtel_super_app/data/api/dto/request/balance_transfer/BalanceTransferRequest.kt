package com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer

import com.google.gson.annotations.SerializedName

/** Confirms a balance transfer with the OTP and its reference. */
data class BalanceTransferRequest(
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("referenceId") val referenceId: String? = null,
)
