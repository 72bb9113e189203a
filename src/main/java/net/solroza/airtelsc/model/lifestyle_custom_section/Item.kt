/*
 * Describes one section item: landscape and portrait banner strings, link text and URL, an order
 * number, a style and a key.
 */
package net.solroza.airtelsc.model.lifestyle_custom_section

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves a property null when its JSON key is absent.
 */
data class Item(
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("portrait_banner")
    val portraitBanner: String?,
    @SerializedName("link_text")
    val linkText: String?,
    @SerializedName("link_url")
    val linkUrl: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("style")
    val style: String?,
    @SerializedName("key")
    val key: String?
)
