/*
 * Holds the JSON reply to a verify-OTP call, using the same JSON keys as the send-OTP reply.
 */
package net.solroza.airtelsc.model.pre_to_post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the send reply, reason is nullable and defaults to null.
 */
data class PreToPostVerifyOtpResponse(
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
    var reason: String? = null
)
