/*
 * Gson fills this list from the "vases" JSON array; a missing key leaves null.
 */
package net.solroza.airtelsc.model.vasdetailscategory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

    @Expose
    @SerializedName("vases")
    var vases: List<Vase>? = null
)
