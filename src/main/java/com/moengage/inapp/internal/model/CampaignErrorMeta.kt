package com.moengage.inapp.internal.model

/**
 * Generated equals covers all four fields; this hash uses the same four, so equal instances hash
 * alike.
 */
data class CampaignErrorMeta(
    val campaignId: String,
    val status: Int,
    val message: String,
    val code: String
) {

    // The status comes last in the hash and the string form, not in constructor order.
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + code.hashCode()
        return 31 * result + status
    }

    override fun toString(): String {
        return "CampaignErrorMeta(campaignId=$campaignId, message=$message, code=$code, status=$status)"
    }
}
