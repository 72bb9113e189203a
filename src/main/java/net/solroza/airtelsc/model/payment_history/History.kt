/*
 * Gson model for one payment history entry, with amount, date, method and currency kept as raw
 * strings; each field stays null when its key is absent.
 */
package net.solroza.airtelsc.model.payment_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class History : Serializable {
    @SerializedName("currency_code")
    var currencyCode: String? = null

    /**
     * Links is also Serializable, so Java-serializing a History writes its links too.
     */
    @SerializedName("_links")
    var links: Links? = null

    @SerializedName("payment_amount")
    var paymentAmount: String? = null

    @SerializedName("payment_date")
    var paymentDate: String? = null

    @SerializedName("payment_method")
    var paymentMethod: String? = null

    companion object {
        private const val serialVersionUID = 256944785381152694L
    }
}
