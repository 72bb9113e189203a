/*
 * Renders a searchable list of locations with a text or voice search field, "A to Z" and "Nearest"
 * sort tabs, a no-result warning card, and the result rows. A bottom sheet can send the user to
 * the app's system settings page to grant location. All inputs (typed text, spoken text, tab taps
 * and location-permission results) rewrite one ShebaLocatorSearchRequest state. Each new request
 * value restarts a LaunchedEffect that binds the view model's search into a consumer, and that
 * consumer's state supplies the message and list items. The spinner stays up while either the view
 * model or the consumer reports loading.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TabItem as TabItemComponent
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryBorderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryIconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryBorderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.warningCardBackgroundColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.ShebaLocatorResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.NoResultWarningCard
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.ShebaLocatorViewModel
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view.components.LocatorListItem
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model.LocatorSortType
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled
import kotlinx.coroutines.launch

/**
 * Builds the whole list screen. The stickyHeader call needs the ExperimentalFoundationApi opt-in,
 * and the permission-state calls need ExperimentalPermissionsApi.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalFoundationApi::class)
@Composable
fun LocatorListView(modifier: Modifier) {
    val shebaLocatorViewModel: ShebaLocatorViewModel = hiltViewModel()
    // Set by the consumer's onLoading callback. It is OR-ed with the view model's own loading flag
    // so either one shows the progress overlay.
    var isSubmitting by remember { mutableStateOf(false) }

    // Runs the bound search action in the view model's scope and exposes its response through
    // state. The error callback here does nothing.
    val getShebaLocatorListConsumer = autoUserActionConsumer<ShebaLocatorResponse>(
        scope = shebaLocatorViewModel.viewModelScope,
        onLoading = { isSubmitting = it },
        onError = { _, _ -> }
    )

    val context = LocalContext.current
    val coarseLocationPermission =
        rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION)
    val fineLocationPermission = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    val state = getShebaLocatorListConsumer.state

    // Picks the initial sort only once, at first composition, because remember has no keys. With
    // neither location permission granted it starts as AtoZ; with coarse or fine granted it starts
    // as NEAREST. Later permission changes reach this value only through the permission launcher
    // callback.
    var searchRequest by remember {
        mutableStateOf(
            ShebaLocatorSearchRequest(
                sort = if (!(coarseLocationPermission.status.isGranted || fineLocationPermission.status.isGranted)) {
                    LocatorSortType.AtoZ
                } else {
                    LocatorSortType.NEAREST
                }
            )
        )
    }

    // Controls the settings bottom sheet. It is set when both permissions are denied or when a
    // rationale is due, and every action on the sheet clears it.
    val showLocationPermissionRationale = remember { mutableStateOf(false) }

    // Keyed on the request value, so any copy that changes filter or sort restarts the effect and
    // binds a new search. A copy equal to the current value, such as tapping A to Z while already
    // on AtoZ, does not change the state under its default structural equality, so no new search
    // runs.
    LaunchedEffect(searchRequest) {
        getShebaLocatorListConsumer.bindAction { shebaLocatorViewModel.search(searchRequest) }
    }

    // Scroll state for the horizontally scrolling tab row in the sticky header.
    val stateVertical = rememberScrollState()
    // Holds the text shown in the field, separate from the request. Both the typed-text and speech
    // paths update this and the request filter together so they stay the same.
    val searchedText = remember { mutableStateOf("") }

    // Takes only the first recognition candidate. If the user cancels, or no results come back,
    // spokenText is null and neither the field nor the request changes.
    val speechLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val spokenText = result.data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.firstOrNull()
            if (spokenText != null) {
                searchedText.value = spokenText
                searchRequest = searchRequest.copy(filter = spokenText)
            }
        }

    val coroutineScope = rememberCoroutineScope()

    // Treats the request as granted when any single permission is granted, so coarse alone is
    // enough. The user location is refreshed only when device location is on, but the sort still
    // switches to NEAREST either way. If both permissions are denied, the settings sheet is shown
    // instead.
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.any { it }) {
            coroutineScope.launch {
                if (context.isLocationEnabled()) {
                    shebaLocatorViewModel.updateUserLocation()
                }
                searchRequest = searchRequest.copy(sort = LocatorSortType.NEAREST)
            }
        } else {
            showLocationPermissionRationale.value = true
        }
    }

    // Combined with isSubmitting below, so the overlay covers both view-model loading and the
    // consumer's search loading.
    val isLoading by shebaLocatorViewModel.loading.collectAsStateWithLifecycle()
    val defaultFocusManager = LocalFocusManager.current

    CenterProgressContainer(
        modifier = modifier,
        isLoading = isLoading || isSubmitting,
    ) { _ ->
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The search field is a plain item, so it scrolls away while the tab row below it
            // stays pinned.
            item {
                OutlinedTextField(
                    value = searchedText.value,
                    onValueChange = { newValue ->
                        searchedText.value = newValue
                        searchRequest = searchRequest.copy(filter = newValue)
                    },
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth(),
                    prefix = {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_v2),
                            contentDescription = ""
                        )
                    },
                    suffix = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_mic),
                            contentDescription = "",
                            modifier = Modifier.debouncedClickable(300L) {
                                // Does nothing when no speech recognizer is available on the
                                // device. The 300 ms debounce on the mic icon keeps rapid taps
                                // from launching the recognizer twice.
                                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                                    speechLauncher.launch(
                                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                        )
                                    )
                                }
                            },
                            tint = primaryIconColor()
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search
                    ),
                    maxLines = 1,
                    shape = RoundedCornerShape(8.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = pickByTheme(primaryBorderColor(), secondaryBorderColor()),
                        unfocusedBorderColor = pickByTheme(primaryBorderColor(), secondaryBorderColor()),
                        errorBorderColor = pickByTheme(primaryBorderColor(), secondaryBorderColor()),
                        disabledBorderColor = pickByTheme(primaryBorderColor(), secondaryBorderColor())
                    )
                )
            }

            // Gets an opaque surface background so list rows scrolling under the pinned header do
            // not show through it.
            stickyHeader {
                Row(
                    modifier = Modifier
                        .background(surfaceColor())
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .horizontalScroll(stateVertical),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.padding(end = 14.dp),
                        text = stringResource(R.string.nearby_locations),
                        style = MaterialTheme.typography.bodyMedium,
                        color = primaryTextColor()
                    )
                    // Switching to A to Z needs no permission and takes effect directly through
                    // the request copy.
                    TabItemComponent(
                        Modifier,
                        stringResource(R.string.a_to_z),
                        searchRequest.sort == LocatorSortType.AtoZ,
                        Any(),
                        null,
                        onTabSelected = { searchRequest = searchRequest.copy(sort = LocatorSortType.AtoZ) }
                    )
                    // Never sets NEAREST itself. If a rationale is due for either permission, the
                    // sheet opens without a system prompt. Otherwise both permissions are
                    // requested, and the launcher callback sets NEAREST when any is granted; if
                    // they are already granted, the result comes back granted without a dialog.
                    TabItemComponent(
                        Modifier.padding(start = 14.dp),
                        stringResource(R.string.nearest),
                        searchRequest.sort == LocatorSortType.NEAREST,
                        Any(),
                        null,
                        onTabSelected = {
                            if (fineLocationPermission.status.shouldShowRationale ||
                                coarseLocationPermission.status.shouldShowRationale
                            ) {
                                showLocationPermissionRationale.value = true
                            } else {
                                locationPermissionLauncher.launch(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                )
                            }
                        }
                    )
                }
            }

            item {
                // The spacer appears whenever a message exists. The warning card appears only when
                // searchItems is also null or 0; for example, message "x" with searchItems 3 gives
                // just the spacer above the rows.
                val message = state.value?.message
                if (message != null) {
                    // The warning card is shown only when the search returned nothing
                    if ((state.value?.searchItems ?: 0) == 0) {
                        NoResultWarningCard(
                            message = message,
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(warningCardBackgroundColor())
                        )
                    }
                    Spacer(modifier = Modifier.padding(top = 32.dp))
                }
            }

            // A null state or null item list renders no rows.
            items(state.value?.items.orEmpty()) { item ->
                LocatorListItem(item = item)
            }
        }
    }
    // May be null. In that case Confirm only hides the sheet and opens nothing.
    val activity = findActivity()

    // Confirm opens this app's system details page, built from the activity's package name, where
    // location can be granted by hand. Later, the sort changes to NEAREST only when the Nearest
    // tab is tapped again.
    DecisionBottomSheetWithText(
        visible = showLocationPermissionRationale.value,
        title = stringResource(R.string.give_location_permission),
        subtitle = stringResource(R.string.find_nearest_shops),
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.confirm),
                onClick = {
                    showLocationPermissionRationale.value = false
                    activity?.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity?.packageName, null)
                        )
                    )
                }
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.next_time),
                onClick = { showLocationPermissionRationale.value = false }
            )
        },
        onDismiss = { showLocationPermissionRationale.value = false }
    )
}
