/*
 * Holds one pack offer from the home-screen popup response: its price, validity, data, voice and
 * SMS amounts, activation details and purchase options. Gson fills it using the @SerializedName
 * keys. @Parcelize generates the Parcelable code, so the object can be put into an Intent or
 * Bundle. Every property is nullable, and Gson leaves any key missing from the JSON as null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackActivation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Package(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("validity") val validity: Validity?,
    @SerializedName("earn_point") val earnPoints: Int?,
    @SerializedName("pack_activation") val packActivation: PackActivation?,
    @SerializedName("timer_expired") val timerExpired: Long?,
    @SerializedName("last_purchase") val lastPurchase: Boolean?,
    @SerializedName("price") val price: Price?,
    @SerializedName("offer_text") val offerText: String?,
    @SerializedName("pack_id") val packId: Int?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("auto_renewable") val autoRenewable: Boolean?,
    @SerializedName("pack_details") val packDetails: List<String>?,
    @SerializedName("terms_conditions") val termsConditions: List<String>?,
    @SerializedName("data") val data: Int?,
    @SerializedName("voice") val voice: Int?,
    @SerializedName("sms") val sms: Int?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("offer_id") val offerId: Int?,
    @SerializedName("pack_type") val packType: String?,
    @SerializedName("button_type") val buttonType: String?,
    @SerializedName("purchaseOptions") val purchaseOptions: List<String>?
) : Parcelable
