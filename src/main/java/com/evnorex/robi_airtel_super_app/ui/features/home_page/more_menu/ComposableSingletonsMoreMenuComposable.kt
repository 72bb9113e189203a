/*
 * Holds three item bodies for the more-menu lazy list: a logout button, an app-info row fed by the
 * view model's settings, and a spacer sized to the navigation-bar inset. Each is a top-level
 * value, so every use shares one lambda instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuAppInfo
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuLogoutButton
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

val logoutItemLambda: @Composable LazyItemScope.() -> Unit = { MenuLogoutButton() }

val appInfoItemLambda: @Composable LazyItemScope.() -> Unit = {
            // Settings come from the screen's view model
            val settings = runUnlessInspecting {
                val viewModel: MoreMenuViewModel = hiltViewModel()
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED, and reading value makes this item recompose whenever the settings
                // change.
                viewModel.settingsFlow.collectAsStateWithLifecycle().value
            }
            MenuAppInfo(Modifier.fillMaxWidth(), null, settings)
        }

val spacerItemLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.navigationBarsPadding()) }
