/*
 * Shows a bottom sheet that asks the user to decide on a completed complaint while isVisible is
 * true. The chosen navigation is sent to FeedbackViewModel through autoRechargeHandler, and the
 * handler's state is watched so that the second Boolean of the returned pair goes to userDecision.
 * The onError callback closes the sheet through dismiss. CenterProgressContainer gets the
 * handler's loadingState while the request runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.decision

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import retrofit2.HttpException

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComplainCompletedDecisionPopUp(isVisible: Boolean, complainId: String, userDecision: (Boolean) -> Unit, dismiss: () -> Unit){
    // Hilt supplies the FeedbackViewModel, and its isComplainStatusUpdated call is the request
    // this sheet sends.
    val viewModel: FeedbackViewModel = hiltViewModel()
    // The handler's result type is Pair<Boolean, Boolean>, and HttpException is listed in its
    // exceptions set; onError ignores both of its arguments and only calls dismiss.
    val autoRechargeHandler = autoUserActionConsumer<Pair<Boolean, Boolean>>(
        exceptions = hashSetOf(HttpException::class),
        onError = { _, _ -> dismiss() }
    )
    // Reading state.value here ties recomposition to the submission result; it is checked against
    // null below.
    val complaintStatusSubmission = autoRechargeHandler.state.value

    if (isVisible){
        // Report the submitted decision once the status update has come back
        LaunchedEffect(complaintStatusSubmission) {
            if (complaintStatusSubmission != null){
                // Only the pair's second element is reported; the first is not used here.
                userDecision(complaintStatusSubmission.second)
            }
        }
        CenterProgressContainer(isLoading = autoRechargeHandler.loadingState.value){
            // The sheet opens fully expanded. It refuses to move to Hidden and ignores back
            // presses, so the user cannot swipe it away or close it with Back.
            ModalBottomSheet(
                onDismissRequest = dismiss,
                sheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true,
                    confirmValueChange = { it != SheetValue.Hidden }
                ),
                containerColor = secondaryColor(),
                properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false)
            ) {
                DecisionContent(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 60.dp),
                    decision = {
                        autoRechargeHandler.bindAction {
                            // The last argument is true only when the chosen value is
                            // Navigations.Home; any other navigation sends false.
                            viewModel.isComplainStatusUpdated(complainId, "", it == Navigations.Home)
                        }
                    },
                )
            }
        }
    }
}
