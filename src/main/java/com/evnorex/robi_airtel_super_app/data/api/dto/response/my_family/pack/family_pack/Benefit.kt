/*
 * Carries one family-pack benefit as an optional image set and an optional title, read from the
 * JSON keys of the same names.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Marked for both kotlinx serialization and Gson, and parcelized, so one object can be parsed and
 * then passed between Android components.
 */
@Serializable
@Parcelize
data class Benefit(
	@field:SerializedName("images")
	val images: Images?,
	@field:SerializedName("title")
	val title: String?
) : Parcelable
