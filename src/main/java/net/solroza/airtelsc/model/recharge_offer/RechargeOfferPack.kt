/*
 * One pack described in a recharge offer reply. @Keep preserves the class and its field names
 * through shrinking, so Gson reflection can still match the serialized keys.
 */
package net.solroza.airtelsc.model.recharge_offer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RechargeOfferPack(

    @Expose
    @SerializedName("tariff")
    val tariff: Double? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("validity")
    val validity: String? = null,

    @Expose
    @SerializedName("pack_id")
    val packId: String? = null
)
