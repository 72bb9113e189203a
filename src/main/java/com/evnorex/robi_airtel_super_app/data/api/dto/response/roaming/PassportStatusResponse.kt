/*
 * Carries the roaming passport status; it is Parcelable and mapped by Gson name, without kotlinx
 * serialization.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PassportStatusResponse(
    @SerializedName("passportStatus") val passportStatus: PassportStatus? = null,
) : Parcelable
