/*
 * Models an eligibility reply that Gson reads from JSON, with a nested Detail and an extra object
 * kept as an untyped JsonObject.
 */
package net.solroza.airtelsc.model.partner_offers

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a reply without success gives null rather than false, and
 * callers must treat the two differently.
 */
@Keep
data class PartnerOfferEligibilityResponse(
    @SerializedName("additional_status")
    @Expose
    val additionalStatus: String? = null,
    @SerializedName("detail")
    @Expose
    val detail: Detail? = null,
    @SerializedName("extra")
    @Expose
    val extra: JsonObject? = null,
    @SerializedName("reason")
    @Expose
    val reason: String? = null,
    @SerializedName("status")
    @Expose
    val status: Int? = null,
    @SerializedName("success")
    @Expose
    val success: Boolean? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null
)
