/*
 * Describes one points transaction as Gson reads it, from keys like ActionType, Points and
 * PointsBalance.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransferRecord(
        @Expose
        @SerializedName("ActionType")
        val actionType: String,

        @Expose
        @SerializedName("Points")
        val points: Int,

        @Expose
        @SerializedName("PointsBalance")
        val pointsBalance: Int,

        @Expose
        @SerializedName("RuleName")
        val ruleName: String,

        @Expose
        @SerializedName("TransDate")
        val transDate: String,

        @Expose
        @SerializedName("TransTime")
        val transTime: String,

        @Expose
        @SerializedName("bucketName")
        val bucketName: String
)
