/*
 * Top-level Gson model: RobiShebaInfo wraps Embedded, which wraps the list of RobiSheba entries.
 */
package net.solroza.airtelsc.model.robi_sheba_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RobiShebaInfo : Serializable {

    @field:SerializedName("_embedded")
    @field:Expose
    var embedded: Embedded? = null

    companion object {
        private const val serialVersionUID = -7389212135778768701L
    }
}
