package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class LinkedAccountBalanceResponse(
    @SerializedName("balance") val balance: Float? = null,
    @SerializedName("isLowBalance") val isLowBalance: Boolean? = null,
) : Parcelable
