package com.evnorex.robi_airtel_super_app.ui.ui_utils.location

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * A LocationPermissionState bound to this composition: a request that is not check-only opens the
 * location permission dialog; when the dialog returns (or for a check-only request at once) the
 * result is marked done with a check-only Request, as LocationPermissionResultHandler does. The state
 * starts with a check-only request, so a screen reads the permission it already has on entry.
 */
@Composable
fun rememberLocationPermissionState(): LocationPermissionState {
    val state = remember { LocationPermissionState().apply { permissionRequest.value = LocationPermissionState.Request(true) } }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        state.permissionResult.value = LocationPermissionState.Request(true)
    }
    val request = state.permissionRequest.value
    LaunchedEffect(request) {
        if (request == null) return@LaunchedEffect
        if (request.checkOnly) {
            state.permissionResult.value = LocationPermissionState.Request(true)
        } else {
            permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }
    return state
}
