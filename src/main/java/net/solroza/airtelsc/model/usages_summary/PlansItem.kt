/*
 * Gson model for one plan entry; unlike Data and Voice, every field here, even total and
 * remaining, is nullable text.
 */
package net.solroza.airtelsc.model.usages_summary

import com.google.gson.annotations.SerializedName

data class PlansItem(

	@field:SerializedName("total")
	val total: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("validity")
	val validity: String? = null,

	@field:SerializedName("remaining")
	val remaining: String? = null
)
