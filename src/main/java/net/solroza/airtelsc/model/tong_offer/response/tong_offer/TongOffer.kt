/*
 * Top-level promotions response: Gson reads _embedded and _links into nested objects, while count
 * and total default to 0 when the JSON omits them.
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TongOffer : Serializable {

    @SerializedName("_embedded")
    var embedded: Embedded? = null

    @SerializedName("_links")
    var links: Links? = null

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("total")
    var total: Int = 0

    companion object {

        private const val serialVersionUID = 6641024851597761299L
    }
}
