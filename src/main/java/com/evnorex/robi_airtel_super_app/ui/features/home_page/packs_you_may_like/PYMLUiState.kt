/*
 * Models the packs-you-may-like load states; each state exposes an items list, which stays empty
 * unless built as Success.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiState

sealed class PYMLUiState(val items: List<PackData> = emptyList()) : UiState {
    data object Loading : PYMLUiState()
    /**
     * A plain class rather than a data object, so instances are distinct and callers match it with
     * is, not equality.
     */
    class Fail : PYMLUiState()
    class Success(items: List<PackData>) : PYMLUiState(items)
    data object Empty : PYMLUiState()
}
