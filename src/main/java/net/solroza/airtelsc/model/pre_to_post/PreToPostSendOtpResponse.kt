/*
 * Holds the JSON reply to a send-OTP call; Gson fills each property from the key named in its
 * @SerializedName.
 */
package net.solroza.airtelsc.model.pre_to_post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreToPostSendOtpResponse(
    @Expose
    @SerializedName("success")
    var success: Boolean,
    @Expose
    @SerializedName("status")
    var status: Int,
    @Expose
    @SerializedName("additional_status")
    var additional_status: String?,
    @Expose
    @SerializedName("type")
    var type: String?,
    @Expose
    @SerializedName("reason")
    var reason: String
)
