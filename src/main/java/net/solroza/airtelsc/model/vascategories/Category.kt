/*
 * Models one category entry that Gson reads from JSON, mapping display_name onto displayName.
 */
package net.solroza.airtelsc.model.vascategories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its property null.
 */
data class Category(

	@field:Expose
	@field:SerializedName("name")
	var name: String? = null,

	@field:Expose
	@field:SerializedName("display_name")
	var displayName: String? = null,

	@field:Expose
	@field:SerializedName("id")
	var id: Int? = null
)
