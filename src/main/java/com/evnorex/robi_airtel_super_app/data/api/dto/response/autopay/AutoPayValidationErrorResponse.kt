/*
 * Holds the body of a failed auto-pay validation: an optional error object wrapping its message.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class AutoPayValidationErrorResponse(
    @SerializedName("error") val error: Error? = null,
) : Parcelable {
    /**
     * Both levels are nullable, so read the text as error?.message.
     */
    @Serializable
    @Parcelize
    data class Error(
        @SerializedName("message") val message: String? = null,
    ) : Parcelable
}
