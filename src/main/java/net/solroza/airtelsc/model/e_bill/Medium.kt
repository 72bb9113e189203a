/*
 * Gson target for one medium entry: its id, name and nullable e_bill flag.
 */
package net.solroza.airtelsc.model.e_bill

import com.google.gson.annotations.SerializedName

data class Medium(
    @SerializedName("e_bill")
    val eBill: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
