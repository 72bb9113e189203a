/*
 * Top-level Gson model for the nearest-shop response: nullable count and total integers plus the
 * "_embedded" object that holds the store list.
 */
package net.solroza.airtelsc.model.nearest_shop_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NearestShopModel(

	@field:Expose
	@field:SerializedName("count")
	val count: Int? = null,

	@field:Expose
	@field:SerializedName("total")
	val total: Int? = null,

	@field:Expose
	@field:SerializedName("_embedded")
	val embedded: Embedded? = null
)
