/*
 * Wrapper for the _embedded object, whose bundles array becomes bundleItems, left null when
 * missing.
 */
package net.solroza.airtelsc.model.bundle_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

    @field:Expose
    @field:SerializedName("bundles")
    var bundleItems: List<BundleItem>? = null
)
