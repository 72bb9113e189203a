package net.solroza.airtelsc.ui.recharge_payment.payment

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RechargeInput(
    @Expose
    @SerializedName("msisdn")
    val msisdn: String,

    @Expose
    @SerializedName("amount")
    val amount: Int,

    @Expose
    @SerializedName("pack_id")
    val packId: String? = null,

    @Expose
    @SerializedName("gift_to")
    val giftTo: String? = null

) {
}

/** The recharge list as the JSON array the payment endpoints take in their "recharges" field. */
fun List<RechargeInput>?.toJson(): String? = this?.let { Gson().toJson(it) }
