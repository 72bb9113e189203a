/*
 * Maps one data package from the data_packages array, with every field mutable and nullable.
 * @Expose has effect only when Gson is built to exclude unannotated fields.
 */
package net.solroza.airtelsc.model.lms_packs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every default is null, so Kotlin adds a no-argument constructor and absent keys stay null.
 */
data class LMSPackModel(

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null,

    @SerializedName("product_type")
    @Expose
    var productType: String? = null,

    @SerializedName("plan_id")
    @Expose
    var planId: String? = null,

    @SerializedName("validity")
    @Expose
    var validity: String? = null,

    @SerializedName("data_volume")
    @Expose
    var dataVolume: String? = null,

    @SerializedName("auto_renewal")
    @Expose
    var autoRenewal: Boolean? = null,

    @SerializedName("hot_dil")
    @Expose
    var hotDil: Boolean? = null,

    @SerializedName("redeem_point")
    @Expose
    var redeemPoint: Int? = null,

    @SerializedName("loyalty_description")
    @Expose
    var loyaltyDescription: String? = null

)
