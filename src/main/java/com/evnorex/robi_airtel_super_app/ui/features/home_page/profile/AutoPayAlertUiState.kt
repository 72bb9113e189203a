package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile

/**
 * Sealed, so a when over these states needs no else branch.
 */
sealed class AutoPayAlertUiState {
    object Loading : AutoPayAlertUiState()
    object Empty : AutoPayAlertUiState()
    data class Error(val throwable: Throwable) : AutoPayAlertUiState()
    data class Success(val alerts: List<Any>) : AutoPayAlertUiState()
}
