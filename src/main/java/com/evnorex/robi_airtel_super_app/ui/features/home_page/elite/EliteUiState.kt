/*
 * Models the four display states of the elite section. Only Success carries items; the others
 * inherit the base constructor's empty list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite

import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiState

sealed class EliteUiState(
    val items: List<EliteData> = emptyList()
) : UiState {

    data object Loading : EliteUiState()
    class Success(items: List<EliteData>) : EliteUiState(items)
    class Fail : EliteUiState()
    data object Empty : EliteUiState()
}
