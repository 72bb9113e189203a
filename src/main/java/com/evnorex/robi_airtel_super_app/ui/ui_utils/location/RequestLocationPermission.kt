/*
 * Compose helpers for location access: one asks for location permission, the other prepares a
 * launcher that tries to get device location services switched on. The permission helper checks
 * both permission statuses once on entering composition. The launcher helper builds a
 * high-accuracy location settings request and checks it once at start. It then returns a callback
 * that rechecks the settings and, on failure, shows the Play services prompt or opens the system
 * settings screen. One remembered isLocationEnabled flag links the first check, the task listeners
 * and the prompt's result, and it decides whether the callback does anything.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils.location

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestLocationPermission(fineLocationPermission: PermissionState, coarseLocationPermission: PermissionState) {
    // Keyed on Unit, so the check runs once when this composable enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        // If either permission is denied, only the fine permission request is launched.
        if(fineLocationPermission.status is PermissionStatus.Denied || coarseLocationPermission.status is PermissionStatus.Denied) {
            fineLocationPermission.launchPermissionRequest()
        }
    }
}


@Composable
fun locationServiceActivationIntentLauncher() : (Any?) -> Unit {
    // Starts false, so the callback rechecks settings until some check succeeds.
    var isLocationEnabled by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // High accuracy, 10000 ms interval, 5000 ms minimum; not remembered, so it is rebuilt on each
    // recomposition.
    val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
    locationRequest.setMinUpdateIntervalMillis(5000L)

    val request = locationRequest.build()

    val builder = LocationSettingsRequest.Builder()

    builder.addLocationRequest(request)
    val settingsRequest = builder.build()

    val settingsClient = LocationServices.getSettingsClient(context)

    // Check once whether location services are already switched on
    LaunchedEffect(Unit) {
        val task = settingsClient.checkLocationSettings(settingsRequest)
        task.addOnSuccessListener { isLocationEnabled = true }
        task.addOnFailureListener { isLocationEnabled = false }
    }

    // The result code is ignored; the flag is read from the GPS provider instead, so declining the
    // prompt leaves it false.
    val openActivateLocationServiceFromIntentSender = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { result: ActivityResult ->
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    )


    // The argument is unused; once the flag is true, calls do nothing.
    return { _ ->
        if (!isLocationEnabled) {
            // Rechecked on each call because the state of the settings may have changed since the
            // first check.
            val task = settingsClient.checkLocationSettings(settingsRequest)
            task.addOnSuccessListener { isLocationEnabled = true }
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Show the location settings prompt to the user
                    val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution)
                        .build()
                    // The exception's resolution opens the in-app prompt to enable location; its
                    // outcome arrives in the launcher above.
                    openActivateLocationServiceFromIntentSender.launch(intentSenderRequest)
                } else {
                    // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context; this
                    // path does not update the flag.
                    context.startActivity(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
    }
}
