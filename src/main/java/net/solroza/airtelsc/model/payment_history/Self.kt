/*
 * Gson model for a link object that holds a single "href" string.
 */
package net.solroza.airtelsc.model.payment_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Self : Serializable {
    /**
     * Null when the JSON has no "href" key, so readers must handle the null case.
     */
    @SerializedName("href")
    var href: String? = null

    companion object {
        private const val serialVersionUID = -8293356971570051149L
    }
}
