/*
 * Gson model for the "_links" object, holding an optional self reference.
 */
package net.solroza.airtelsc.model.usages_summary

import com.google.gson.annotations.SerializedName

data class Links(

	@field:SerializedName("self")
	val self: Self? = null
)
