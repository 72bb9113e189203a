/*
 * Gson model of a success flag, a total count and a list of Datum pairs.
 */
package net.solroza.airtelsc.model.robicash.bpdb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Test(
        @field:Expose
        @field:SerializedName("success")
        var success: Boolean? = null,

        @field:Expose
        @field:SerializedName("total")
        var total: Int? = null,

        @field:Expose
        @field:SerializedName("data")
        var data: List<Datum>? = null
)
