/*
 * Gson mapping holding one optional msisdn string under the "msisdn" key.
 */
package net.solroza.airtelsc.model.rabbithole

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RabbitholeBody(
    @Expose
    @SerializedName("msisdn")
    val msisdn: String? = null
)
