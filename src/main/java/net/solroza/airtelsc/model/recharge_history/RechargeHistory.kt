/*
 * Top-level recharge history response. count and total fall back to 0 when the JSON omits them,
 * and the entries themselves sit nested inside embedded rather than directly on this class.
 */
package net.solroza.airtelsc.model.recharge_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import net.solroza.airtelsc.model.Links

data class RechargeHistory(

    @Expose
    @SerializedName("count")
    var count: Int = 0,

    @Expose
    @SerializedName("total")
    var total: Int = 0,

    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded? = null,

    @Expose
    @SerializedName("_links")
    var links: Links? = null
) : Serializable
