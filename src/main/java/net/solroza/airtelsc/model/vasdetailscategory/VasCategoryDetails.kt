/*
 * Gson maps a response's count, total and "_embedded" object into this class; each field stays
 * null when its key is missing.
 */
package net.solroza.airtelsc.model.vasdetailscategory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VasCategoryDetails(

    @Expose
    @SerializedName("count")
    var count: Int? = null,

    @Expose
    @SerializedName("total")
    var total: Int? = null,

    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded? = null
)
