/*
 * Describes one entry of the "vases" array as Gson reads it. Every field is a nullable String,
 * price included, so no value is parsed or checked when it is read.
 */
package net.solroza.airtelsc.model.vasdetailscategory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so an entry can go through Java serialization; its String fields are
 * serializable too.
 */
data class Vase(

    @Expose
    @SerializedName("service_name")
    var serviceName: String? = null,

    @Expose
    @SerializedName("details")
    var details: String? = null,

    @Expose
    @SerializedName("service_code")
    var serviceCode: String? = null,

    @Expose
    @SerializedName("fb_post_id")
    var fbPostId: String? = null,

    @Expose
    @SerializedName("url")
    var url: String? = null,

    @Expose
    @SerializedName("service_expiry_date")
    var serviceExpiryDate: String? = null,

    @Expose
    @SerializedName("provider_name")
    var providerName: String? = null,

    @Expose
    @SerializedName("product_id")
    var productId: String? = null,

    @Expose
    @SerializedName("display_name")
    var displayName: String? = null,

    @Expose
    @SerializedName("description_bd")
    var descriptionBd: String? = null,

    @Expose
    @SerializedName("operator")
    var operator: String? = null,

    @Expose
    @SerializedName("data_activation_url")
    var dataActivationUrl: String? = null,

    @Expose
    @SerializedName("wifi_activation_url")
    var wifiActivationUrl: String? = null,

    @Expose
    @SerializedName("price")
    var price: String? = null
) : Serializable
