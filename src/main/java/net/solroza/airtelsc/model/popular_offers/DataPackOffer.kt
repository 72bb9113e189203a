/*
 * Holds one data pack offer parsed by Gson, with each property read from the JSON key in its
 * SerializedName annotation. Some Kotlin names differ from their keys, such as isHotDeal from
 * hot_dil and details from detail.
 */
package net.solroza.airtelsc.model.popular_offers

import com.google.gson.annotations.SerializedName

/**
 * Only earnPoint is non-nullable. Gson creates this class without calling its constructor, so a
 * missing or null earn_point leaves it at 0 rather than raising an error.
 */
data class DataPackOffer(

    @SerializedName("auto_renewal")
    val autoRenewal: Boolean?,

    @SerializedName("data_volume")
    val dataVolume: String?,

    @SerializedName("display_name")
    val displayName: String?,

    @SerializedName("has_bonus")
    val hasBonus: Boolean?,

    @SerializedName("hot_dil")
    val isHotDeal: Boolean?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("plan_id")
    val planId: String?,

    @SerializedName("product_type")
    val productType: String?,

    @SerializedName("special")
    val special: Boolean?,

    @SerializedName("tariff_with_vat")
    val tariffWithVat: String?,

    @SerializedName("validity")
    val validity: String?,

    @SerializedName("new_validity")
    val newValidity: String?,

    @SerializedName("validity_text")
    val validityText: String?,

    @SerializedName("brief")
    val brief: String?,

    @SerializedName("earn_point")
    val earnPoint: Int,

    @SerializedName("detail")
    val details: String?,

    @SerializedName("expire_at")
    val expireAt: String? = null

)
