/*
 * Holds one section entry parsed by Gson: its code, a flag that decides whether it survives
 * filtering once GlobalVariable is initialized, and an order value.
 */
package net.solroza.airtelsc.model.section_data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionDetails(

    @SerializedName("section") val section: String? = null,

    @SerializedName("secondary_eligible") val isSecondaryEligible: Boolean? = false,

    @SerializedName("order") val order: Int? = null,

    ) : Parcelable
