/*
 * Top-level Gson model of a payment history response, holding the counts, the embedded histories
 * and the links; every nested type is Serializable, so the whole tree serializes together.
 */
package net.solroza.airtelsc.model.payment_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentHistory : Serializable {
    /**
     * Stays 0 when the JSON omits "count"; total below behaves the same way.
     */
    @SerializedName("count")
    var count = 0

    @SerializedName("_embedded")
    var embedded: Embedded? = null

    @SerializedName("_links")
    var links: Links? = null

    @SerializedName("total")
    var total = 0

    companion object {
        private const val serialVersionUID = 1358366073955232025L
    }
}
