package com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class PaymentMethodResponse(
    @SerializedName("items") val items: List<Item?>? = null,
    @SerializedName("allowAddPaymentMethod") val allowAddPaymentMethod: Boolean? = null,
) : Parcelable
