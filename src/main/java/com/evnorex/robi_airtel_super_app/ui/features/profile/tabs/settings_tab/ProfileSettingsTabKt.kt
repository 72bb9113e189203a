/*
 * Builds the profile settings tab as a vertical list of tappable rows: change number, app
 * permission, new passcode, logout and deactivate links. The composable collects the
 * primary-account flag and the app-guide preference as Compose State, then hands those State
 * objects, the nav controller and the deep-link handler to per-row action objects that run on
 * click. Three rows sit inside their own SecondaryAccountPermissionSheetHost, whose callback value
 * becomes part of that row's action. Logout skips navigation and asks an activity-scoped
 * LoginViewModel to log out from a coroutine.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionSheetHost
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.components.ProfileSettingsCTA
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalDeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import kotlinx.coroutines.launch

/**
 * Takes the caller's modifier for the outer box and an AccountViewModel whose primaryAccountActive
 * flow feeds every permission-gated row.
 */
@Composable
fun ProfileSettingsTab(
    modifier: Modifier,
    accountViewmodel: AccountViewModel,
) {
    // Collection follows the lifecycle, so the value only refreshes while the screen is at least
    // started.
    val accountState =
        accountViewmodel.primaryAccountActive
            .collectAsStateWithLifecycle()

    val navController = currentNavHostController()
    val deps = LocalGlobalUiDependencies.current
    // Ends up null when the UI dependencies, the preference storage or its flow are absent, and
    // holds null before the flow's first emission. For example, null or true makes
    // parentLandingState false, and only an emitted false makes it true.
    val isAppGuideShown: State<Boolean?>? =
        deps
            ?.preferenceStorage
            ?.appGuideShownFlow
            ?.collectAsStateWithLifecycle(initialValue = null)
    // remember has no keys, so this reads the isAppGuideShown captured on first composition. It
    // is true only while the app guide is not yet shown (a first login): the entries then set the
    // default (home) deep link instead of opening their pages.
    val parentLandingState: State<Boolean?> =
        remember {
            derivedStateOf {
                isAppGuideShown?.value == false
            }
        }
    // May be null, and it is passed on unchanged to every action.
    val deeplinkHandler: DeeplinkHandler? = LocalDeeplinkHandler.current

    SimpleBox(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The host supplies requestPermission to this block, and it is forwarded into the
            // action. The trailing integer (0 here, 1 and 2 below) is the only argument that
            // differs between the three gated rows.
            SecondaryAccountPermissionSheetHost { requestPermission ->
                val changeNumberNavigationAction =
                    remember(requestPermission, deeplinkHandler, accountState, navController) {
                        SettingsNavigationAction(
                            deeplinkHandler,
                            navController,
                            requestPermission,
                            parentLandingState,
                            accountState,
                            0,
                        )
                    }

                ProfileSettingsCTA(
                    onClick = { changeNumberNavigationAction() },
                    buttonTitle = stringResource(R.string.change_number),
                    prefixIcon = painterResource(R.drawable.ic_call),
                    suffixIcon = painterResource(R.drawable.chevron),
                )
            }
            SecondaryAccountPermissionSheetHost { requestAppPermission ->
                val changeAppPermissionNavigationAction =
                    remember(requestAppPermission, deeplinkHandler, accountState, navController) {
                        SettingsNavigationAction(
                            deeplinkHandler,
                            navController,
                            requestAppPermission,
                            parentLandingState,
                            accountState,
                            1,
                        )
                    }

                ProfileSettingsCTA(
                    onClick = { changeAppPermissionNavigationAction() },
                    buttonTitle = stringResource(R.string.app_permission),
                    prefixIcon = painterResource(R.drawable.ic_apps),
                    suffixIcon = painterResource(R.drawable.chevron),
                )
            }
            // The passcode row has no permission host and gets neither accountState nor a
            // permission callback, so the action is rebuilt only when the handler or nav
            // controller changes.
            val changePasscodeAction =
                remember(deeplinkHandler, navController) {
                    ActionDispatcher(
                        deeplinkHandler,
                        navController,
                        parentLandingState,
                    )
                }

            ProfileSettingsCTA(
                onClick = { changePasscodeAction() },
                buttonTitle = stringResource(R.string.to_issue_a_new_passcode),
                prefixIcon = painterResource(R.drawable.ic_public_lock),
                suffixIcon = painterResource(R.drawable.chevron),
            )
            // Activity-scoped view model; not available in inspection mode
            val loginVm: LoginViewModel? =
                if (LocalInspectionMode.current) {
                    // Inspection mode (previews) has no real activity, so logout becomes a no-op
                    // there.
                    null
                } else {
                    // When the context does not resolve to a ComponentActivity, loginVm stays null
                    // as well.
                    val activity = findActivity()
                    if (activity is ComponentActivity) {
                        // Scoping to the activity returns the same LoginViewModel instance that
                        // other composables get from this activity, not one tied to this tab.
                        viewModel<LoginViewModel>(viewModelStoreOwner = activity)
                    } else {
                        null
                    }
                }
            // The scope belongs to this composition, so a logout coroutine still running when the
            // tab leaves composition is cancelled.
            val scope = rememberCoroutineScope()
            ProfileSettingsCTA(
                onClick = {
                    scope.launch {
                        // The safe call makes the tap do nothing whenever loginVm is null.
                        loginVm?.requestLogout()
                    }
                },
                buttonTitle = stringResource(R.string.logout),
                prefixIcon = painterResource(R.drawable.ic_logout),
                color = colorResource(R.color.text_light_red),
            )
            // Mirrors the first two rows with index 2. Its remember lists the same keys in a
            // different order, which does not change when it is rebuilt.
            SecondaryAccountPermissionSheetHost { requestDeactivatePermission ->
                val deactivateLinksNavigationAction =
                    remember(deeplinkHandler, accountState, navController, requestDeactivatePermission) {
                        SettingsNavigationAction(
                            deeplinkHandler,
                            navController,
                            requestDeactivatePermission,
                            parentLandingState,
                            accountState,
                            2,
                        )
                    }
                ProfileSettingsCTA(
                    onClick = { deactivateLinksNavigationAction() },
                    buttonTitle = stringResource(R.string.deactivate_links),
                    prefixIcon = painterResource(R.drawable.ic_deactive),
                    color = primaryColor(),
                )
            }
            // The spacer's size comes from the safe-content insets, so it reserves that much extra
            // space after the last row, on top of the 16dp column spacing.
            Spacer(modifier = Modifier.safeContentPadding())
        }
    }
}
