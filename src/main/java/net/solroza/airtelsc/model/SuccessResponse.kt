/*
 * Holds a status reply that Gson parses from JSON, mapping snake_case keys such as
 * additional_status onto Kotlin properties.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null, and type accepts any JSON
 * shape.
 */
data class SuccessResponse(
        @SerializedName("success")
        val success: Boolean?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("additional_status")
        val additionalStatus: String?,
        @SerializedName("type")
        val type: Any?,
        @SerializedName("reason")
        val reason: String?,
        @SerializedName("detail")
        val detail: String?
)
