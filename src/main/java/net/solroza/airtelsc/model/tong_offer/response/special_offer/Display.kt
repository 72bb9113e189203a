/*
 * Gson reads a display block into this class. It holds name, validity and price, each a nullable
 * string that stays null when its key is absent.
 */
package net.solroza.airtelsc.model.tong_offer.response.special_offer

import com.google.gson.annotations.SerializedName

data class Display(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("validity")
        val validity: String? = null,

        @SerializedName("price")
        val price: String? = null
)
