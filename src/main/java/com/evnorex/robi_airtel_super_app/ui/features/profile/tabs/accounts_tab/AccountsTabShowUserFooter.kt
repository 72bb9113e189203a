/*
 * Switches the user section from its actions button to its footer by clearing one state and
 * setting the other.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.compose.runtime.MutableState

suspend fun accountsTabShowUserFooter(
    isUserActionsButtonVisible: MutableState<Boolean>,
    isUserFooterVisible: MutableState<Boolean>,
) {
    isUserActionsButtonVisible.value = false
    isUserFooterVisible.value = true
}
