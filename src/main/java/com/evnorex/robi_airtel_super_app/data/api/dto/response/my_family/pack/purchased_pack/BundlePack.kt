/*
 * Holds a bundle's internet, SMS and voice amounts as nullable integers, plus separate display
 * text for voice and internet.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable write and read code for all five fields, so the bundle can be
 * passed between Android components.
 */
@Serializable
@Parcelize
data class BundlePack(
	@field:SerializedName("internet")
	val internet: Int?,

	@field:SerializedName("sms")
	val sms: Int?,

	@field:SerializedName("voice")
	val voice: Int?,

	@field:SerializedName("voiceText")
	val voiceText: String?,

	@field:SerializedName("internetText")
	val internetText: String?
) : Parcelable
