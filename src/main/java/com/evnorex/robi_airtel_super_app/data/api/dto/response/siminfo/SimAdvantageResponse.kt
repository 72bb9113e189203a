/*
 * Wraps the advantage cards. Gson reads them from the JSON key items although the property is
 * named simAdvantages, so renaming the property keeps the same key.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Why to use the operator's SIM: the advantages shown beside a SIM's details. */
@Serializable
@Parcelize
data class SimAdvantageResponse(
    @SerializedName("items") val simAdvantages: List<SimAdvantage?>? = null,
) : Parcelable

/**
 * One card with images, title and summary, each of which may be null.
 */
@Serializable
@Parcelize
data class SimAdvantage(
    @SerializedName("images") val images: Images? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("summary") val summary: String? = null,
) : Parcelable
