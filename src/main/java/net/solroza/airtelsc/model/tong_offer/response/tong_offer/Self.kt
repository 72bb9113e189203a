/*
 * Holds a self link's href string as read by Gson; it stays null if the JSON omits it.
 */
package net.solroza.airtelsc.model.tong_offer.response.tong_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Self : Serializable {

    @SerializedName("href")
    var href: String? = null

    companion object {

        private const val serialVersionUID = -9125837804598600937L
    }
}
