/*
 * Models the complaint screens' payloads: a list of complaint summaries, and one complaint's
 * detail with a timeline of status entries. Status is carried twice, a code in status and a
 * display label in statusText, on summaries, details and timeline entries alike. Every field is
 * nullable with a null default, so missing keys decode to null rather than failing.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The customer's complaints. */
@Serializable
@Parcelize
data class ComplaintListResponse(
    @SerializedName("complaints") val complaints: List<ComplaintItem?>? = null,
) : Parcelable

/**
 * A complaint summary; the list holds nullable entries, so readers must skip nulls.
 */
@Serializable
@Parcelize
data class ComplaintItem(
    @SerializedName("complaintId") val complaintId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusText") val statusText: String? = null,
) : Parcelable

/** One complaint with its details and the timeline of its status changes. */
@Serializable
@Parcelize
data class ComplaintDetailResponse(
    @SerializedName("complaintId") val complaintId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusText") val statusText: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("problemType") val problemType: String? = null,
    @SerializedName("subCategory") val subCategory: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("alternativeContact") val alternativeContact: String? = null,
    @SerializedName("isFeedbackSheetOpen") val isFeedbackSheetOpen: Boolean? = null,
    @SerializedName("timeline") val timeline: List<ComplaintTimelineItem>? = null,
) : Parcelable

/**
 * Timeline entries, unlike list entries, are non-null elements; date is a raw string, left
 * unparsed.
 */
@Serializable
@Parcelize
data class ComplaintTimelineItem(
    @SerializedName("date") val date: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusText") val statusText: String? = null,
) : Parcelable
