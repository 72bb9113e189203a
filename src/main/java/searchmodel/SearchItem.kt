package searchmodel

import net.solroza.airtelsc.ui.global_search.model.GlobalSearchPackType

/**
 * One pack in the global search: its title, kind, subtitle (validity), the pack itself and a
 * description (price). The category, which the filter bar lists, is the kind's name ("Internet").
 */
data class SearchItem(
    val title: String?,
    val type: GlobalSearchPackType,
    val subtitle: String?,
    val item: Any?,
    val description: String?
) {
    val category: String? get() = type.name.lowercase().replaceFirstChar { it.uppercase() }
}
