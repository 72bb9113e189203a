/*
 * Shows a bottom sheet for a complaint that is still not resolved: the user can type a note, and
 * the sheet's action sends the complaint status through FeedbackViewModel. The call runs through
 * autoUserActionConsumer, whose loading state drives the progress overlay and whose result state
 * is watched below. Once a result arrives, its first flag goes to userDecision, and the listed
 * HttpException errors call dismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.not_resolved

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
fun IssueNotResolvedYetPopUp(
    isVisible: Boolean,
    complainId: String,
    userDecision: (Boolean) -> Unit,
    dismiss: () -> Unit
) {
    // Because this returns before any remember runs, hiding the sheet drops its state, so the note
    // starts empty each time it is shown again.
    if (!isVisible) return

    val viewModel: FeedbackViewModel = hiltViewModel()
    val autoUserActionState = autoUserActionConsumer<Pair<Boolean, Boolean>>(
        exceptions = hashSetOf(HttpException::class),
        onError = { _, _ -> dismiss() }
    )
    // Reading the value here recomposes this function when a result arrives, which restarts the
    // effect keyed on it.
    val complaintStatusSubmission = autoUserActionState.state.value
    // Hand the submission result back to the caller once it arrives
    LaunchedEffect(complaintStatusSubmission) {
        complaintStatusSubmission?.let {
            // Only the first value of the pair reaches the caller.
            userDecision(it.first)
        }
    }

    // Text typed into the content is sent only when the action reports true.
    var note by remember { mutableStateOf("") }

    // Refusing the Hidden value stops drags and scrim taps from hiding the sheet, and back press
    // is turned off below.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )

    CenterProgressContainer(isLoading = autoUserActionState.loadingState.value) {
        ModalBottomSheet(
            onDismissRequest = dismiss,
            sheetState = sheetState,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
            containerColor = secondaryColor()
        ) {

            IssueNotResolvedYetContent(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 60.dp),
                text = note,
                handleOnTextChange = { note = it },
                handleAction = {
                    autoUserActionState.consume {
                        // Both branches send isResolved false, and only additionalInfo changes: an
                        // action of true with a note of "still slow" sends "still slow", while
                        // false sends null.
                        if (it) {
                            viewModel.isComplainStatusUpdated(
                                complaintId = complainId,
                                additionalInfo = note,
                                isResolved = false
                            )
                        } else {
                            viewModel.isComplainStatusUpdated(
                                complaintId = complainId,
                                additionalInfo = null,
                                isResolved = false
                            )
                        }
                    }
                }
            )
        }
    }

}
