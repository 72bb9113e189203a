/*
 * Gson model for the "_embedded" object, which holds the list of payment history entries.
 */
package net.solroza.airtelsc.model.payment_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Embedded : Serializable {
    @SerializedName("histories")
    var histories: List<History?>? = null

    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized forms readable after compatible class
         * changes.
         */
        private const val serialVersionUID = 2011081293414974362L
    }
}
