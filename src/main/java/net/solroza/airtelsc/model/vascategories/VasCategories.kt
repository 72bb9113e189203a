/*
 * Top-level Gson model for a category listing, with count and total next to an _embedded object
 * that holds the categories.
 */
package net.solroza.airtelsc.model.vascategories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VasCategories(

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
