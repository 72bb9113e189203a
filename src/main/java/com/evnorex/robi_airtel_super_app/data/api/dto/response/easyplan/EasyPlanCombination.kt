package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan

import com.google.gson.annotations.SerializedName

/**
 * One easy-plan combination; the combination data maps each plan id to one of these.
 */
data class EasyPlanCombination(
    @SerializedName("validity") val validity: Int? = null,
    @SerializedName("internet") val internet: Int? = null,
    @SerializedName("voice") val voice: Int? = null,
    @SerializedName("sms") val sms: Int? = null,
    @SerializedName("price") val price: Float? = null,
    @SerializedName("gift") val gift: Float? = null,
    @SerializedName("unlimited") val unlimited: Int? = null,
)
