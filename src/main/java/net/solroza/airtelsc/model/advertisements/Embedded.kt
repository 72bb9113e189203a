/*
 * Wraps the list Gson reads from the JSON key advertisements, which stays null when that key is
 * absent.
 */
package net.solroza.airtelsc.model.advertisements

import com.google.gson.annotations.SerializedName

data class Embedded(
    @field:SerializedName("advertisements")
    var advertisements: List<Advertisement>? = null
)
