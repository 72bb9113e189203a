/*
 * Shows a titled prayer-time section. It stays hidden while the "noor" feature is enabled. Until
 * the view model's timing state has a value it shows a shimmer, and after that a card. A new
 * non-null location permission result makes the view model update its location. The card's
 * location control writes a permission request back into the shared state, and azan set and cancel
 * taps go to the view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.repository.LocalSdkConfig
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.LocationPermissionState
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.ui_utils.orEmptyState
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun NamazTimeSection(
    title: String,
    link: Link?,
    modifier: Modifier,
    locationState: LocationPermissionState,
    viewModel: NamazTimeViewModel? = runUnlessInspecting { hiltViewModel<NamazTimeViewModel>() }
) {
    // A null viewModel leaves the flow null and orEmptyState supplies the state instead. A null
    // value falls through to the shimmer below.
    val uiState by viewModel?.namazTiming?.collectAsStateWithLifecycle().orEmptyState()
    val appAuth = LocalGlobalUiDependencies.current?.authUtils
    val context = LocalContext.current
    val featureConfig = LocalSdkConfig.current

    // The section is not shown while the "noor" feature is enabled
    if(featureConfig?.isFeatureEnabled("noor") ?: false) return


    // This sits after the noor early return, so a hidden section never updates location. It is
    // keyed on the permission result, so it reruns only when that value changes, and the null
    // check skips the unanswered state.
    LaunchedEffect(locationState.permissionResult.value) {
        if (locationState.permissionResult.value != null)
            viewModel?.updateLocation(context)
    }

    val navController = runUnlessInspecting { currentNavHostController() }
    val uriHandler = LocalUriHandler.current
    val analyticsManager = currentAnalyticsManager()

    // The click lambda is remembered against the four values it captures. Without a nav controller
    // or a link, a click does nothing, and the trailing Unit fixes the lambda's return type.
    AutoTitledContainer(title, link, modifier, remember(navController, link, uriHandler, context) { { navController?.let { link?.handleLinkClick(it, uriHandler, context, false) }; Unit } }) {
        uiState?.let { namazTime ->
            NamazTimeCard(
                data = namazTime,
                showLocation = locationState.permissionResult.value != null,
                onClickLocation = { locationState.permissionRequest.value = LocationPermissionState.Request(false) },
                onSetAzan = { azan -> azan?.let { viewModel?.setAzan(it) } },
                onCancelAzan = { azan -> azan?.let { viewModel?.cancelAzan(it) } },
            )
        } ?: NamazTimeShimmer(Modifier)
    }
}
