/*
 * Carries the nullable message returned by a family pack request, and can be put into an Android
 * Parcel and serialized.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.request_pack

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RequestPackResponse(
    val message: String?,
) : Parcelable
