/*
 * Describes one entry of a smart plan: the `@SerializedName` properties are filled from JSON keys
 * of the same name and stay null when a key is absent. The mutable properties below them hold
 * screen state, such as slider progress, value text and subscription and divider flags.
 */
package net.solroza.airtelsc.model.smart_plan_new

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SmartPlanSingleMap(

    @SerializedName("order")
    @Expose
    val order: Int? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("label")
    @Expose
    val label: String? = null,
    @SerializedName("brief")
    @Expose
    val brief: String? = null,
    @SerializedName("detail")
    @Expose
    val detail: String? = null,
    @SerializedName("key")
    @Expose
    val key: String? = null,
    @SerializedName("ott")
    @Expose
    val ott: Boolean? = null,
    @SerializedName("base")
    @Expose
    val base: Boolean? = null,
    @SerializedName("logo")
    @Expose
    val logo: String? = null,
    @SerializedName("options")
    @Expose
    val options: ArrayList<SingleMapOption>? = null,
    @SerializedName("ottify")
    @Expose
    val ottify: Boolean? = null,
    @SerializedName("dashboard")
    @Expose
    val dashboard: Boolean? = null,

    var progress: Int? = null,
    var valueText: String? = null,
    var shouldRefreshProgress: Boolean = false,
    var isSliderDisable: Boolean = false,
    var shouldShowResetButton: Boolean = false,
    var isSubscriptionAvailable: Boolean = false,
    var subscriptionItemFirst: Boolean = false,
    var subscriptionItemLast: Boolean = false,
    var shouldShowSubscriptionHeader: Boolean = false,
    var shouldShowDivider: Boolean = true,
    var dealSelected: Boolean = false

)
