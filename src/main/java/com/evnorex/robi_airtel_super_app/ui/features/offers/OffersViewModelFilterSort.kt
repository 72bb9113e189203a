package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero

/**
 * Applies the filter and price sort of [data] on top of [offers].
 *
 * - If items are already cached for this (tab, filter, subTab, tag), the cache is used.
 * - Otherwise, if the filter of [data] is set and not "all", [offers] is filtered by that
 *   filter key and a non-empty result is cached.
 * - The result is then sorted by total price, ascending or descending, when a sort order is set.
 */
internal suspend fun OffersViewModel.applyFilterSort(
    data: TabSelectionData,
    tag: String,
    offers: List<Offer?>?
): List<Offer?>? {
    val cached = getCachedItems(
        tab = data.selectedTab,
        filter = data.filter,
        subTab = data.subTab,
        searchQuery = tag
    )

    val filtered: List<Offer?>? = when {
        // A cache hit is used as is, and the passed offers are ignored.
        cached != null -> cached
        // A null or "all" filter passes offers through unchanged, with nulls kept, and nothing is
        // cached.
        data.filter != null && !data.filter.isAllSelected() ->
            offers?.filter { offer -> offer?.filter?.any { it?.key == data.filter.key } == true }
                ?.filterNotNull()
                ?.also { list ->
                    if (list.isNotEmpty() && data.selectedTab != null) {
                        val cacheKey = buildCacheKey(
                            tab = data.selectedTab,
                            selectedFilterTab = data.filter,
                            selectedSubTab = data.subTab,
                            searchQuery = tag
                        )
                        // Only non-empty results with a selected tab are cached, so an empty match
                        // is computed again on each call. The list is stored before sorting, so
                        // changing the sort order reuses it.
                        offersCache[cacheKey] = list
                    }
                }
        else -> offers
    }

    // Sorting returns a new list. A null order keeps the filtered order.
    return when (data.sortByPriceAsc) {
        true -> filtered?.sortedBy { it?.price?.totalPrice.floatOrZero() }
        false -> filtered?.sortedByDescending { it?.price?.totalPrice.floatOrZero() }
        null -> filtered
    }
}

/** The "all" filter shows every offer of the tab. */
private fun NonSubTabTypes.Filter.isAllSelected(): Boolean = key == "all"
