/*
 * Gson reads the _links object into this class, which wraps the self link; serialVersionUID fixes
 * its Java serialization identity.
 */
package net.solroza.airtelsc.model.tong_offer.response.special_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Links : Serializable {

    @SerializedName("self")
    var self: Self? = null

    companion object {

        private const val serialVersionUID = -3494457755776508777L
    }
}
