/*
 * Shows a Google Map of service-point search results, with a marker for each result, a marker for
 * the user's position and a popup for the chosen item. On first composition LocatorMapView asks
 * for location permissions. Then getMarkers refreshes the user location when location services are
 * on and runs a NEAREST-sorted search through the auto user-action consumer. Each new response
 * feeds MapMarkers and animates the camera. Marker taps and search-bar results both go through
 * moveCameraToItem and then set popupItem, which keeps MapItemPopup on screen until it is
 * dismissed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.ShebaLocatorResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.NoPermissionWarningCard
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.ShebaLocatorViewModel
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.MapItemPopup
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.map_serach_bar.MapSearchBar
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model.LocatorSortType
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled
import kotlinx.coroutines.launch

/**
 * Draws markers inside the map content. Null items and items missing either latitude or longitude
 * are skipped. The click lambda returns true, which tells the maps library the click is consumed,
 * so its default camera move and info window do not run and onItemClick alone decides what
 * happens.
 */
@Composable
fun MapMarkers(list: List<Item?>?, onItemClick: (Item) -> Unit) {
    val viewModel: ShebaLocatorViewModel = hiltViewModel()
    val userLocation by viewModel.userLocation.collectAsStateWithLifecycle()

    list?.forEach { item ->
        if (item?.latitude != null && item.longitude != null) {
            // Keying by the item makes each marker state belong to one item rather than to a slot
            // in the loop, so a changed list does not leave a marker at an older item's position.
            key(item) {
                val position = rememberMarkerState(position = LatLng(item.latitude!!, item.longitude!!))
                Marker(
                    state = position, title = item.name, onClick = {
                        onItemClick(item)
                        true
                    })
            }
        }
    }

    // rememberMarkerState reads its position only when the state is first created. Keying on the
    // location builds a fresh state whenever the location changes, so this marker follows the
    // user.
    userLocation?.let { location ->
        key(location) {
            rememberMarkerState(position = LatLng(location.latitude, location.longitude)).let { position ->
                Marker(
                    state = position,
                    title = stringResource(R.string.your_location),
                    icon = BitmapDescriptorFactory.defaultMarker(),
                )
            }
        }
    }
}


/**
 * Builds the map screen. It holds the selected popup item, the consumer's loading flag and the
 * camera state, and it ties permission results, user-location updates and search responses to
 * camera moves and searches.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocatorMapView(modifier: Modifier) {
    val viewModel: ShebaLocatorViewModel = hiltViewModel()

    var popupItem by remember { mutableStateOf<Item?>(null) }
    val userLocation by viewModel.userLocation.collectAsStateWithLifecycle()

    val scope = rememberCoroutineScope()

    val fineLocation = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)

    val corasLocation = rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION)

    // Fallback centre used at zoom 7 whenever no user location is known.
    val bangladeshLatLng = LatLng(23.685, 90.3563)
    // The key is the location's string form, so a new location recreates the camera state. It then
    // starts at the user's position, or at the fallback when the location is null, at zoom 7.
    val cameraPositionState = rememberCameraPositionState(key = userLocation.toString()) {
        position = CameraPosition(
            userLocation ?: bangladeshLatLng,
            7f,
            0f, 0f
        )
    }

    var mapLoading by remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Runs searches in viewModelScope and reports loading through mapLoading, which is combined
    // with the view model's own loading flag for the spinner.
    val getShebaLocatorListConsumer = autoUserActionConsumer<ShebaLocatorResponse>(
        scope = viewModel.viewModelScope,
        onLoading = { mapLoading = it }, onError = { _, _ -> })

    val shebaLocatorListResponse by getShebaLocatorListConsumer.state

    // Remembered against both permission statuses so the lambda reads their current values. With
    // neither permission it searches straight away. With permission, it calls updateUserLocation
    // first, but only when location services are on, and then searches.
    val getMarkers = remember(corasLocation.status, fineLocation.status) {
        {
            scope.launch {
                if (!corasLocation.status.isGranted && !fineLocation.status.isGranted) {
                    getShebaLocatorListConsumer.execute {
                        viewModel.search(ShebaLocatorSearchRequest(sort = LocatorSortType.NEAREST))
                    }
                    return@launch
                }
                if (context.isLocationEnabled()) {
                    viewModel.updateUserLocation()
                }
                getShebaLocatorListConsumer.execute {
                    viewModel.search(ShebaLocatorSearchRequest(sort = LocatorSortType.NEAREST))
                }
            }
        }
    }

    // The callback ignores the grant map; getMarkers reads the permission states again to decide
    // which path to take.
    val permissionsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            getMarkers()
        }

    // Runs once: it requests both permissions when neither is granted, otherwise it loads markers
    // directly.
    LaunchedEffect(Unit) {
        if (!corasLocation.status.isGranted && !fineLocation.status.isGranted) {
            permissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            getMarkers()
        }
    }

    // After each non-null response, zooms to 13 on the user's location when known, otherwise to 7
    // on the fallback centre.
    LaunchedEffect(shebaLocatorListResponse) {
        if (shebaLocatorListResponse != null) {
            if (userLocation != null) {
                cameraPositionState.animate(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            userLocation!!, 13f, 0f, 0f,
                        )
                    ),
                    Int.MAX_VALUE//ms
                )

            } else cameraPositionState.animate(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        bangladeshLatLng, 7f, 0f, 0f,
                    )
                ),
                Int.MAX_VALUE//ms
            )
        }
    }


    val isLoading by viewModel.loading.collectAsStateWithLifecycle()

    if (isDarkTheme()) {
        // Dark mode keeps the same map style as light mode
    }

    // The same raw-resource style is used in light and dark themes.
    val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.light_map)

    // Rebuilt when either permission status changes; the my-location layer is on if either fine or
    // coarse location is granted.
    val mapProperties by remember(fineLocation.status, corasLocation.status) {
        mutableStateOf(
            MapProperties(
                isBuildingEnabled = true,
                isMyLocationEnabled = fineLocation.status.isGranted || corasLocation.status.isGranted,
                isTrafficEnabled = true,
                mapType = MapType.NORMAL,
                mapStyleOptions = mapStyleOptions
            )
        )
    }
    val mapUiSettings by remember(fineLocation, corasLocation) {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = true,
                mapToolbarEnabled = true,
                zoomControlsEnabled = true, myLocationButtonEnabled = true,
            )
        )
    }


    // Searches again whenever userLocation becomes non-null or changes, so results follow the
    // newest position. When getMarkers updates the location, this can add a second search after
    // its own.
    LaunchedEffect(userLocation) {
        if (userLocation != null) {
            getShebaLocatorListConsumer.execute {
                viewModel.search(ShebaLocatorSearchRequest(sort = LocatorSortType.NEAREST))
            }
        }
    }


    // The spinner shows while either the view model or the search consumer reports loading.
    CenterProgressContainer(
        Modifier,
        isLoading || mapLoading,
        false,
        false
    ) {

        Box {
            Box {
                // The 100 dp bottom padding moves the map's controls and visual centre up by that
                // amount.
                GoogleMap(
                    modifier = modifier.fillMaxSize(),
                    cameraPositionState = cameraPositionState,
                    properties = mapProperties,
                    uiSettings = mapUiSettings,
                    contentPadding = PaddingValues(bottom = 100.dp)
                ) {

                    // A null response gives an empty items list, so only the user marker can
                    // appear. moveCameraToItem suspends until the animation ends, so the popup
                    // opens after the camera arrives.
                    MapMarkers(list = shebaLocatorListResponse?.items, onItemClick = {
                        scope.launch {
                            moveCameraToItem(it, cameraPositionState)
                            popupItem = it
                        }
                    })
                }

                // The warning shows when location services are off, or when neither location
                // permission is granted.
                if (
                    !context.isLocationEnabled() || !fineLocation.status.isGranted && !corasLocation.status.isGranted
                ) NoPermissionWarningCard(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(
                            top = 93.dp,
                        )
                        .padding(horizontal = 24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            color = primaryColor()
                        ),
                    message = stringResource(R.string.search_within_100km_radius)
                )
            }


            // A search result takes the same path as a marker tap: move the camera, then open the
            // popup.
            MapSearchBar(modifier = Modifier.align(Alignment.TopCenter), onSearchResult = {
                scope.launch {
                    moveCameraToItem(it, cameraPositionState)
                    popupItem = it
                }
            })


        }
    }

    // The popup stays while popupItem is non-null; dismissing it clears the value.
    popupItem?.let {
        MapItemPopup(onDismissRequest = {
            popupItem = null
        }, item = it)
    }
}

/**
 * Animates to the item at zoom 20, with no bearing or tilt, over 600 ms. A null item, or one
 * missing either coordinate, leaves the camera unchanged and returns at once.
 */
suspend fun moveCameraToItem(
    it: Item?,
    cameraPositionState: CameraPositionState
) {
    if (it?.latitude != null && it.longitude != null) cameraPositionState.animate(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition
                (LatLng(it.latitude!!, it.longitude!!), 20f, 0f, 0.0f)
        ), 600
    )
}
