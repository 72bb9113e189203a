/*
 * Holds a VoLTE status parsed by Gson and turns its two nullable flags into popup decisions.
 */
package net.solroza.airtelsc.model.volte

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class VoLTEStatusResponse(

    @SerializedName("eligible")
    @Expose
    val eligible: Boolean? = null,

    @SerializedName("provisioned")
    @Expose
    val provisioned: Boolean? = null

)

fun VoLTEStatusResponse.shouldShowVoLTEActivationPopup() : Boolean {
    /**
     * True only for eligible true and provisioned false; a missing field gives false.
     */
    return eligible != null && eligible == true && provisioned != null && provisioned == false
}

fun VoLTEStatusResponse.shouldShowVoLTEEnjoyingPopup() : Boolean {
    // True only when both flags are true; a missing field gives false.
    return eligible != null && eligible == true && provisioned != null && provisioned == true
}
