/*
 * Describes a payment method choice; every field is nullable, so absent JSON keys stay null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations generate their code from the constructor properties.
 */
@Parcelize
@Serializable
data class PaymentMethod(
    @SerializedName("code")
    val code: String?,
    @SerializedName("savedAccountId")
    val savedAccountId: Int?,
    @SerializedName("savePaymentMethod")
    val savePaymentMethod: Boolean?
) : Parcelable
