/*
 * Holds the server's reply after a package purchase. Gson fills each field from the JSON key named
 * in its SerializedName annotation, and Parcelize lets the whole result be passed between Android
 * components in a Bundle or Intent.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.buy_pack_for_others.PackGiftBannerResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so callers must handle absent data. subscriptions has no
 * SerializedName, so Gson reads it from the JSON key "subscriptions".
 */
@Serializable
@Parcelize
data class PackagePurchaseSuccessResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("successText") val successText: String?,
    @SerializedName("package") val offer: Offer?,
    @SerializedName("whatNext") val whatNext: WhatNextResponse?,
    @SerializedName("giftCard") val gift: PackGiftBannerResponse? = null,
    @SerializedName("downloadLink") val invoiceDownloadLink: String?,
    val subscriptions: List<OfferFreeSubscriptions.FreeSubItem?>? = null,
    @SerializedName("addons") val addons: List<AddOn>? = null,
    @SerializedName("totalPrice") val totalPrice: Float? = null,
    @SerializedName("pointBreakdown") val pointBreakDown: PointBreakDownResponse? = null,
    @SerializedName("giftTo") val giftTo: String? = null,
    @SerializedName("gift") val giftInfo: ProvisioningRequest.Gift? = null,
    @SerializedName("point") val point: Int? = null
) : Parcelable
