/*
 * Describes one activity in the profile activity points response: points, completion, progress and
 * an optional link, parcelable for Android bundles.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null; progress lacks an explicit key, so Gson matches it by property
 * name.
 */
@Parcelize
data class ActivityPointItem(
    @SerializedName("activity")
    val activity: String? = null,
    @SerializedName("completedOn")
    val completedOn: String? = null,
    @SerializedName("hasProgression")
    val hasProgression: Boolean? = null,
    @SerializedName("isCompleted")
    val isCompleted: Boolean? = null,
    @SerializedName("link")
    val link: Link? = null,
    @SerializedName("points")
    val points: Int? = null,
    val progress: Int? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable
