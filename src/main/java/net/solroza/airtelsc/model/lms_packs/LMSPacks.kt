/*
 * Top-level package listing: count and total counters plus the "_embedded" wrapper holding the
 * package list.
 */
package net.solroza.airtelsc.model.lms_packs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LMSPacks(

    @SerializedName("count")
    @Expose
    var count: Int? = null,

    @SerializedName("total")
    @Expose
    var total: Int? = null,

    @SerializedName("_embedded")
    @Expose
    var embedded: Embedded? = null

)
