/*
 * Draws the wrapped content first, then, outside previews, reads LoginViewModel's profile flow and
 * shows a maintenance dialog whenever that flow holds a non-null value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.maintenance

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.MaintenanceModeDialog
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun MaintenanceWrapper(content: @Composable () -> Unit) {
    content()
    val isPreview = LocalInspectionMode.current

    // No activity-scoped view model is available in previews
    val loginViewModel = if (isPreview) {
        null
    } else {
        // Scoping the view model to the hosting activity returns the same instance any other
        // caller gets for that activity.
        val context = findActivity()

        context?.let {
            if (it is ComponentActivity) {
                viewModel<LoginViewModel>(it)
            } else {
                null
            }
        }

    }
    // Stays null when no view model was found, so no dialog appears; collection pauses while the
    // lifecycle is below STARTED.
    val profileState = loginViewModel?.profileFlow?.collectAsStateWithLifecycle()

    val errorResponse = profileState?.value

    errorResponse?.let {
        MaintenanceModeDialog(response = it)
    }
}
