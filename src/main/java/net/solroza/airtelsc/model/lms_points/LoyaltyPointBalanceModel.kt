/*
 * Holds the same status, points and category response as LMSPoints, but with its own nested bucket
 * type; the extension functions read the status and the first bucket.
 */
package net.solroza.airtelsc.model.lms_points

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyPointBalanceModel(

        @Expose
        @SerializedName("status_message")
        var statusMessage: String? = null,

        @Expose
        @SerializedName("points")
        val loyaltyPoints: List<LoyaltyPoints?>? = null,

        @Expose
        @SerializedName("category")
        val category: String? = null
) {
        /**
         * Balance and expiry are both nullable, so readers need defaults; pointAmount treats a
         * missing balance as 0.
         */
        data class LoyaltyPoints(

                @Expose
                @SerializedName("BucketName")
                var bucketName: String? = null,

                @Expose
                @SerializedName("PointBalance")
                val pointBalance: Int? = null,

                @Expose
                @SerializedName("ExpireDate")
                val expireDate: String? = null
        )
}
