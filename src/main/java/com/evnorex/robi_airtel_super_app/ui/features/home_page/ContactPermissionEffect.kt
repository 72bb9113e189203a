/*
 * Requests the contact permissions once the app guide state is NoAppGuide, and holds off while a
 * guide is showing.
 */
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
    // Keyed on whether a guide is showing, so the request launches once no guide is active.
    LaunchedEffect(appGuideState.value == AppGuideState.NoAppGuide) {
        // The key changes in both directions, so the effect also restarts when a guide starts
        // showing, and this check skips the request in that case.
        if (appGuideState.value == AppGuideState.NoAppGuide) {
            contactPermissionState.launchMultiplePermissionRequest()
        }
    }
}
