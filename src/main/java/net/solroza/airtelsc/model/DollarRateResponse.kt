/*
 * Gson-mapped rate record: update time, name and value, each null when its JSON key is absent.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.SerializedName

data class DollarRateResponse(

    @SerializedName("last_update")
    val lastUpdate: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("value")
    val value: Double? = null
)
