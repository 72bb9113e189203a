/*
 * Models a home-screen pop-up payload, such as a banner, offer, coin, package or gift card, with
 * title, description and buttons. Gson fills it from JSON, and Parcelize lets it be passed between
 * Android components. Every field is nullable, so a key missing from the response leaves its field
 * null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.buy_pack_for_others.PackGiftBannerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class HomePopUpResponse(
    @SerializedName(value = "id", alternate = ["campaign_id"])
    val id: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("banner")
    val banner: Images?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName(value = "button", alternate = ["buttons"])
    val button: List<Button>?,
    @SerializedName("offerEndAt")
    val offerEndAt: Long?,
    @SerializedName("offerType")
    val offerType: String?,
    @SerializedName("coin")
    val coin: Int?,
    @SerializedName("package")
    val packageX: Offer?,
    @SerializedName("giftCard")
    val giftCard: PackGiftBannerResponse?,
    @SerializedName("sayThanksMsisdn")
    val sayThanksMsisdn: String?,
    @SerializedName("giftedBy")
    val giftedBy: String?,
) : Parcelable
