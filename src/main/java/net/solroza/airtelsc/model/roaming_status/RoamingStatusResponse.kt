/*
 * Top-level Gson model of a roaming status reply. Each nested section, including request and
 * status, is nullable and may be absent.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

data class RoamingStatusResponse(
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("preferences")
    val preferences: Preferences?,
    @SerializedName("request")
    val request: Request?,
    @SerializedName("roaming_info")
    val roamingInfo: RoamingInfo?,
    @SerializedName("status")
    val status: Status?
)
