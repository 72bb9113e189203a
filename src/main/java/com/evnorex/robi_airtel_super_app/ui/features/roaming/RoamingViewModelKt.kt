package com.evnorex.robi_airtel_super_app.ui.features.roaming

import androidx.compose.ui.platform.LocalContext
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * Returns the Activity-scoped [RoamingViewModel] when the host is a [ComponentActivity]; otherwise,
 * and in inspection mode, falls back to [hiltViewModel] from the local view model store owner.
 */
@Composable
fun rememberRoamingViewModel(): RoamingViewModel {
    // In inspection mode the Activity lookup is skipped entirely.
    if (LocalInspectionMode.current) {
        return hiltViewModel<RoamingViewModel>()
    }
    val activity = LocalContext.current.findActivity()
    // Using the Activity's store lets every screen under it share one instance; a null or
    // non-ComponentActivity host gives null here.
    val fromActivity = (activity as? ComponentActivity)?.let { viewModel<RoamingViewModel>(viewModelStoreOwner = it) }
    return fromActivity ?: hiltViewModel<RoamingViewModel>()
}
