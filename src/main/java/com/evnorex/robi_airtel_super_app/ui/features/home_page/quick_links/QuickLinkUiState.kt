/*
 * Lists the screen states for the quick-links section; only Success carries the loaded data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links

sealed interface QuickLinkUiState {
    data object Loading : QuickLinkUiState
    data class Success(val data: UiQuickLinkData) : QuickLinkUiState
    data object Failed : QuickLinkUiState
    data object Empty : QuickLinkUiState
}
