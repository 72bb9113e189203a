/*
 * Maps a JSON reply with the keys issuccess, token and message to nullable fields.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.SerializedName

data class RegisterComplainUrlTokenResponse (
    @SerializedName("issuccess") val isSuccess : Boolean? = null,
    @SerializedName("token") val token : String? = null,
    @SerializedName("message") val message : String? = null
)
