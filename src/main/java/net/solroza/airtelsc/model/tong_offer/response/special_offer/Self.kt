/*
 * Holds the href of a self link as a nullable string, filled by Gson from JSON.
 */
package net.solroza.airtelsc.model.tong_offer.response.special_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Self : Serializable {

    @SerializedName("href")
    var href: String? = null

    companion object {

        private const val serialVersionUID = -9125837804598600937L
    }
}
