/*
 * Models a plan purchase reply that Gson reads from JSON: a status string and a plan with prices,
 * a validity and a pack. The pack groups six allowance kinds, each a nested object wrapping one
 * integer value, so a caller reaches a number through null-safe steps such as
 * plan?.pack?.sms?.value.
 */
package net.solroza.airtelsc.model.my_plan_new

import com.google.gson.annotations.SerializedName

data class BuyMyPlanResponse(
    @SerializedName("plan")
    val plan: Plan?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Both calculatedPrice and price arrive as separate JSON fields; nothing here derives one from
     * the other.
     */
    data class Plan(
        @SerializedName("calculated_price")
        val calculatedPrice: Double?,
        @SerializedName("pack")
        val pack: Pack?,
        @SerializedName("price")
        val price: Double?,
        @SerializedName("validity")
        val validity: Int?
    )

    data class DataVsocial(
        @SerializedName("value")
        val value: Int?
    )

    data class Sms(
        @SerializedName("value")
        val value: Int?
    )

    data class DataOtt(
        @SerializedName("value")
        val value: Int?
    )

    data class Voice(
        @SerializedName("value")
        val value: Int?
    )

    data class Pack(
        @SerializedName("data")
        val data: Data?,
        @SerializedName("data_4g")
        val data4g: Data4g?,
        @SerializedName("data_ott")
        val dataOtt: DataOtt?,
        @SerializedName("data_vsocial")
        val dataVsocial: DataVsocial?,
        @SerializedName("sms")
        val sms: Sms?,
        @SerializedName("voice")
        val voice: Voice?
    )

    data class Data4g(
        @SerializedName("value")
        val value: Int?
    )

    data class Data(
        @SerializedName("value")
        val value: Int?
    )
}
