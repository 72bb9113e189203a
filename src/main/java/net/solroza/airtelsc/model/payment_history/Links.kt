/*
 * Gson model for a "_links" object that wraps the "self" link.
 */
package net.solroza.airtelsc.model.payment_history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Links : Serializable {
    /**
     * Private and without an accessor, so only Gson reflection and Java serialization read or set
     * it.
     */
    @SerializedName("self")
    private var self: Self? = null

    companion object {
        private const val serialVersionUID = 7607573827123633197L
    }
}
