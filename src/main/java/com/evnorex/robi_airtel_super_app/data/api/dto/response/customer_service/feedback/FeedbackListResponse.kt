/*
 * Gson fills feedbacks from the response's "items" array; the list and its entries may be null,
 * and @Parcelize lets it travel through a Bundle.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FeedbackListResponse(
    @SerializedName("items")
    val feedbacks: List<Feedback?>?,
) : Parcelable
