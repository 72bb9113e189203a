/*
 * Holds quick links as pages, each inner list being one page of links.
 */
package net.solroza.airtelsc.model.adapter_custom_model

import net.solroza.airtelsc.model.quick_link_model.QuickLink

data class QuickLinksAdapterModel(
    val pages: ArrayList<ArrayList<QuickLink>>
)
