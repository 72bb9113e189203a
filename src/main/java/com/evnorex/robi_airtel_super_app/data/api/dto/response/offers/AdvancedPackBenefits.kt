/*
 * Holds an advance pack's benefit block for Gson and kotlinx serialization, and can be passed in
 * Android parcels; every field is nullable and stays null when its key is absent.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Benefits of an advance pack: the rate-cutter text and the subscriptions' icons. */
@Parcelize
@Serializable
data class AdvancedPackBenefits(
    @SerializedName("rateCutter") val rateCutter: String? = null,
    @SerializedName("subscriptions") val subscriptions: List<Subscription?>? = null,
) : Parcelable {
    /**
     * List entries are nullable, so a null element in the JSON subscriptions array is kept rather
     * than rejected.
     */
    @Parcelize
    @Serializable
    data class Subscription(
        @SerializedName("url") val url: String? = null,
    ) : Parcelable
}
