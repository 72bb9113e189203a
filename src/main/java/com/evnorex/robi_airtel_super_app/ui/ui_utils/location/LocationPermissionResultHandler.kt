/*
 * Activity-result callback that ignores the result it receives and sets the shared state's
 * permissionResult to Request(true).
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils.location

import androidx.activity.result.ActivityResult

class LocationPermissionResultHandler(private val state: LocationPermissionState): (ActivityResult) -> Unit {
    override fun invoke(p1: ActivityResult) {
        state.permissionResult.value = LocationPermissionState.Request(true)
    }

}
