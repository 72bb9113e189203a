/*
 * Same href-only JSON shape as Self, without Parcelable support.
 */
package net.solroza.airtelsc.model.bundle_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Self_(

    @Expose
    @SerializedName("href")
    var href: String? = null

)
