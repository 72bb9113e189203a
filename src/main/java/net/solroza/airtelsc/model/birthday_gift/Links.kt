/*
 * Wraps the birthday gift response's "_links" object, holding only the self link.
 */
package net.solroza.airtelsc.model.birthday_gift

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    val self: Self?
)
