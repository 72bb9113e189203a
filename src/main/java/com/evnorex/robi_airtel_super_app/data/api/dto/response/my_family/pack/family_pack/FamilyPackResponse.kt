/*
 * Wraps the family pack offers read from the JSON "items" key. Both the list itself and each offer
 * in it may be null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FamilyPackResponse(
	@field:SerializedName("items")
	val familyPacks: List<Offer?>?
) : Parcelable
