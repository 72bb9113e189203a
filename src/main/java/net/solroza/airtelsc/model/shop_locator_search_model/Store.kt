/*
 * Maps one store entry from a shop-locator search reply with Gson. Every field is nullable and
 * defaults to null, so a missing key leaves that property null.
 */
package net.solroza.airtelsc.model.shop_locator_search_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Store(

    @Expose @SerializedName("address") val address: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("store_type") val storeType: String? = null,
    @Expose @SerializedName("opening_hours") val openingHours: String? = null
)
