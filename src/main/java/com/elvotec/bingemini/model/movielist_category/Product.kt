/*
 * Describes a product as it is listed inside a category page, with its images, playback links and
 * content flags. Most fields are nullable because a list does not always send them. Three methods
 * expose the flag properties under JVM names that keep them apart from their own getters.
 */
package com.elvotec.bingemini.model.movielist_category

import com.elvotec.bingemini.model.genre.Genre

/** A product (VOD item or TV channel) as listed in a category. */
data class Product(
    val id: Int = 0,
    val name: String = "",
    val content_type: String = "",
    val content_type_id: Int? = null,
    val free_or_premium: Int = 1,
    val genre: List<Genre> = emptyList(),
    val image_landscape: String? = null,
    val image_portrait: String? = null,
    val image_square: String? = null,
    val thumb_path: String? = null,
    val published_year: Int? = null,
    val maturity_level_id: Int? = null,
    val sonyId: String? = null,
    val isLive: Boolean? = null,
    val is_rabbithole_pack: Int = 0,
    val is_tsports_content: Int? = null,
    val tsportsRedirectionUrl: String? = null,
    val clearKeyHlsUrl: String? = null,
    val hlsLink: String? = null
) {
    /**
     * Java callers read this as rabbitholePack().
     */
    @JvmName("rabbitholePack")
    fun is_rabbithole_pack(): Int = is_rabbithole_pack

    /**
     * Java callers read this as tsportsContent(); it is null when the list omits the flag.
     */
    @JvmName("tsportsContent")
    fun is_tsports_content(): Int? = is_tsports_content

    /**
     * Java callers read this as isLiveNow(); it is null when liveness is not sent.
     */
    @JvmName("isLiveNow")
    fun isLive(): Boolean? = isLive
}
