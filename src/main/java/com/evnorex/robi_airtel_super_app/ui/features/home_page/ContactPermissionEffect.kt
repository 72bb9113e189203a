package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun contactPermissionEffect(
    contactPermissionState: MultiplePermissionsState,
    appGuideState: State<AppGuideState>
) {
    // Keyed on the State holder, not its value, so a guide ending later does not relaunch the
    // request.
    LaunchedEffect(appGuideState) {
        if (appGuideState.value == AppGuideState.NoAppGuide) {
            contactPermissionState.launchMultiplePermissionRequest()
        }
    }
}
