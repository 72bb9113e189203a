/*
 * One shape serves both layouts, and any part may be null: the per-kind sections, or the top-level
 * items, filters and summary. Section and the top level reuse the same Item and
 * NonSubTabTypes.Filter types, so one row renderer fits both. Unlike the sibling responses, these
 * classes carry no Parcelable or kotlinx annotations, so only the Gson names map their JSON.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanValue
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.google.gson.annotations.SerializedName

/**
 * Voice/internet/SMS (and roaming) usage history: one section per kind (recharge, internet, sms, voice) with its rows and
 * filters, and for the roaming history the rows, filters and summary at the top level.
 */
data class UsageHistoryResponse(
    @SerializedName("items") val items: List<Item?>? = null,
    @SerializedName("filters") val filters: List<NonSubTabTypes.Filter?>? = null,
    @SerializedName("summary") val summary: List<Summary?>? = null,
    @SerializedName("recharge") val recharge: Section? = null,
    @SerializedName("internet") val internet: Section? = null,
    @SerializedName("sms") val sms: Section? = null,
    @SerializedName("voice") val voice: Section? = null,
) {
    /**
     * One kind's rows with its own filters and two last-update texts. It is kept apart from the
     * top-level lists so each kind can be read on its own.
     */
    data class Section(
        @SerializedName("items") val items: List<Item?>? = null,
        @SerializedName("filters") val filters: List<NonSubTabTypes.Filter?>? = null,
        @SerializedName("lastUpdateTitle") val lastUpdateTitle: String? = null,
        @SerializedName("lastUpdateSubTitle") val lastUpdateSubTitle: String? = null,
    )

    /** A usage row; each kind fills the fields it has (a call: msisdn, type, duration; a session: data, speed...). */
    data class Item(
        @SerializedName("title") val title: String? = null,
        @SerializedName("logo") val logo: Images? = null,
        @SerializedName("msisdn") val msisdn: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("balanceType") val balanceType: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("time") val time: String? = null,
        @SerializedName("startedAt") val startedAt: String? = null,
        @SerializedName("duration") val duration: String? = null,
        @SerializedName("data") val data: String? = null,
        @SerializedName("speed") val speed: String? = null,
        @SerializedName("points") val points: String? = null,
        @SerializedName("actualCost") val actualCost: String? = null,
        @SerializedName("cost") val cost: LoanValue? = null,
        @SerializedName("filter") val filter: List<NonSubTabTypes.Filter?>? = null,
    )

    /**
     * A summary card. Balance and unit are separate strings, so a value and its unit, such as 500
     * and MB, arrive apart. dataValidity is text as well.
     */
    data class Summary(
        @SerializedName("title") val title: String? = null,
        @SerializedName("icon") val icon: Images? = null,
        @SerializedName("balance") val balance: String? = null,
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("dataValidity") val dataValidity: String? = null,
    )
}
