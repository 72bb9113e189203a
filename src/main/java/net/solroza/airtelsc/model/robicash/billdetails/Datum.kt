/*
 * Gson model for a text/value pair; both fields stay null when their keys are absent.
 */
package net.solroza.airtelsc.model.robicash.billdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Datum(

    @Expose @SerializedName("text"  ) var text  : String? = null,
    @Expose @SerializedName("value" ) var value : String? = null

)
