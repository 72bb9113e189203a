/*
 * Gson reads the _embedded object of a special offer response into this class; it holds the offers
 * array, or null when absent.
 */
package net.solroza.airtelsc.model.tong_offer.response.special_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Embedded : Serializable {

    @SerializedName("offers")
    var offers: List<SpecialOffer>? = null

    companion object {

        private const val serialVersionUID = -6884104955283688660L
    }
}
