/*
 * Request payload carrying a family's image and name.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code; either field may be null.
 */
@Serializable
@Parcelize
data class FamilyInfoUpdateBody(
    @SerializedName("image")
    val image: String? ,
    @SerializedName("name")
    val name: String?
) : Parcelable
