/*
 * One point bucket read from the JSON keys BucketName, PointBalance and ExpireDate; a missing key
 * leaves its field null.
 */
package net.solroza.airtelsc.model.lms_points

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PointsModel(

    @Expose
    @SerializedName("BucketName")
    var bucketName: String? = null,

    @Expose
    @SerializedName("PointBalance")
    var pointBalance: Int? = null,

    @Expose
    @SerializedName("ExpireDate")
    var expireDate: String? = null
)
