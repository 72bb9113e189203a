/*
 * Sets up the app's root Compose tree. It passes the global UI dependencies, the single nav
 * controller and the analytics manager down through composition locals, then draws the root
 * navigation graph inside the themed content for the given login state. Outside preview mode it
 * also attaches a navigation handler driven by the login session, using a login view model scoped
 * to the hosting activity. A second composable asks once for the notification permission.
 */
package com.evnorex.robi_airtel_super_app.ui.features

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.utils.GlobalUiDependencies
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.features.login.SessionWiseNavHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavController
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.RootNavGraph
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.theme.createColorScheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun RobiAirtelSuperApp(
    globalUiDependencies: GlobalUiDependencies,
    loggedIn: LoginSessionStates.LoggedIn?,
    initialLink: Link?,
    navController: NavHostController?,
    analyticsManager: AnalyticsManager
) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // The same nullable controller serves as the current, the root and the plain nav controller.
    CompositionLocalProvider(
        LocalGlobalUiDependencies provides globalUiDependencies,
        LocalNavHostController provides navController,
        LocalRootNavHostController provides navController,
        LocalNavController provides navController,
        LocalAnalyticsManager provides analyticsManager
    ) {
        ThemeContent(colorScheme = createColorScheme()) {
            // The login state goes to the graph unchanged, so a null value is left for the graph
            // to handle.
            RootNavGraph(loggedIn)
        }
    }
    // In inspection mode the activity lookup and view model creation are skipped, so previews draw
    // only the themed graph.
    if (!LocalInspectionMode.current) {
        (findActivity() as? ComponentActivity)?.let { activity ->
            val loginViewModel: LoginViewModel = viewModel(viewModelStoreOwner = activity)
            // Without a controller no session handler is attached.
            navController?.let { SessionWiseNavHandler(it, loginViewModel) }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestNotificationPermission() {
    // The permission state is remembered across recompositions and reflects the current grant
    // status.
    val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    var isAlreadyRequested by remember { mutableStateOf(false) }

    // Ask only once per composition lifetime
    if (!isAlreadyRequested) {
        // The Unit key runs the effect once on entry. After the flag flips, the enclosing branch
        // drops out of composition and the effect leaves with it.
        LaunchedEffect(Unit) {
            permissionState.launchPermissionRequest()
            // The flag is set right after the request is launched, not after the user answers the
            // dialog.
            isAlreadyRequested = true
        }
    }
}
