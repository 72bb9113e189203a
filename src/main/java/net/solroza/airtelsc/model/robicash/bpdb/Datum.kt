/*
 * Gson-mapped text/value pair; the @field: target puts the annotations on the backing fields Gson
 * reads.
 */
package net.solroza.airtelsc.model.robicash.bpdb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Datum(
        @field:Expose
        @field:SerializedName("text")
        var text: String? = null,

        @field:Expose
        @field:SerializedName("value")
        var value: String? = null
)
