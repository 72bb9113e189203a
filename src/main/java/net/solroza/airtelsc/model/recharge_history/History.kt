/*
 * One recharge payment record mapped by Gson from snake_case JSON keys. Amount and date stay raw,
 * nullable strings, so callers do any parsing or formatting, and links reuse the shared Links
 * model.
 */
package net.solroza.airtelsc.model.recharge_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import net.solroza.airtelsc.model.Links

data class History(

    @Expose
    @SerializedName("payment_amount")
    var paymentAmount: String? = null,

    @Expose
    @SerializedName("currency_code")
    var currencyCode: String? = null,

    @Expose
    @SerializedName("payment_date")
    var paymentDate: String? = null,

    @Expose
    @SerializedName("payment_method")
    var paymentMethod: String? = null,

    @Expose
    @SerializedName("_links")
    var links: Links? = null
) : Serializable
