/*
 * Holds an e-bill email and status, read by Gson from the named keys and passable between Android
 * components as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EBillStatusResponse(
    @SerializedName("email")
    val email: String?,
    @SerializedName("status")
    val status: Boolean?
) : Parcelable
