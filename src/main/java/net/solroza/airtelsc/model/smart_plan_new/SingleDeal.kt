/*
 * Pairs a type string with an integer value; Gson fills both from JSON and leaves absent keys
 * null.
 */
package net.solroza.airtelsc.model.smart_plan_new

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleDeal(

    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("value")
    val value: Int? = null

)
