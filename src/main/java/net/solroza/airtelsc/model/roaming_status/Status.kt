/*
 * Gson model of the status object. Its Booleans are nullable, so a flag may be null rather than
 * false.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("roaming")
    val roaming: Boolean?,
    @SerializedName("type")
    val type: String?
)
