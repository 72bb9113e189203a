/*
 * Gson model for one name/value entry of the "robi_shebas" array; a missing key leaves its field
 * null.
 */
package net.solroza.airtelsc.model.robi_sheba_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RobiSheba : Serializable {

    @field:SerializedName("name")
    @field:Expose
    var name: String? = null

    @field:SerializedName("value")
    @field:Expose
    var value: String? = null

    companion object {
        /**
         * A fixed version id keeps Java serialization compatible.
         */
        private const val serialVersionUID = -2432887745153721210L
    }
}
