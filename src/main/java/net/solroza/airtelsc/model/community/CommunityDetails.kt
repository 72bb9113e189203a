/*
 * Top-level Gson model for a community listing: the _embedded key carries the communities, next to
 * count and total integers.
 */
package net.solroza.airtelsc.model.community

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommunityDetails : Serializable {
    /**
     * Stays null when the JSON has no _embedded key.
     */
    @SerializedName("_embedded")
    @Expose
    var embedded: Embedded? = null

    @SerializedName("count")
    @Expose
    var count: Int = 0

    @SerializedName("total")
    @Expose
    var total: Int = 0

    companion object {
        private const val serialVersionUID = 6722380653467547170L
    }
}
