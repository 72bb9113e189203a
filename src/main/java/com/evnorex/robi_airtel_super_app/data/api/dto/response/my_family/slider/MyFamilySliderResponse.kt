package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.slider

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The family plan's intro slides (fields as MyFamilyViewModel reads them). */
@Parcelize
data class MyFamilySliderResponse(
    @SerializedName("myFamilySliders") val myFamilySliders: List<MyFamilySlider>? = null,
) : Parcelable
