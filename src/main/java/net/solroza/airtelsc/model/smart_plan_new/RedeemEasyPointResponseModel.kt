/*
 * Holds a Gson-parsed response made of a success flag, status codes, reason and detail text, and
 * an optional extra block that nests Redeemable data. Any JSON key that is missing leaves its
 * field null.
 */
package net.solroza.airtelsc.model.smart_plan_new

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemEasyPointResponseModel(

    @Expose
    @SerializedName("success")
    val success: Boolean? = null,

    @Expose
    @SerializedName("status")
    val status: Int? = null,

    @Expose
    @SerializedName("additional_status")
    val additional_status: String? = null,

    @Expose
    @SerializedName("reason")
    val reason: String? = null,

    @Expose
    @SerializedName("detail")
    val detail: String? = null,

    @Expose
    @SerializedName("extra")
    val extra: RedeemEasyPointExtra? = null

)
