package net.solroza.airtelsc.ui.vas.revamp

import net.solroza.airtelsc.model.vas.VasSearchItemModel

/** One VAS search entry: the name it is found by, its home section key and the VAS it opens. */
data class SearchResultItem(
    val name: String,
    val type: String,
    val model: VasSearchItemModel
)
