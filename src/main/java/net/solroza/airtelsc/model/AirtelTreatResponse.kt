/*
 * Models a JSON response that Gson fills by reflection. The top-level class holds the status,
 * point buckets, tier data, banners, colors and card, and its nested classes describe the shapes
 * of those values. Every property carries @Expose, so a Gson built to read only exposed fields
 * still maps it, and @SerializedName ties each Kotlin name to its JSON key.
 */
package net.solroza.airtelsc.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so non-null types such as statusMessage and colors are not
 * checked while parsing.
 */
data class AirtelTreatResponse(
    @Expose @SerializedName("status_message") val statusMessage: String,
    @Expose @SerializedName("points") val points: List<Points>?,
    @Expose @SerializedName("category") val category: String?,
    @Expose @SerializedName ("elite_benefits") val treatBenefits: Map<String, Map<String, Boolean>>?,
    @Expose @SerializedName ("elite_points") val treatPoints: List <HeaderDetails>?,
    @Expose @SerializedName ("elite_banners") val treatBanners: List<TreatBanners>?,
    @Expose @SerializedName ("elite_upgrades") val treatUpgradeInstructions: Map<String,Any>?,
    @Expose @SerializedName("colors") val colors: Colors,
    @Expose @SerializedName("card") val card: String?
) {
    @Keep
    data class HeaderDetails(
        @Expose @SerializedName("details") val details: String? = null,
        @Expose @SerializedName("header") val header: String? = null,
    )

    @Keep
    data class Header(
        @Expose @SerializedName("treat_category") val category: String? = null,
        @Expose @SerializedName("usage_amount") val usageAmount: String? = null
    )

    @Keep
    data class Instruction(
        @Expose val category: String? = null,
        @Expose val usageAmount: String? = null
    )




    data class Points(
        @Expose @SerializedName("BucketName") val bucketName: String,
        @Expose @SerializedName("PointBalance") val pointBalance: Int,
        @Expose @SerializedName("ExpireDate") val expireDate: String
    )

    /**
     * Colors stay raw strings, and each key, including the "reddem" ones, must match the JSON
     * spelling exactly.
     */
    data class Colors(
        @Expose @SerializedName("category") val category: String?,
        @Expose @SerializedName("upgrade_now") val upgradeNow: String?,
        @Expose @SerializedName("name") val name: String?,
        @Expose @SerializedName("points") val points: String?,
        @Expose @SerializedName("reddem_points_button_border") val redeemPointsButtonBorder : String?,
        @Expose @SerializedName("reddem_points_button_background") val redeemPointsButtonBackground : String?,
        @Expose @SerializedName("redeem_points_button_color") val redeemPointsButtonColor : String?
    )

    data class TreatBanners (

        @Expose @SerializedName ("order") val order : Int,
        @Expose @SerializedName ("banner") val banner : String,
        @Expose @SerializedName ("url") val url : String

    )

    data class TreatBenefits(
        @Expose @SerializedName("Gold") val gold: LinkedHashMap<String, Boolean>,
        @Expose @SerializedName("Diamond") val diamond: LinkedHashMap<String, Boolean>,
        @Expose @SerializedName("Platinum") val platinum: LinkedHashMap<String, Boolean>,
        @Expose @SerializedName("Select") val select: LinkedHashMap<String, Boolean>
    )

    /**
     * JSON keys may hold spaces and ampersands, so these names map directly.
     */
    data class TreatPoints (
        @Expose @SerializedName("Select & Platinum") val selectAndPlatinum: LinkedHashMap<String, Int>,
        @Expose @SerializedName("Diamond & Gold") val diamondAndGold : LinkedHashMap<String, Int>,
        @Expose @SerializedName("Classic") val classic : LinkedHashMap<String, Int>

    )

}
