/*
 * Represents the CSO section's UI state, which is either a list of product cards or a
 * no-more-today state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model

import androidx.compose.runtime.Immutable

sealed interface CsoUiModel {
    @Immutable
    data class CsoList(val items: List<ProductCardUiData>) : CsoUiModel
    data object NoMoreToday : CsoUiModel
}
