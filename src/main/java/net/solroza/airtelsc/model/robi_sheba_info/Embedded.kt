/*
 * Gson model for the object under "_embedded" in RobiShebaInfo, holding the "robi_shebas" array.
 */
package net.solroza.airtelsc.model.robi_sheba_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Embedded : Serializable {

    @field:SerializedName("robi_shebas")
    @field:Expose
    var robiShebas: List<RobiSheba>? = null

    companion object {
        /**
         * A fixed id keeps Java-serialized copies readable.
         */
        private const val serialVersionUID = 5856994238581112258L
    }
}
