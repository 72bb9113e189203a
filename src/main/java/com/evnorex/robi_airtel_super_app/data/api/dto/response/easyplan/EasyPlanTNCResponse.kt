package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them: the EasyPlan terms, one point per entry. */
@Serializable
@Parcelize
data class EasyPlanTNCResponse(
    @SerializedName("content") val content: List<String>? = null,
) : Parcelable
