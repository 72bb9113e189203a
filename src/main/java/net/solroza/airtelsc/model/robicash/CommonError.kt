/*
 * Error reply; with no @SerializedName, Gson matches JSON keys to the property names.
 */
package net.solroza.airtelsc.model.robicash

data class CommonError(
    val success: Boolean,
    val error: String,
    val errorCode:String
)
