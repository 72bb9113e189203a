/*
 * Shows a list of offers only when a location permission is granted and the device's location
 * service is on, and adds the device's coordinates to each selected sub tab's query. Otherwise it
 * shows a prompt that leads the user to turn on location, grant the permission, or open the app's
 * settings page. PermissionRequestButton draws that prompt and reports the button press, and
 * SpecialOfferListComposable decides what the press does. Permission state, the location service
 * state, the view model's current tab flow and the lifecycle state all drive recomposition and
 * restart the effects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.OfferListComposable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiQuery
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.location.createLocationFetcher
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.GifImage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.isLocationServiceEnabled
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.locationServiceActivationIntentLauncher
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Draws the prompt and holds no state of its own; it only passes the button press to the caller,
 * which picks the action.
 */
@Composable
fun PermissionRequestButton(
    modifier: Modifier,
    onPermissionRequested: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        GifImage(
            modifier = Modifier
                .size(160.dp)
                .padding(top = 32.dp, bottom = 20.dp),
            resourceId = R.drawable.load_data_gif,
        )
        Text(
            text = stringResource(R.string.location_permission_required),
            modifier = Modifier
                .padding(bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textLgMedium
        )
        Text(
            text = stringResource(R.string.feature_requires_live_location),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textSm
        )
        PrimaryCta(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = { onPermissionRequested() },
            text = stringResource(R.string.enable_location)
        )
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("MissingPermission")
@Composable
fun SpecialOfferListComposable(
    modifier: Modifier,
    parentTab: TabItem<*>,
    viewModel: OffersViewModel,
    roamingViewModel: RoamingViewModel,
    selectedIndex: Int,
) {
    // Asks for fine and coarse location together in one system dialog; this object is used only to
    // launch requests, not to decide which branch shows.
    val locationPermission = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )
    val context = LocalContext.current
    val locationFetcher = remember { context.createLocationFetcher() }
    // The state can be null; a null value is treated the same as off.
    val isLocationOnState by isLocationServiceEnabled()
    // Both null and false count as off, so the prompt stays until the service is reported as on.
    val isLocationOn = isLocationOnState == true

    // Called with Unit from the bottom sheet's turn-on button.
    val locationServiceActivationIntentLauncher = locationServiceActivationIntentLauncher()

    val coarsePermissionState =
        rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION)
    // The gate reads the coarse permission state; the requests below ask for fine and coarse together.
    val hasLocationPermission = coarsePermissionState.status.isGranted

    // If either condition changes, the other branch is composed, and the effects of the branch
    // that leaves composition are cancelled.
    if (hasLocationPermission && isLocationOn) {

        // This is read through a State delegate, so the snapshotFlow below sees each new value the
        // view model emits.
        val currentTabInfo by viewModel.currentOfferFlow.collectAsStateWithLifecycle()

        OfferListComposable(modifier = modifier,
            tab = parentTab,
            roamingViewModel = roamingViewModel,
            offersViewModel = viewModel,
            tabIndex = selectedIndex,
            header = null)

        // Keyed on Unit, so it runs once each time this branch enters composition; the location is
        // taken once and not refreshed.
        LaunchedEffect(Unit) {
            // first() waits for one location emission and then stops collecting; if none arrives,
            // no sub tab gets coordinates.
            val result = locationFetcher.getLocationUpdates(2000, false).first()
            // Holds the last copy passed to setSubTab, so when that same sub tab comes back
            // through currentTabInfo it is not sent again, while a different sub tab is still
            // updated.
            var lastApplied: Any? = null
            // Each new sub tab, including one that appears after the fix, receives the coordinates.
            snapshotFlow { currentTabInfo?.subTab }.filterNotNull().collect { subTab ->
            if (subTab != lastApplied) {
                // Adds to the sub tab's own query when it has one, and starts an empty ApiQuery
                // otherwise.
                val query = subTab.query ?: ApiQuery()
                // The coordinates are stored as Double.toString text, so a latitude of 23.8103
                // becomes "23.8103".
                query.setQuery("lat", result.latitude.toString())
                query.setQuery("long", result.longitude.toString())
                @Suppress("UNCHECKED_CAST")
                val subTabItem = (subTab as TabItem<List<Offer>>).copy(query = query)
                lastApplied = subTabItem
                @Suppress("UNCHECKED_CAST")
                viewModel.setSubTab(currentTabInfo?.selectedTab as TabItem<List<Offer>>?, subTab = subTabItem)
            }
            }
        }

    } else {

        // Can be null when no activity is found, and it shadows the context above; a null value
        // sends the button to the permission dialog.
        val context = findActivity()

        // Kept while this branch stays composed and reset to false when the branch is left.
        var showLocationBottomSheet by remember { mutableStateOf(false) }

        PermissionRequestButton(
            modifier = Modifier
                .padding(horizontal = 41.dp - 24.dp)
                .fillMaxSize()
        ) {
            // Checked in this order. Location off opens the sheet. Otherwise, a rationale flag or
            // a missing activity launches the dialog. With location on, the rationale flag false
            // and an activity found, the settings page opens.
            if (!isLocationOn) {
                showLocationBottomSheet = true
            } else if (coarsePermissionState.status.shouldShowRationale || context == null) {
                locationPermission.launchMultiplePermissionRequest()
            } else {
                // The permission can no longer be requested from the app, so open its settings page
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        }
        // Limits the automatic request to one for each period in which location stays on.
        var isAutoPermissionAlreadyRequested by remember { mutableStateOf(false) }
        if (showLocationBottomSheet) {
            // Every path out of the sheet sets the flag to false; only the turn-on button also
            // starts the service activation.
            DecisionBottomSheet(
                title = stringResource(R.string.turn_on_location),
                description = { Text(stringResource(id = R.string.enable_location_description)) },
                primaryCTA = {
                    PrimaryCta(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            showLocationBottomSheet = false
                            locationServiceActivationIntentLauncher(Unit)
                        },
                        text = stringResource(R.string.turn_on)
                    )
                },
                secondaryCTA = {
                    SecondaryTextCta(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { showLocationBottomSheet = false },
                        text = stringResource(R.string.cancel)
                    )
                },
                visible = true,
                onDismiss = { showLocationBottomSheet = false }
            )
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Collected as state, so a move into or out of the resumed state changes the key of the
        // effect below.
        val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsStateWithLifecycle()

        // Resets the flag when the service goes off, so turning it back on allows another
        // automatic request.
        LaunchedEffect(isLocationOn) {
            if (!isLocationOn) {
                isAutoPermissionAlreadyRequested = false
            }
        }

        // Ask for the permission once automatically whenever location is on and the screen is resumed
        LaunchedEffect(
            lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED),
            isLocationOn,
        ) {
            // The effect restarts whenever either key changes, but the flag allows only one launch
            // until it is reset.
            if (isLocationOn && !isAutoPermissionAlreadyRequested) {
                isAutoPermissionAlreadyRequested = true
                // The same combined fine and coarse request that the button uses.
                locationPermission.launchMultiplePermissionRequest()
            }
        }
    }
}
