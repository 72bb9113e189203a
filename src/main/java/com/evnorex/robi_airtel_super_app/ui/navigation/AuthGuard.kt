package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun AuthGuard() {
    val authUtils = LocalGlobalUiDependencies.current!!.authUtils
    val isLoggedIn = authUtils.hasCredentials()

    if (!isLoggedIn) {
        // No view model is available in preview or outside a ComponentActivity
        val vm: LoginViewModel? =
            if (LocalInspectionMode.current) {
                null
            } else {
                val activity = findActivity()
                if (activity is ComponentActivity) viewModel<LoginViewModel>(activity) else null
            }

        // Not a user-requested logout, so no confirmation is shown; it is started once per entry into composition, not
        // on every recomposition.
        vm?.apply {
            LaunchedEffect(this) {
                requestLogout(keepOnboarding = false)
            }
        }
    }
}
