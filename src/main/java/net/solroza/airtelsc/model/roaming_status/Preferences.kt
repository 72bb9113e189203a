/*
 * Groups postpaid and prepaid preferences, and Gson leaves either null when its key is absent.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

data class Preferences(
    @SerializedName("postpaid")
    val postpaid: Postpaid?,
    @SerializedName("prepaid")
    val prepaid: Prepaid?
)
