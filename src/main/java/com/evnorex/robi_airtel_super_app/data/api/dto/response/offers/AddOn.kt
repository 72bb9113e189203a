/*
 * Holds one add-on offer as read from a JSON response, with nested icon, banner, validity and
 * price objects. It can be parsed by Gson through the serialized names or by
 * kotlinx.serialization, and passed between Android components as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a response that omits a key leaves that
 * field null, and callers must null-check each one.
 */
@Serializable
@Parcelize
data class AddOn(
	@SerializedName("id") val id: Int? = null,
	@SerializedName("offeringId") val offeringId: String? = null,
	@SerializedName("identifier") val identifier: String? = null,
	@SerializedName("offerType") val offerType: String? = null,
	@SerializedName("type") val type: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("icon") val icon: Images? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("validity") val validity: Validity? = null,
	@SerializedName("price") val price: Price? = null,
	@SerializedName("banner") val banner: Images? = null,
) : Parcelable
