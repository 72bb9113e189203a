/*
 * Top-level Gson model for a listing of Vases entries, built the same way as VasCategories.
 */
package net.solroza.airtelsc.model.vasdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VasDetails(

	@field:Expose
	@field:SerializedName("count")
	var count: Int? = null,

	@field:Expose
	@field:SerializedName("total")
	var total: Int? = null,

	@field:Expose
	@field:SerializedName("_embedded")
	var embedded: Embedded? = null
)
