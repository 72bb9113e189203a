/*
 * Holds one bundle offer parsed by Gson, with each property filled from the JSON key named in its
 * SerializedName annotation. Every property is nullable, so a key that is absent or null in the
 * response leaves that property null instead of failing the parse.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The details property is a var, so it can be set after parsing. Its Expose annotation only has an
 * effect when Gson is built to skip fields that lack it.
 */
data class BundleOffer(

    @SerializedName("auto_renew")
    val autoRenew: Boolean?,

    @SerializedName("bundle_id")
    val bundleId: String?,

    @SerializedName("bundle_name")
    val bundleName: String?,

    @SerializedName("bundle_type")
    val bundleType: String?,

    @SerializedName("data")
    val data: Int?,

    @SerializedName("description")
    val description: String?,

    @Expose
    @SerializedName("details")
    var details: String? = null,

    @SerializedName("earn_point")
    val earnPoint: Int?,

    @SerializedName("hot_deal")
    val hotDeal: Boolean?,

    @SerializedName("_links")
    val links: Links?,

    @SerializedName("minutes")
    val minutes: Int?,

    @SerializedName("mms")
    val mms: Int?,

    @SerializedName("price")
    val price: String?,

    @SerializedName("sms")
    val sms: Int?,

    @SerializedName("usage_time")
    val usageTime: String?,

    @SerializedName("ussd")
    val ussd: String?,

    @SerializedName("validity")
    val validity: String?,

    @SerializedName("validity_unit")
    val validityUnit: String?,

    @SerializedName("validity_text")
    val validityText: String?,

    @SerializedName("expire_at")
    val expireAt: String? = null

)
