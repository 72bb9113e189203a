/*
 * Gson model for the smart-plan value response: a bundles string map and a hash, both null when
 * absent.
 */
package net.solroza.airtelsc.model.smart_plan_new

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SmartPlanNewValueResModel(
    @Expose @SerializedName("bundles")
    val bundles: HashMap<String, String>? = null,

    @Expose @SerializedName("hash")
    val hash: String? = null

)
