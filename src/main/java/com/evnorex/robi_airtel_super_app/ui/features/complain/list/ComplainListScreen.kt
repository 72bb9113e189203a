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
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.NavActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.complain.empty.EmptyComplaint
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.clearSavedStateValue
import com.evnorex.robi_airtel_super_app.ui.navigation.getSavedStateFlow
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import kotlinx.coroutines.flow.first

/**
 * Lists the user's complaints and offers ways to raise or follow up one. Permission checks and
 * link opening go through ComplainPermissionCallback and the launcher's result handler.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ComplainListScreen(
    viewModel: FeedbackViewModel = hiltViewModel()
) {
    val navHostController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Kept apart from the list's loading flag, so a permission or link action shows its own
    // spinner over the content instead of replacing it.
    val isTakingAction = remember { mutableStateOf(false) }
    val actionConsumer = autoUserActionConsumer(
        onLoading = { isTakingAction.value = it },
    )

    val phonePermissionState = rememberPermissionState(android.Manifest.permission.READ_PHONE_STATE)

    val locationPermissionState = rememberPermissionState(
        android.Manifest.permission.ACCESS_FINE_LOCATION
    )

    // The multi-permission result goes to LocationPermissionResultHandler, which reports progress
    // through the same actionConsumer as the callbacks.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = LocationPermissionResultHandler(
            context = context,
            uriHandler = uriHandler,
            navHostController = navHostController,
            userActionConsumer = actionConsumer,
            viewModel = viewModel
        )
    )

    val isLoading = remember {
        mutableStateOf(false)
    }
    val complainListConsumer = autoUserActionConsumer(
        onLoading = { isLoading.value = it },
    )

    val complainList by complainListConsumer.state

    // Keyed on Unit, so the list loads once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        complainListConsumer.bindAction {
            // This flag is set through saved state by another screen. Only its first emitted value
            // is read.
            val isUpdate: Boolean? =
                navHostController.getSavedStateFlow<Boolean?>("isComplainUpdated", null)
                    ?.first()
            // Cleared once read, so a later load does not treat the list as updated again.
            if (isUpdate != null) {
                navHostController.clearSavedStateValue("isComplainUpdated")
            }
            // Null and false both mean no update; only an explicit true is passed on.
            viewModel.getComplaintList(isUpdate == true)
        }
    }

    Scaffold { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            if (isLoading.value) {
                CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
            } else {
                // Before the first result arrives the list is null and nothing is drawn here.
                complainList?.let { complaints ->
                    if (complaints.isEmpty()) {
                        // An empty list runs the callback with isSolveIssue false, while the
                        // non-empty list's retry uses true.
                        EmptyComplaint(
                            modifier = Modifier
                                .padding(paddingValues)
                                .padding(
                                    horizontal = 16.dp,
                                ),
                            onClick = ComplainPermissionCallback(
                                isSolveIssue = false,
                                locationPermissionState = locationPermissionState,
                                phonePermissionState = phonePermissionState,
                                userActionConsumer = actionConsumer,
                                launcher = launcher,
                                viewModel = viewModel,
                                context = context,
                                navHostController = navHostController,
                                uriHandler = uriHandler
                            )
                        )
                    } else {
                        ComplainListContent(
                            modifier = Modifier.padding(paddingValues),
                            items = complaints,
                            onItemClick = NavActionHandler(
                                navHostController,
                                2
                            ),
                            onRetry = ComplainPermissionCallback(
                                isSolveIssue = true,
                                locationPermissionState = locationPermissionState,
                                phonePermissionState = phonePermissionState,
                                userActionConsumer = actionConsumer,
                                launcher = launcher,
                                viewModel = viewModel,
                                context = context,
                                navHostController = navHostController,
                                uriHandler = uriHandler
                            )
                        )
                    }
                }
            }

            // Drawn last in the Box, so it sits above the list or the empty view.
            if (isTakingAction.value) {
                CommonProgressComposable(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
