/*
 * Gson fills one advertisement from JSON, mapping each key named in @SerializedName onto the
 * matching field.
 */
package net.solroza.airtelsc.model.advertisements

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor; keys missing from
 * the JSON leave null, an empty link or priority 0.
 */
data class Advertisement(
    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("ad_type")
    var adType: String? = null,

    @field:SerializedName("link")
    var link: String = "",

    @field:SerializedName("image_path")
    var imagePath: String? = null,

    @field:SerializedName("portrait_image_path")
    var portraitImagePath: String? = null,

    @field:SerializedName("priority")
    var priority: Int = 0
)
