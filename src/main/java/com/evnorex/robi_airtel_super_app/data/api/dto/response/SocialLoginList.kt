/*
 * Holds the list of social login entries under the JSON key "items"; a missing key leaves it null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SocialLoginList(
    @SerializedName("items")
    val items: List<SocialLoginListItem>? = null,
) : Parcelable
