/*
 * Gson fills feedbackCategories from the response's "items" array, and both the list and each
 * category in it may be null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FeedbackCategoryResponse(
    @SerializedName("items")
    val feedbackCategories: List<FeedbackCategory?>?
) : Parcelable
