/*
 * Shows the user's complaints and lets them start a new complaint. On first entry, a
 * LaunchedEffect reads a one-shot "isComplainUpdated" flag from the navigation saved state and
 * asks the view model for the list through complainListConsumer. That consumer's state feeds the
 * list, and its loading callback sets isLoading. Starting a complaint goes through
 * requestComplaint. If both permissions are granted, it runs a link opener through actionConsumer.
 * Otherwise it launches a permission request, and LocationPermissionResultHandler handles the
 * result. The two consumers drive two separate spinners: one replaces the content, the other
 * overlays it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import com.google.accompanist.permissions.isGranted
import com.evnorex.robi_airtel_super_app.ui.features.complain.empty.EmptyComplaint
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.clearSavedStateValue
import com.evnorex.robi_airtel_super_app.ui.navigation.getSavedStateFlow
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ComplainListScreen(
    viewModel: FeedbackViewModel = hiltViewModel()
) {
    val navHostController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // This flag is kept apart from isLoading so that a running action shows a spinner over the
    // list instead of hiding the list.
    val isTakingAction = remember { mutableStateOf(false) }
    // This consumer runs the link-opening actions, and its loading callback drives the overlay
    // spinner at the end of the Box.
    val actionConsumer = autoUserActionConsumer(
        onLoading = { isTakingAction.value = it },
    )

    // requestComplaint reads both permission states to choose between opening the link now and
    // asking for permissions first.
    val phonePermissionState = rememberPermissionState(android.Manifest.permission.READ_PHONE_STATE)

    val locationPermissionState = rememberPermissionState(
        android.Manifest.permission.ACCESS_FINE_LOCATION
    )

    // The result handler gets the same actionConsumer and view model as the direct path in
    // requestComplaint.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = LocationPermissionResultHandler(
            context = context,
            uriHandler = uriHandler,
            navController = navHostController,
            consumer = actionConsumer,
            feedbackViewModel = viewModel
        )
    )

    val isLoading = remember {
        mutableStateOf(false)
    }
    // While this consumer's state is null, the screen draws nothing except the spinners.
    val complainListConsumer = autoUserActionConsumer<ArrayList<ComplaintUiModel>>(
        onLoading = { isLoading.value = it },
    )

    val complainList by complainListConsumer.state

    // The Unit key makes the load run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        complainListConsumer.bindAction {
            // The value is null when there is no saved-state flow; otherwise first() waits for the
            // flow's first value.
            val isUpdate: Boolean? =
                navHostController.getSavedStateFlow("isComplainUpdated", null)
                    ?.first() as Boolean?
            if (isUpdate != null) {
                navHostController.clearSavedStateValue("isComplainUpdated")
            }
            // Both null and false give false here, so only an explicit true requests the update.
            viewModel.getComplaintList(isUpdate == true)
        }
    }

    // Opens the complaint creation link once both permissions are granted, otherwise asks for both
    // (always together). The empty view and the list's retry use the two variants of the opener.
    val requestComplaint: (Boolean) -> Unit = { isSolveIssue ->
        if (locationPermissionState.status.isGranted && phonePermissionState.status.isGranted) {
            // The opener's result is the value returned from the bound block.
            actionConsumer.bindAction {
                if (isSolveIssue) complaintLinkOpenerAlt(viewModel, context, navHostController, uriHandler)
                else complaintLinkOpener(viewModel, context, navHostController, uriHandler)
            }
        } else {
            // Both permissions are requested together even when one of them is already granted.
            launcher.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE))
        }
    }

    Scaffold { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // While the list loads, the spinner takes the place of all list content.
            if (isLoading.value) {
                CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
            } else {
                // A null list shows nothing, and an empty list shows the empty view.
                complainList?.let { complaints ->
                    if (complaints.isEmpty()) {
                        // Adding from the empty state passes false, which selects
                        // complaintLinkOpener.
                        EmptyComplaint(
                            modifier = Modifier
                                .padding(paddingValues)
                                .padding(
                                    horizontal = 16.dp,
                                ),
                            addComplaint = { requestComplaint(false) }
                        )
                    } else {
                        // Clicking a row navigates to the detail route with that complaint's id,
                        // and retry passes true, which selects complaintLinkOpenerAlt.
                        ComplainListContent(
                            modifier = Modifier.padding(paddingValues),
                            complaintUiModels = complaints,
                            onComplaintClick = {
                                navHostController.navigate(CustomerServiceRoute.ComplaintDetailRoute(it.id))
                            },
                            onRetry = { requestComplaint(true) }
                        )
                    }
                }
            }

            // This spinner is drawn after the content, so it sits on top and can appear together
            // with the list or the empty view.
            if (isTakingAction.value) {
                CommonProgressComposable(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
