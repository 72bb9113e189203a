/*
 * Holds the reply to a successful family-pack purchase: a title and success message for display,
 * plus the bought pack as an Offer, read from the JSON key "package", a Kotlin keyword. It can be
 * passed on as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FamilyPackPurchaseSuccessResponse(
	@field:SerializedName("title")
	val title: String?,
	@field:SerializedName("successText")
	val successText: String?,
	@field:SerializedName("package")
	val familyPack: Offer?
) : Parcelable {
	/**
	 * Prints all three properties, and the pack appears through Offer's own toString.
	 */
	override fun toString(): String {
		return "FamilyPackPurchaseSuccessResponse(title=$title, successText=$successText, familyPack=$familyPack)"
	}
}
