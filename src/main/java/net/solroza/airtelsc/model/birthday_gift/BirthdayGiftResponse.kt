/*
 * Gson maps a birthday gift response onto this class, which holds banner, header and footer
 * strings plus the "_links" object.
 */
package net.solroza.airtelsc.model.birthday_gift

import com.google.gson.annotations.SerializedName

data class BirthdayGiftResponse(
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("footer")
    val footer: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("_links")
    val links: Links?
)
