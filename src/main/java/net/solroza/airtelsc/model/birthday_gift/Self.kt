/*
 * Carries the "href" string of a birthday gift's self link.
 */
package net.solroza.airtelsc.model.birthday_gift

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("href")
    val href: String?
)
