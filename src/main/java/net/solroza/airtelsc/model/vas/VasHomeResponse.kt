/*
 * Groups the embedded data, count, total, categories and nested search-value lists.
 */
package net.solroza.airtelsc.model.vas

data class VasHomeResponse(
    val _embedded: Embedded,
    val count: Int,
    val total: Int,
    val vas_categories: List<VasCategory>,
    val custom_search_values: List<List<String>>
)
