/*
 * Holds an offer's _embedded payload. Gson fills each variant whose JSON key is present and leaves
 * the others null. The expiryDate extension reads only the data-pack, bundle and recharge-pack
 * slots.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse

/**
 * Because easyPlan has no default, Kotlin generates no no-argument constructor, so keys missing
 * from the JSON stay null after Gson parsing.
 */
data class Embedded (
    @SerializedName("rate_cutter_offer")
    val rateCutterOffer: VoicePackOffer? = null,

    @SerializedName("data_pack_offer")
    val dataPackOffer: DataPackOffer? = null,

    @SerializedName("recharge_offer")
    val rechargeOffer: RechargeOffer? = null,

    @SerializedName("bundle_offer")
    val bundleOffer: BundleOffer? = null,

    @SerializedName("recharge_pack_offer")
    val rechargePackOffer: RechargeOffersResponse.SingleRechargeOffer? = null,

    @SerializedName("page")
    val redirectToPageOffer: RedirectToPageOffer? = null,

    @SerializedName("webview")
    val webViewOffer: WebViewOffer? = null,

    @SerializedName("easyplan")
    val easyPlan: HashMap<String, String>?,
)
