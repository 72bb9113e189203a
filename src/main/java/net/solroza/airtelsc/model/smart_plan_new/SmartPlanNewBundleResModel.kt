/*
 * Gson model for the smart-plan bundle response, with extension helpers that turn the nullable
 * fields of Redeemable, Ad and SmartPlanSingleMap into plain booleans, where a null flag counts as
 * neither case.
 */
package net.solroza.airtelsc.model.smart_plan_new

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these defaults.
 */
data class SmartPlanNewBundleResModel(
    @Expose @SerializedName("bundles")
    val bundles: HashMap<String, String>? = null,

    @Expose @SerializedName("hash")
    val hash: String? = "",

    @Expose @SerializedName("redeemable")
    val redeemable: Redeemable? = null,

    @Expose @SerializedName("ads")
    val ads: ArrayList<Ad>? = null,

    @Expose @SerializedName("agreement")
    val agreement: String? = null,

    @Expose @SerializedName("deals")
    val deals: ArrayList<SingleDeal>? = null,

    @Expose @SerializedName("elegibleOptions")
    val eligibleOptions: Map<String, Map<String, List<Int>>> = mapOf(),

    @Expose @SerializedName("map")
    val map: ArrayList<SmartPlanSingleMap>? = null

)

/**
 * True only when all five fields are null.
 */
val Redeemable.isEmpty: Boolean
    get() = this.currentPoint == null && this.maxPoint == null && this.breif == null && this.detail == null && this.confirmation == null

val Ad.isEmpty: Boolean
    get() = this.message == null && this.key == null

fun SmartPlanSingleMap.progressValue(): Int = progress ?: 0

/**
 * A null progress reads as 0, so null and 0 both give false.
 */
fun SmartPlanSingleMap.hasProgress(): Boolean = progressValue() != 0

/**
 * A null ott makes both isSlider and isSubscription false.
 */
val SmartPlanSingleMap.isSlider: Boolean
    get() = this.ott == false

val SmartPlanSingleMap.isSubscription: Boolean
    get() = this.ott == true

val SmartPlanSingleMap.isOttfied: Boolean
    get() = this.ottify != null && this.ottify == true

/**
 * A null base makes both base checks false.
 */
val SmartPlanSingleMap.isBaseSlider: Boolean
    get() = this.base == true

val SmartPlanSingleMap.isNotBaseSlider: Boolean
    get() = this.base == false
