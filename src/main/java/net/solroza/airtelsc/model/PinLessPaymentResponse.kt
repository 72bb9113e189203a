/*
 * Holds a JSON reply as mapped by Gson: overall success, numeric status, extra status text, an
 * untyped type value, reason, and a list of per-number results under "extra".
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PinLessPaymentResponse(
    @SerializedName("success")
    @Expose
    var success: Boolean? = null,

    @SerializedName("status")
    @Expose
    val status: Int? = null,

    @SerializedName("additional_status")
    @Expose
    val additionalStatus: String? = null,

    @SerializedName("type")
    @Expose
    val type: Any? = null,

    @SerializedName("reason")
    @Expose
    val reason: String? = null,

    @SerializedName("extra")
    @Expose
    val extra: ArrayList<SingleNumberResult>? = null
) {
    /**
     * One result per number, with message read from the JSON key "error".
     */
    data class SingleNumberResult(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("msisdn")
        val msisdn: String? = null,
        @SerializedName("amount")
        val amount: String? = null,
        @SerializedName("error")
        val message: String? = null
    )
}
