/*
 * Top-level special offer response: Gson fills embedded offers and links from _embedded and
 * _links, and count and total stay 0 when their keys are absent.
 */
package net.solroza.airtelsc.model.tong_offer.response.special_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SpecialOfferModel : Serializable {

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
