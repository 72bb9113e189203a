/*
 * Receives the result map of a multiple-permission request. When the request counts as granted, it
 * runs locationPermissionCoroutine on the IO dispatcher in the given scope; otherwise it raises
 * the rationale flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.ShebaLocatorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationPermissionCallback(
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: ShebaLocatorViewModel,
    private val locationState: MutableState<Boolean>,
    private val showRationaleState: MutableState<Boolean>
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(permissions: Map<String, Boolean>) {
        // An empty map counts as denied, because all on an empty collection returns true. A
        // partial grant such as {fine=true, coarse=false} also counts as denied.
        val isGranted = permissions.isNotEmpty() && permissions.values.all { granted -> granted }
        if (isGranted) {
            scope.launch(Dispatchers.IO) {
                locationPermissionCoroutine(context, viewModel, locationState)
            }
        } else {
            showRationaleState.value = true
        }
    }
}
