/*
 * Wraps the categories array found under the _embedded key of VasCategories.
 */
package net.solroza.airtelsc.model.vascategories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

	@field:Expose
	@field:SerializedName("categories")
	var categories: List<Category?>? = null
)
