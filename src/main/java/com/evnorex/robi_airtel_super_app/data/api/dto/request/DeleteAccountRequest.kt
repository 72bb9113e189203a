package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Reason for deleting the account: the reason code and the free text. */
data class DeleteAccountRequest(
    @SerializedName("reason") val reason: String,
    @SerializedName("comment") val comment: String? = null,
)
