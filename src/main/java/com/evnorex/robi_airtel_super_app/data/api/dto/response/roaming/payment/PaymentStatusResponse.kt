/*
 * Carries the result of a roaming payment: card details, invoice id and download link, status
 * text, recharge entries and total amount, all nullable and Parcelable so it can be passed between
 * Android components.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each SerializedName key equals its property name, so Gson and kotlinx serialization map the same
 * JSON keys; rechargeList may itself be null and may also hold null entries.
 */
@Serializable
@Parcelize
data class PaymentStatusResponse(
    @SerializedName("cardInfo")
    val cardInfo: CardInfo?,
    @SerializedName("invoiceDownloadUrl")
    val invoiceDownloadUrl: String?,
    @SerializedName("invoiceId")
    val invoiceId: String?,
    @SerializedName("paymentStatus")
    val paymentStatus: String?,
    @SerializedName("rechargeList")
    val rechargeList: List<Recharge?>?,
    @SerializedName("totalAmount")
    val totalAmount: Int?
) : Parcelable
