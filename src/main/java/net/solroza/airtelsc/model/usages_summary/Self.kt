package net.solroza.airtelsc.model.usages_summary

import com.google.gson.annotations.SerializedName

/**
 * This is json model
 */
data class Self(

	@field:SerializedName("href")
	val href: String? = null
)
