package com.evnorex.robi_airtel_super_app.data.api.dto.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** An add-on bought with a pack (the pack page's chosen add-ons). */
@Serializable
@Parcelize
class AddonRequest(
    @SerializedName("selectedAddon") val selectedAddon: SelectedAddon? = null,
) : Parcelable {
    /** The chosen add-on and what it adds to a recharge. */
    @Serializable
    @Parcelize
    data class SelectedAddon(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("rechargePrice") val rechargePrice: Float? = null,
    ) : Parcelable
}
