/*
 * Switches the guardian section from its actions button to its footer by clearing the button state
 * and setting the footer state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.compose.runtime.MutableState

suspend fun accountsTabShowGuardianFooter(
    isGuardianActionsButtonVisible: MutableState<Boolean>,
    isGuardianFooterVisible: MutableState<Boolean>,
) {
    isGuardianActionsButtonVisible.value = false
    isGuardianFooterVisible.value = true
}
