package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Answer to creating a family or adding members. */
@Serializable
@Parcelize
data class FamilyCreation0rAdditionResponse(
    @SerializedName("message") val message: String? = null,
) : Parcelable
