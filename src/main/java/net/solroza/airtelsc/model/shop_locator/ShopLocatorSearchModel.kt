package net.solroza.airtelsc.model.shop_locator

import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.shop_locator_search_model.Store

/** Shops found near a place or by a search: the matches of a query and, for an empty query, all shops. */
class ShopLocatorSearchModel(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("_embedded")
    val embedded: Embedded? = null
) {
    class Data(
        @SerializedName("stores")
        val stores: List<Store>? = null
    )

    class Embedded(
        @SerializedName("stores")
        val allShops: List<Store>? = null
    )
}
