package com.evnorex.robi_airtel_super_app.data.api.dto.response.vas

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class VasDetails(
    @SerializedName("vasPacks") val vasPacks: List<VasPack?>? = null,
    @SerializedName("vas") val vas: VasItem? = null,
) : Parcelable
