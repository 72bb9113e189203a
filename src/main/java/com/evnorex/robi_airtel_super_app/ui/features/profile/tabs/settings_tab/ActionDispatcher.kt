package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler

/**
 * Click of the settings entry that needs neither account state nor a permission prompt: like
 * SettingsNavigationAction, an active deeplink is reset first; the entry has no destination of its own.
 */
class ActionDispatcher(
    private val deeplinkHandler: DeeplinkHandler?,
    private val navController: NavHostController,
    private val isDeeplinkActive: State<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        if (isDeeplinkActive.value == true && deeplinkHandler != null) {
            DeeplinkHandler.setDefaultDeeplink()
        }
    }
}
