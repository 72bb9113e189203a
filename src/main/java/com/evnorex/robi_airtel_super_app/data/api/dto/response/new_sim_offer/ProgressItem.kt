/*
 * Describes one progress entry that Gson reads from JSON, with flags marking the current day and
 * the claim day.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The flags are nullable Booleans, so a null value is distinct from false and must be checked
 * explicitly.
 */
@Parcelize
data class ProgressItem(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("isCurrentDay")
    val isCurrentDay: Boolean? = null,
    @SerializedName("isClaimDay")
    val isClaimDay: Boolean? = null
): Parcelable
