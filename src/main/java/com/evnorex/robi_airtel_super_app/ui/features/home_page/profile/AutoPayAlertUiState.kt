/*
 * Represents the auto-pay alert load as one of four states, so a screen can handle each one in an
 * exhaustive `when`.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile

import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlert

sealed class AutoPayAlertUiState {
    object Loading : AutoPayAlertUiState()
    object Empty : AutoPayAlertUiState()
    data class Error(val throwable: Throwable) : AutoPayAlertUiState()
    data class Success(val alerts: List<AutoPayAlert>) : AutoPayAlertUiState()
}
