package com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown

/** Asks for the OTP that confirms a balance transfer to the listed numbers. */
data class BalanceTransferSendOtpRequest(
    @SerializedName("breakdown") val breakdown: List<Breakdown>? = null,
)
