/*
 * Describes the eligibility-check reply as nested data classes that Gson fills by the snake_case
 * keys named in @SerializedName. The reply holds an eligibility verdict, the plan in use and the
 * plan offered. Both plans share the Tariff type, and only the offered plan and Tariff can be
 * parcelled.
 */
package net.solroza.airtelsc.model.pre_to_post

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a reply that lacks any of the three blocks still parses, and
 * callers must null-check each one.
 */
data class CheckEligibilityResponse(

    @Expose
    @SerializedName("eligibility")
    val eligibility: Eligibility? = null,
    @Expose
    @SerializedName("current_plan")
    val currentPlan: CurrentPlan? = null,
    @Expose
    @SerializedName("migratable_plan")
    val migratablePlan: MigratablePlan? = null

) {

    /**
     * All values arrive as text, balance included. Only status is read, by isEligibleForMigration,
     * which ignores its case.
     */
    data class Eligibility(
        @Expose
        @SerializedName("status")
        val status: String? = null,
        @Expose
        @SerializedName("balance")
        val balance: String? = null,
        @Expose
        @SerializedName("voice")
        val voice: String? = null,
        @Expose
        @SerializedName("sms")
        val sms: String? = null,
        @Expose
        @SerializedName("data")
        val data: String? = null
    )


    /**
     * Same shape as MigratablePlan plus productActiveSince, but not Parcelable, so it cannot go
     * into a Bundle as is.
     */
    data class CurrentPlan(
        @Expose
        @SerializedName("product_name")
        val productName: String? = null,
        @Expose
        @SerializedName("description")
        val description: String? = null,
        @Expose
        @SerializedName("product_identifier")
        val productIdentifier: String? = null,
        @Expose
        @SerializedName("product_active_since")
        val productActiveSince: String? = null,
        @Expose
        @SerializedName("tariff")
        val tariff: Tariff? = null,
    )


    @Parcelize
    data class MigratablePlan(
        @Expose
        @SerializedName("product_name")
        val productName: String? = null,
        @Expose
        @SerializedName("description")
        val description: String? = null,
        @Expose
        @SerializedName("product_identifier")
        val productIdentifier: String? = null,
        @Expose
        @SerializedName("tariff")
        val tariff: Tariff? = null,
    ) : Parcelable

    /**
     * Rates are raw strings, not numbers, and any parsing is left to callers.
     */
    @Parcelize
    data class Tariff(
        @Expose
        @SerializedName("on_net_pick")
        val onNetPick: String? = null,
        @Expose
        @SerializedName("on_net_off_pick")
        val onNetOffPick: String? = null,
        @Expose
        @SerializedName("off_net")
        val offNet: String? = null,
        @Expose
        @SerializedName("on_net_sms")
        val onNetSms: String? = null,
        @Expose
        @SerializedName("off_net_sms")
        val offNetSms: String? = null
    ) : Parcelable

}
