/*
 * Holds one button from an API response: a label, a link and a button type, each optional and null
 * when absent.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize lets it pass between Android components; Gson reads the SerializedName keys, while
 * kotlinx serialization reads the same-named properties.
 */
@Parcelize
@Serializable
data class Button(
    @SerializedName("label") val label: String? = null,
    @SerializedName("link") val link: Link? = null,
    @SerializedName("type") val type: ButtonType? = null,
) : Parcelable
