package com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The corporate customer's landing banner: the company's name and banner image. */
@Serializable
@Parcelize
data class CorporateProfileResponse(
    @SerializedName("corporate_name") val corporateName: String? = null,
    @SerializedName("banner") val banner: Images? = null,
) : Parcelable
