/*
 * Describes one saved auto-pay entry: the rechargeMsisdn and amount, plus a settlement and the
 * AutoPayMethod used to pay; every field may be null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AutoPaySaveItem(
    @SerializedName("rechargeMsisdn")
    val rechargeMsisdn: String?,
    @SerializedName("rechargeAmount")
    val rechargeAmount: Int?,
    @SerializedName("settlement")
    val settlement: AutoPaySettlement?,
    @SerializedName("paymentMethod")
    val paymentMethod: AutoPayMethod?
) : Parcelable
