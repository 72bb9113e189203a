/*
 * Gson model for a single store entry, with address, coordinates, type, name and opening hours,
 * where every field is nullable and stays null when its key is missing.
 */
package net.solroza.airtelsc.model.nearest_shop_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Store(

	@field:Expose
	@field:SerializedName("address")
	val address: String? = null,

	@field:Expose
	@field:SerializedName("latitude")
	val latitude: Double? = null,

	@field:Expose
	@field:SerializedName("longitude")
	val longitude: Double? = null,

	@field:Expose
	@field:SerializedName("store_type")
	val storeType: String? = null,

	@field:Expose
	val name: String? = null,

	@field:Expose
	@field:SerializedName("opening_hours")
	val openingHours: String? = null
)
