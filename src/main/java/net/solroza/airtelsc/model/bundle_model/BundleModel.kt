/*
 * Top-level page of a bundle list response: Gson maps count, total, the _embedded wrapper holding
 * the bundles, and _links, each mutable and null when absent.
 */
package net.solroza.airtelsc.model.bundle_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BundleModel(

    @field:Expose
    @field:SerializedName("count")
    var count: Int? = null,

    @field:Expose
    @field:SerializedName("total")
    var total: Int? = null,

    @field:Expose
    @field:SerializedName("_embedded")
    var embedded: Embedded? = null,

    @field:Expose
    @field:SerializedName("_links")
    var links: Links_? = null
)
