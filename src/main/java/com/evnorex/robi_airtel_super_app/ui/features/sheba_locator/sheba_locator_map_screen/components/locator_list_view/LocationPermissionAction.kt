/*
 * Decides what a request for location-based sorting does. If either location permission is already
 * held, it switches the shared search request to NEAREST sort. Otherwise it asks the permission
 * launcher for both permissions, or it raises the rationale flag. It acts only through the states
 * and launcher it is given, so it can be passed anywhere a (PermissionState) -> Unit is expected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view

import android.Manifest
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model.LocatorSortType
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled

@OptIn(ExperimentalPermissionsApi::class)
class LocationPermissionAction(
    private val fineLocationPermission: PermissionState,
    private val coarseLocationPermission: PermissionState,
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val searchRequestState: MutableState<ShebaLocatorSearchRequest>,
    private val rationaleState: MutableState<Boolean>
) : (PermissionState) -> Unit {

    /**
     * The argument is never read; the decision rests only on the two permission states held by the
     * instance.
     */
    override fun invoke(ignored: PermissionState) {
        // Either permission is enough. The copy keeps every other search field and changes only
        // sort, and assigning the state notifies any Compose readers of searchRequestState.
        if (fineLocationPermission.status.isGranted || coarseLocationPermission.status.isGranted) {
            searchRequestState.value = searchRequestState.value.copy(
                sort = LocatorSortType.NEAREST
            )
        } else {
            // Both permissions are requested only when this check on context passes; when it
            // fails, no request is made and the rationale flag is set instead.
            if (context.isLocationEnabled()) {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                permissionLauncher.launch(permissions)
            } else {
                rationaleState.value = true
            }
        }
    }

}
