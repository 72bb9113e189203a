/*
 * Gson maps the JSON keys msg and status onto these nullable fields.
 */
package net.solroza.airtelsc.model.vas

import com.google.gson.annotations.SerializedName

data class VasUnsubscriptionResponse(
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("status")
    val status: String? = null
)
