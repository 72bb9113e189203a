package com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.verify_method

import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class VerifyPaymentMethodResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("method") val method: Item? = null,
) : Parcelable
