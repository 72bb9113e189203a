/*
 * Wraps the nullable referral_text string read from a JSON reply.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.SerializedName

data class ServerMessagesResponse (
    @SerializedName("referral_text")
            val referral_text : String?
)
