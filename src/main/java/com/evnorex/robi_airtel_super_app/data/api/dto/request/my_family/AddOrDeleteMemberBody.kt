package com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * ```json
 * {
 *     "childs": [
 *         "..."
 *     ]
 * }
 * ```
 */

@Parcelize
@Serializable
data class AddOrDeleteMemberBody(
    @SerializedName("childs")
    val childs: List<String>?
) : Parcelable
