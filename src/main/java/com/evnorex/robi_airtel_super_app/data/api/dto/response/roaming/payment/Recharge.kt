/*
 * Holds the result of a roaming payment recharge decoded from JSON. Every field is nullable, so
 * Gson leaves any absent key as null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable lets an instance travel inside Android bundles and intents.
 */
@Serializable
@Parcelize
data class Recharge(
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("status")
    val status: String?
) : Parcelable
