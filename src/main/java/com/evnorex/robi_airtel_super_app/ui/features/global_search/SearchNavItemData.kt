/*
 * Pairs a search navigation item with its query; isRecentSearch defaults to false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search

import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchNavigationItem

data class SearchNavItemData(
    val searchNavigationItem: SearchNavigationItem,
    val query: String,
    val isRecentSearch: Boolean = false
)
