/*
 * Describes a banner product as the API sends it, where free_or_premium defaults to 1. Two methods
 * expose the is_ flags under JVM names that keep them apart from the property getters.
 */
package com.elvotec.bingemini.model.banner_product

import com.elvotec.bingemini.model.genre.Genre

/** A product shown in a banner. */
data class Product(
    val id: Int = 0,
    val name: String? = null,
    val content_type: String = "",
    val free_or_premium: Int = 1,
    val thumb_path: String? = null,
    val banner_portrait_image_path: String? = null,
    val countdown_expiry: String? = null,
    val genries: List<Genre>? = null,
    val is_rabbithole_pack: Int = 0,
    val is_tsports_content: Int? = null
) {
    /**
     * Java callers see this as rabbitholePack(), so it does not clash with the property getter.
     */
    @JvmName("rabbitholePack")
    fun is_rabbithole_pack(): Int = is_rabbithole_pack

    /**
     * Java callers see this as tsportsContent(), which is null when the answer omits the flag.
     */
    @JvmName("tsportsContent")
    fun is_tsports_content(): Int? = is_tsports_content
}
