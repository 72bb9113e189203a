/*
 * Request body that Gson writes with the keys feature_type, rating, comment and meta_info. Each
 * field defaults to null, so callers set only what they need.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitRatingRequestModel(
    @Expose @SerializedName("feature_type")    val featureType: String? = null,
    @Expose @SerializedName("rating")          val rating: Int? = null,
    @Expose @SerializedName("comment")         val comment: String? = null,
    @Expose @SerializedName("meta_info")       val metaInfo: String? = null
)
