/*
 * Models a purchase-success payload: a title, success text and the purchased package, whose
 * optional list of subscriptions each pairs a channel name with an icon. Each level carries Gson
 * key mappings, kotlinx serialization and Parcelable support, so the whole tree can be parsed and
 * passed between Android components.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EasyPlanPurchaseSuccessResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("successText")
    val successText: String?,
    @SerializedName("package")
    val easyplan: EasyPlan?
) : Parcelable {

    @Parcelize
    @Serializable
    data class EasyPlan(
        @SerializedName("data")
        val internet: Int?,
        @SerializedName("price")
        val price: Float?,
        @SerializedName("sms")
        val sms: Int?,
        @SerializedName("validity")
        val validity: Int?,
        @SerializedName("voice")
        val voice: Int?,
        @SerializedName("unlimited")
        val unlimited: Int?,
        @SerializedName("totalPrice")
        val totalPrice: Float?,
        @SerializedName("easyScore")
        val easyScore: Int?,
        @SerializedName("provider")
        val provider: String?,
        @SerializedName("giftTo")
        val giftTo: String?,
        @SerializedName("subscriptions")
        val subscriptions: List<Subscription>?,
    ): Parcelable {

        @Parcelize
        @Serializable
        data class Subscription(
            @SerializedName("channelName")
            val channelName: String?,
            @SerializedName("icon")
            val icon: Images?
        ) : Parcelable
    }
}
