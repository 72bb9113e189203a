/*
 * Wraps the vases array found under the _embedded key of VasDetails.
 */
package net.solroza.airtelsc.model.vasdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

	@field:Expose
	@field:SerializedName("vases")
	var vases: List<Vases?>? = null
)
