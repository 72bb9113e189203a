/*
 * Holds one featured entry's text, provider, button, banner, icon and category fields, each
 * nullable and defaulting to null.
 */
package net.solroza.airtelsc.model.vas

/**
 * Equality compares all sixteen fields, so entries differing only in banner_headline are unequal.
 */
data class Featured(

    val vas_id: String? = null,
    val display_name: String? = null,
    val description: String? = null,
    val service_code: String? = null,
    val provider_name: String? = null,
    val product_id: String? = null,
    val operator: String? = null,
    val platform: String? = null,
    val button_label: String? = null,
    val button_type: String? = null,
    val banner_path: String? = null,
    val button_url: String? = null,
    val banner_headline: String? = null,
    val icon_path: String? = null,
    val category_name: String? = null,
    val category_id: Int? = null

)
