/*
 * Top-level Gson model for the favourite-apps response, pairing count and total with the Embedded
 * section; toString includes Embedded's own text.
 */
package net.solroza.airtelsc.model.favourite_apps

import com.google.gson.annotations.SerializedName

data class FavouriteAppModel(

        @SerializedName("count")
        var count: Int? = null,
        @SerializedName("total")
        var total: Int? = null,
        @SerializedName("_embedded")
        var embedded: Embedded? = null
) {
    override fun toString(): String {
        return "FavouriteAppModel{count=$count, total=$total, embedded=$embedded}"
    }
}
