/*
 * Holds the reply that starts a roaming payment: an invoice id, redirect, success and failure
 * URLs, and a response type. Each field is nullable and read by Gson from its same-named JSON key,
 * and the object is Parcelable for Android bundles.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentInitiatorResponse(
    @SerializedName("failedUrl")
    val failedUrl: String?,
    @SerializedName("invoiceId")
    val invoiceId: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("responseType")
    val responseType: String?,
    @SerializedName("successUrl")
    val successUrl: String?
) : Parcelable {
    /**
     * Lists the fields in declaration order; a null field prints as null.
     */
    override fun toString(): String {
        return "PaymentInitiatorResponse(" +
                "failedUrl=$failedUrl, " +
                "invoiceId=$invoiceId, " +
                "redirectUrl=$redirectUrl, " +
                "responseType=$responseType, " +
                "successUrl=$successUrl" +
                ")"
    }
}
