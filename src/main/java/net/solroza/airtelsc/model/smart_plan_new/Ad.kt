package net.solroza.airtelsc.model.smart_plan_new

import com.google.gson.annotations.SerializedName

/** A promotional line shown with the easy-plan bundles. */
data class Ad(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("key")
    val key: String? = null
)
