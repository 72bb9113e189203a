/*
 * Holds the body of a package provisioning request, with optional gift details and channel
 * subscriptions, and can be sent as JSON or passed between Android components as a Parcelable.
 * Each key in SerializedName is the same as its property name, so Gson and kotlinx.serialization
 * produce the same JSON keys. Every property is nullable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only price has no default value, so every caller must pass it, even if only as null. All other
 * fields can be left out and then stay null. Parcelize writes each property into the parcel, so
 * every field type must itself be parcelable. The three nested classes below meet this by
 * implementing Parcelable.
 */
@Serializable
@Parcelize
data class ProvisioningRequest(
    @SerializedName("packageId") val packageId: Int? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("offeringId") val offeringId: String? = null,
    @SerializedName("data") val data: Int? = null,
    @SerializedName("voice") val voice: Int? = null,
    @SerializedName("sms") val sms: Int? = null,
    @SerializedName("validity") val validity: Int? = null,
    @SerializedName("unlimited") val unlimited: Int? = null,
    @SerializedName("autoRenew") val autoRenew: Boolean? = null,
    @SerializedName("price") val price: Float?,
    @SerializedName("earnPoints") val earnPoints: Int? = null,
    @SerializedName("recharge") val recharge: RechargeInitiateRequest? = null,
    @SerializedName("gift") val gift: Gift? = null,
    @SerializedName("subscriptions") val subscriptions: List<Subscription>? = null,
    @SerializedName("setDefault")
    val setDefault: Boolean? = null,
    @SerializedName("totalPrice")
    val totalPrice: Float? = null,
    @SerializedName("purchaseOption")
    val purchaseOption: PurchaseOptions? = null,
    @SerializedName("loanAmount")
    val loanAmount: Float? = null,
    @SerializedName("activateRoaming")
    val activateRoaming: Int? = null,
    @SerializedName("recoverLoanAmount")
    val recoverLoanAmount: Float? = null,
    @SerializedName("addons")
    val addons: List<AddonRequest>? = null,
    @SerializedName("tab")
    val tab: String? = null,
    @SerializedName("vat")
    val vat: Float? = null,
    @SerializedName("youtubePackAmount")
    val youtubePackAmount: Float? = null,
    @SerializedName("point2Tk")
    val point2Tk: Int? = null,
    @SerializedName("balanceAmount")
    val balanceAmount: Float? = null,
    @SerializedName("redeemPoints")
    val redeemPoints: Int? = null
) : Parcelable {
    // Gift details for sending a package to another number. referenceId, otp and giftTo have no
    // defaults, so callers must name them explicitly. card and giftToPaytype can be left out.
    @Serializable
    @Parcelize
    data class Gift(
        @SerializedName("referenceId") val referenceId: String?,
        @SerializedName("otp") val otp: String?,
        @SerializedName("giftTo") val giftTo: String?,
        @SerializedName("card") val card: Card? = null,
        @SerializedName("giftToPaytype") val giftToPaytype: String? = null
    ) : Parcelable {
        /**
         * Optional card for a gift. All four fields must be passed at construction, though each
         * may be null.
         */
        @Serializable
        @Parcelize
        data class Card(
            @SerializedName("message") val message: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("type") val type: String?
        ) : Parcelable
    }

    // One entry in subscriptions, naming a channel and its plan. Both values must be passed,
    // though either may be null.
    @Serializable
    @Parcelize
    data class Subscription(
        @SerializedName("channelName") val channelName: String?,
        @SerializedName("planName") val planName: String?
    ) : Parcelable
}
