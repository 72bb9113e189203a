/*
 * Holds a nullable list of user ids for a request body; it can be parcelled and serialized.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DeleteAccountBody(
    @SerializedName("user_ids") val userIds: List<String>?
) : Parcelable
