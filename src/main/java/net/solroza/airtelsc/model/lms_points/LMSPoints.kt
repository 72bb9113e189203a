/*
 * Holds a parsed points response: a status message, a category and a list of point buckets, where
 * any list entry may be null.
 */
package net.solroza.airtelsc.model.lms_points

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LMSPoints(

        @Expose
        @SerializedName("status_message")
        var statusMessage: String? = null,

        @Expose
        @SerializedName("points")
        var points: List<PointsModel?>? = null,

        @Expose
        @SerializedName("category")
        var category: String? = null
)
