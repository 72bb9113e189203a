/*
 * Gson model of a USSD resume status reply. Each field is nullable, so missing keys are left null.
 */
package net.solroza.airtelsc.model.ussd_resume

import com.google.gson.annotations.SerializedName

data class USSDResumeStatusResponse(
    @SerializedName("confirmation_message") val confirmationMessage: String?,
    @SerializedName("has_session") val hasSession: Boolean?,
    @SerializedName("redirect_to") val redirectTo: String?,
    @SerializedName("ussd") val ussd: String?
)
