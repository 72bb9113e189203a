/*
 * Holds a product as the detail screen needs it: stream URLs, intro and closing timing, wishlist
 * state, related products and TVOD packs. related_product nests this same type, so one answer can
 * carry products inside products. hls_url defaults to an empty string rather than null.
 */
package com.elvotec.bingemini.model.productdetails

/** A product (VOD item or TV channel) with everything its detail screen shows. */
data class Product(
    var id: Int = 0,
    var name: String = "",
    var content_type: String = "",
    var free_or_premium: Int = 1,
    var hls_url: String = "",
    var clearKeyHlsUrl: String? = null,
    var image_square: String? = null,
    var thumb_path: String? = null,
    var avg_rating: Double = 0.0,
    var duration: Int = 0,
    var intro_start_time: Long = 0,
    var intro_end_time: Long = 0,
    var closing_start_time: Long = 0,
    var is_wishlist: Boolean = false,
    var categories: List<Category>? = null,
    var genres: List<Genre>? = null,
    var related_product: List<Product> = emptyList(),
    var tvod_details: List<TvodDetail>? = null,
    var is_rabbithole_pack: Int = 0,
    var is_tsports_content: Int? = null,
    var tsportsRedirectionUrl: String? = null,
    var sonyliveRedirectionUrl: String? = null
) {
    /**
     * Java callers read this as rabbitholePack().
     */
    @JvmName("rabbitholePack")
    fun is_rabbithole_pack(): Int = is_rabbithole_pack

    /**
     * Java callers read this as tsportsContent(); it is null when the flag is absent.
     */
    @JvmName("tsportsContent")
    fun is_tsports_content(): Int? = is_tsports_content
}
