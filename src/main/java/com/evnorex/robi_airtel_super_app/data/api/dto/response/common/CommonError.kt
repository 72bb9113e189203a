package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import com.google.gson.annotations.SerializedName

/**
 * The error body the server sends with a failed request.
 */
data class CommonError(
    @SerializedName("error") val error: Error? = null,
) {
    data class Error(
        @SerializedName("type") val type: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
        /** The raw error body as received. */
        val body: String? = null,
    ) {
        val rawErrorString: String?
            get() = body
    }
}
