/*
 * Pairs an integer value with a label string; Gson fills both from JSON and leaves absent keys
 * null.
 */
package net.solroza.airtelsc.model.smart_plan_new

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleMapOption(

    @Expose
    @SerializedName("value")
    val value: Int? = null,

    @Expose
    @SerializedName("label")
    val label: String? = null

)
