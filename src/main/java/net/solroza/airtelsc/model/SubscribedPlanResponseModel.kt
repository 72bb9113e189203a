/*
 * Maps a subscribed-plans JSON response into nested Kotlin data classes for Gson. The top level
 * holds counts, two sets of threshold strings, and an "_embedded" object whose three lists hold
 * data, voice and SMS plans. Each plan pairs an account, a balance and a product. Every property
 * is nullable with a null default, so any key missing from the JSON stays null and callers must
 * check each level before reading deeper.
 */
package net.solroza.airtelsc.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscribedPlanResponseModel(

    /* General Info */
    @Expose @SerializedName("count") var count: Int? = null,
    @Expose @SerializedName("total") val total: Int? = null,
    @Expose @SerializedName("low_balance_thresholds") val lowBalanceThresholds: LowBalanceThreshHolds? = null,
    @Expose @SerializedName("loan_thresholds") val loanThresholds: LoanThresholds? = null,

    /* Different Subscribed Plans */
    @Expose @SerializedName("_embedded") val embedded: Embedded? = null,

    @Expose @SerializedName("_links") val links: Links? = null
) {

    /**
     * Thresholds arrive as strings, so a caller comparing them against a balance has to parse them
     * first and handle null or non-numeric text.
     */
    data class LowBalanceThreshHolds(
        @Expose @SerializedName("data") val data: String? = null,
        @Expose @SerializedName("voice") val voice: String? = null,
        @Expose @SerializedName("sms") val sms: String? = null
    )

    @Keep
    data class LoanThresholds(
        @Expose @SerializedName("data") val data: String? = null,
        @Expose @SerializedName("main") val main: String? = null,
        @Expose @SerializedName("voice") val voice: String? = null
    )

    /* Plan Types */

    data class Embedded(
        @Expose @SerializedName("data_plans") var dataPlans: List<DataPlan>? = null,
        @Expose @SerializedName("voice_plans") val voicePlans: List<VoicePlan>? = null,
        @Expose @SerializedName("sms_plans") val smsPlans: List<SmsPlan>? = null
    )

    /**
     * Data plans use DataPlanBalance, which adds a cost and keeps actual usage as a string, unlike
     * the Balance used by voice and SMS plans.
     */
    data class DataPlan(
        @Expose @SerializedName("account") var account: Account? = null,
        @Expose @SerializedName("balance") val balance: DataPlanBalance? = null,
        @Expose @SerializedName("product") val product: Product? = null
    )

    data class VoicePlan(
        @Expose @SerializedName("account") var account: Account? = null,
        @Expose @SerializedName("balance") val balance: Balance? = null,
        @Expose @SerializedName("product") val product: Product? = null
    )

    data class SmsPlan(
        @Expose @SerializedName("account") var account: Account? = null,
        @Expose @SerializedName("balance") val balance: Balance? = null,
        @Expose @SerializedName("product") val product: Product? = null
    )

    /* Property Types */

    data class Product(
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("start_date") val startDate: String? = null,
        @Expose @SerializedName("auto_renew") val autoRenew: String? = null,
        @Expose @SerializedName("precedence") val precedence: String? = null,
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("expiry_date") val expiryDate: String? = null,
        @Expose @SerializedName("act_mode") val actMode: String? = null
    )

    /**
     * Because unlimited is a nullable Boolean, a missing key gives null rather than false.
     */
    data class Account(
        @Expose @SerializedName("type") var type: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("state") val state: String? = null,
        @Expose @SerializedName("unlimited") val unlimited: Boolean? = null
    )

    /**
     * Amounts here are strings, actual usage included, so callers parse them together with unit
     * before any arithmetic.
     */
    data class DataPlanBalance(
        @Expose @SerializedName("amount") var amount: String? = null,
        @Expose @SerializedName("available_amount") val availableAmount: String? = null,
        @Expose @SerializedName("unit") val unit: String? = null,
        @Expose @SerializedName("allowed_usage_amount") val allowedUsageAmount: String? = null,
        @Expose @SerializedName("actual_usage") val actualUsage: String? = null,
        @Expose @SerializedName("cost") val cost: String? = null
    )

    /**
     * The "vaildity" key is matched exactly as spelled here; actualUsage is a Long, so a
     * non-numeric JSON value for it makes Gson fail the whole parse.
     */
    data class Balance(
        @Expose @SerializedName("amount") var amount: String? = null,
        @Expose @SerializedName("unit") val unit: String? = null,
        @Expose @SerializedName("vaildity") val vaildity: String? = null,
        @Expose @SerializedName("available_amount") val availableAmount: String? = null,
        @Expose @SerializedName("allowed_usage_amount") val allowedUsageAmount: String? = null,
        @Expose @SerializedName("actual_usage") val actualUsage: Long? = null
    )
}
