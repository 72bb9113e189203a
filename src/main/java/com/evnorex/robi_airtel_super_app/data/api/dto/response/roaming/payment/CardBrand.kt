/*
 * Describes a payment card brand by its name and image, and is Parcelable so it can be placed in a
 * Bundle or Intent.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson fills the fields from the keys "image" and "name", and either field may be null.
 */
@Parcelize
@Serializable
data class CardBrand(
    @SerializedName("image")
    val image: Images?,
    @SerializedName("name")
    val name: String?
) : Parcelable
