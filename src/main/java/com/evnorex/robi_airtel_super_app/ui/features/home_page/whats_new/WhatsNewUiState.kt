/*
 * Models the What's New section's states; items lives on the base class with an empty default, and
 * only Success supplies a list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new

import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.WhatsNewItem
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiState

sealed class WhatsNewUiState(
    val items: List<WhatsNewItem> = emptyList()
) : UiState {
    data object Loading : WhatsNewUiState()
    data object Empty : WhatsNewUiState()
    class Fail : WhatsNewUiState()
    class Success(list: List<WhatsNewItem>) : WhatsNewUiState(list)
}
