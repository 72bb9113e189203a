/*
 * Wraps Android runtime permission checks, the location settings prompt and exact-alarm access
 * behind small helpers. Checks go through the isPermissionGranted extension, while
 * NotificationPermissionChecker decides whether notification and coarse location permissions are
 * requested at all and whether location counts as granted by default. requestPermissions and
 * needsPermissions build the same list of missing permissions, so needsPermissions is true exactly
 * when requestPermissions would launch; edits must keep both in step. Callers pass an already
 * registered ActivityResultLauncher, and the results arrive through that launcher's own callback,
 * not as return values.
 */
package net.solroza.airtelsc.utils

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import net.solroza.airtelsc.extension.isPermissionGranted

object PermissionUtils {
    /**
     * On API 31 and above this opens the system screen for granting exact alarms; on older
     * versions it does nothing.
     */
    fun openExactAlarmSettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                // The package: URI points the settings screen at this app's own entry.
                data = Uri.parse("package:${context.packageName}")
                ContextCompat.startActivity(context, this, null)
            }
        }
    }

    // Function to check and request GPS
    fun checkAndRequestGpsAccess(context: Context, requestLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        // High accuracy with 5000 ms and 2000 ms intervals only describes the settings to verify;
        // no location updates are requested here.
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 5000
            fastestInterval = 2000
        }

        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        val client = LocationServices.getSettingsClient(context)

        // The check runs asynchronously. When the settings already fit, the empty success listener
        // means nothing happens, and failures that are not ResolvableApiException are ignored.
        client.checkLocationSettings(settingsRequest)
            .addOnSuccessListener {}
            .addOnFailureListener { exception ->
                // Let the user resolve the location settings when possible
                if (exception is ResolvableApiException) {
                    try {
                        // The launcher shows the system dialog for turning location on, and the
                        // user's answer comes back through the launcher's callback.
                        requestLauncher.launch(
                            IntentSenderRequest.Builder(
                                exception.resolution
                            ).build()
                        )
                    } catch (ex: IntentSender.SendIntentException) {}
                }
            }
    }

    /**
     * Returns false whenever location is reported as granted by default; otherwise returns
     * Android's answer for fine location only.
     */
    fun shouldShowLocationRationale(context: Activity): Boolean {
        if (NotificationPermissionChecker.isPermissionGrantedByDefault()) {
            return false
        }

        return ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    // Function to request location permissions
    fun requestLocationPermissions(requestLauncher: ActivityResultLauncher<Array<String>>) {
        // Fine location is always asked for, and coarse is added only when
        // NotificationPermissionChecker says so.
        val locationPermissions = if (NotificationPermissionChecker.shouldRequestCoarseLocation()) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        launchPermissionRequest(locationPermissions, requestLauncher)
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return context.isPermissionGranted(permission)
    }

    // Function to check if we have location permission
    fun hasLocationPermission(context: Context): Boolean {

        // When location counts as granted by default, no manifest permission is checked at all.
        if (NotificationPermissionChecker.isPermissionGrantedByDefault()) {
            return true
        }

        // Either fine or coarse being granted is enough to count as having location.
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    // Function to check if location is enabled
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
        }

        // Either the GPS or the network provider being on is enough; an exception from either one
        // is read as disabled.
        return gpsEnabled || networkEnabled
    }

    /**
     * Collects only the permissions not yet granted and launches one request for all of them.
     * Example: contacts granted, phone state missing, notifications not required and location held
     * gives a launch with just READ_PHONE_STATE.
     */
    fun requestPermissions(context: Context, requestLauncher: ActivityResultLauncher<Array<String>>) {
        val permissionsToRequest = mutableListOf<String>()

        if (!context.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            permissionsToRequest.add(Manifest.permission.READ_CONTACTS)
        }

        if (!context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            permissionsToRequest.add(Manifest.permission.READ_PHONE_STATE)
        }

        // Add POST_NOTIFICATIONS when it has to be requested
        if (NotificationPermissionChecker.shouldRequestNotificationPermission()) {
            if (!context.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Location is treated as a group: when neither fine nor coarse is held, fine is added,
        // plus coarse where required.
        if (!hasLocationPermission(context)) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)

            if (NotificationPermissionChecker.shouldRequestCoarseLocation()) {
                permissionsToRequest.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        // When nothing is missing no request is launched, so the launcher's callback never fires
        // and the caller must not wait on it.
        if (permissionsToRequest.isNotEmpty()) {
            requestLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    // Launch the permission request
    fun launchPermissionRequest(permissions: Array<String>, requestLauncher: ActivityResultLauncher<Array<String>>) {
        // The array is launched exactly as given, with no check for permissions already held.
        requestLauncher.launch(permissions)
    }

    // Check if any permission still needs to be requested
    fun needsPermissions(context: Context): Boolean {
        val permissionsToRequest = mutableListOf<String>()

        if (!context.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            permissionsToRequest.add(Manifest.permission.READ_CONTACTS)
        }

        if (!context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            permissionsToRequest.add(Manifest.permission.READ_PHONE_STATE)
        }

        // Add POST_NOTIFICATIONS when it has to be requested
        if (NotificationPermissionChecker.shouldRequestNotificationPermission()) {
            if (!context.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        if (!hasLocationPermission(context)) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)

            if (NotificationPermissionChecker.shouldRequestCoarseLocation()) {
                permissionsToRequest.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        return permissionsToRequest.isNotEmpty()
    }

    // Check permission for scheduling exact alarms on API 31+
    fun canScheduleExactAlarm(context: Context): Boolean? {
        // Returns null below API 31 or when no AlarmManager is available, so callers must treat
        // null separately from false.
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager?.canScheduleExactAlarms()
        } else null
    }
}
