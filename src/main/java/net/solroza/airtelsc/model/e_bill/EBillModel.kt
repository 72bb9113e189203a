/*
 * Gson target for email, the _embedded block and subscribed; any absent key leaves null.
 */
package net.solroza.airtelsc.model.e_bill

import com.google.gson.annotations.SerializedName

data class EBillModel(
    @SerializedName("email")
    val email: String?,
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("subscribed")
    val subscribed: Boolean?
)
