/*
 * Gson model of a recharge validation reply, holding a success flag, a numeric status, reason and
 * detail text, and a nested extra object. Every field is nullable and defaults to null, so a key
 * missing from the JSON stays null.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RechargeValidationResponse(
    @Expose @SerializedName("success")      var success: Boolean? = null,
    @Expose @SerializedName("status")       var status: Int? = null,
    @Expose @SerializedName("additional_status") val additional_status: String? = null,
    @Expose @SerializedName("reason")       val reason: String? = null,
    @Expose @SerializedName("detail")       val detail: String? = null,
    @Expose @SerializedName("extra")        var extra: Extra? = null

) {

    /**
     * Read from the "extra" key, it carries only the error_attribute string.
     */
    data class Extra
    (
        @Expose @SerializedName("error_attribute")      val error_attribute: String? = null
    )
}
