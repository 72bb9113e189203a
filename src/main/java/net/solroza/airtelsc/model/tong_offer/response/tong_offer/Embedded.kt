/*
 * Gson reads the _embedded object of a TongOffer response into this class; the promotions key
 * fills tongPromotions, which is null when absent.
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Embedded : Serializable {

    @SerializedName("promotions")
    var tongPromotions: List<TongPromotion>? = null

    companion object {

        private const val serialVersionUID = -6884104955283688660L
    }
}
