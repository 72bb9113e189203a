/*
 * Gson-mapped result of a roaming payment callback. Every field is private and nullable, so
 * outside code reaches them only through the generated equals, hashCode and toString. "type" is
 * declared Any, so its JSON shape is left open.
 */
package net.solroza.airtelsc.model.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoamingPaymentCallBackResponse(

    @Expose
    @SerializedName("success")
    private var success: Boolean? = null,

    @Expose
    @SerializedName("status")
    private val status: Int? = null,

    @Expose
    @SerializedName("additional_status")
    private val additionalStatus: String? = null,

    @Expose
    @SerializedName("type")
    private val type: Any? = null,

    @Expose
    @SerializedName("reason")
    private val reason: String? = null,

    @Expose
    @SerializedName("detail")
    private val detail: String? = null

)
