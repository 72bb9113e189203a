/*
 * Gson model holding a list of roaming packs and their details.
 */
package net.solroza.airtelsc.model.roaming

import com.google.gson.annotations.SerializedName

data class RoamingActivePackResponse(

    @SerializedName("packs")
    val packs: List<PacksItem>? = null
) {
    /**
     * Price is a non-null Double defaulting to 0.0, so a missing or null price reads as zero.
     */
    data class PacksItem(

        @SerializedName("pack_name")
        val packName: String? = null,

        @SerializedName("pack_type")
        val packType: String? = null,

        @SerializedName("pack_id")
        val packId: String? = null,

        @SerializedName("price")
        val price: Double = 0.0,

        @SerializedName("ussd")
        val ussd: String? = null,

        @SerializedName("short_name")
        val shortName: String? = null
    )
}
