/*
 * Wraps the communities array from the JSON; the list is null, not empty, when that key is
 * missing.
 */
package net.solroza.airtelsc.model.community

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Embedded : Serializable {
    @SerializedName("communities")
    @Expose
    var communities: List<Community>? = null

    companion object {
        private const val serialVersionUID = -7262845460750080322L
    }
}
