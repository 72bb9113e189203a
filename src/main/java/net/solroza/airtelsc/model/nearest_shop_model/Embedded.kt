/*
 * Gson model for the "_embedded" object, wrapping a nullable list of stores.
 */
package net.solroza.airtelsc.model.nearest_shop_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

	@field:Expose
	@field:SerializedName("stores")
	val stores: List<Store>? = null
)
