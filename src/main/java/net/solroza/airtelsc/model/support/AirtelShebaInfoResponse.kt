/*
 * Gson model of a support info response, where data.items is a list of key/value text pairs.
 */
package net.solroza.airtelsc.model.support

import com.google.gson.annotations.SerializedName

/** The customer-service (Airtel Sheba) information page's data: key/value preferences. */
class AirtelShebaInfoResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    class Data(
        @SerializedName("items")
        val items: List<Item>? = null
    )

    /**
     * Both key and value stay null when absent from the JSON.
     */
    class Item(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("value")
        val value: String? = null
    )
}
