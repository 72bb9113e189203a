/*
 * Maps the JSON reply to creating a referral; because `type` is declared `Any?`, Gson fills it
 * with a String, Double, List or Map, depending on the JSON.
 */
package net.solroza.airtelsc.model.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateReferralResponse(

    @Expose
    @SerializedName("success")
    var isSuccess: Boolean = false,

    @Expose
    @SerializedName("status")
    var status: Int = 0,

    @Expose
    @SerializedName("additional_status")
    var additionalStatus: String? = null,

    @Expose
    @SerializedName("type")
    var type: Any? = null,

    @Expose
    @SerializedName("reason")
    var reason: String? = null,

    @Expose
    @SerializedName("detail")
    var detail: String? = null

)
