/*
 * Gson model of a reply about one number's recharge offer: the operator, the msisdn, an optional
 * pack and a reason string, all of them nullable.
 */
package net.solroza.airtelsc.model.recharge_offer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RechargeOfferResponse(

    @Expose
    @SerializedName("operator")
    val operator: String? = null,

    @Expose
    @SerializedName("msisdn")
    val msisdn: String? = null,

    @Expose
    @SerializedName("pack")
    val pack: RechargeOfferPack? = null,

    @Expose
    @SerializedName("reason")
    val reason: String? = null
)
