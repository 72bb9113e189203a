/*
 * Shows one complaint's details and walks the user through a chain of popups about whether the
 * complaint was resolved. A LaunchedEffect binds the detail fetch into an auto user-action
 * consumer, whose loading state and result drive what the Scaffold renders. A derived flag opens
 * the decision sheet for completed complaints. Each popup's callback clears its own visibility
 * flag and sets the next one: decision leads to experience or not-resolved, and those lead to
 * thanks, sorry or feedback. After a decision, back presses go through onBack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.complain.decision.ComplainCompletedDecisionPopUp
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplainDetailUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup.ExperiencePopUp
import com.evnorex.robi_airtel_super_app.ui.features.complain.not_resolved.IssueNotResolvedYetPopUp
import com.evnorex.robi_airtel_super_app.ui.features.complain.result.SorryPopUp
import com.evnorex.robi_airtel_super_app.ui.features.complain.result.ThanksPopUp
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackPopUp
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup.Feedback

@Composable
fun ComplaintDetailScreen(
    complaintId: String,
    viewModel: FeedbackViewModel = hiltViewModel()
) {

    val navController = currentNavHostController()
    // Used only as an effect key, so changing its value re-runs the detail fetch.
    var recallComplainDetailApi by remember { mutableStateOf(false) }

    val complaintDetailConsumer: AutoUserActionConsumer<ComplainDetailUiModel> =
        autoUserActionConsumer<ComplainDetailUiModel>()

    // Re-runs when the id or the refetch flag changes value. With an empty id the fetch is bound
    // only while the flag is true.
    LaunchedEffect(key1 = complaintId, key2 = recallComplainDetailApi) {

        if (complaintId.isNotEmpty() || recallComplainDetailApi) {

            complaintDetailConsumer.bindAction {
                viewModel.getComplaintDetail(complaintId)
            }
        }
    }

    var showDecisionBottomSheet by remember { mutableStateOf(false) }

    // Null until a detail is loaded, true when the loaded status is COMPLETED, and false for any
    // other status. It is recomputed only when the consumer's state changes.
    val autoShowDecisionBottomSheet by remember {
        derivedStateOf {
            complaintDetailConsumer.state.value?.let { it.currentStatusTag == StatusTag.COMPLETED }
        }
    }

    // Keyed on the derived value, so dismissing the sheet does not reopen it until the value
    // changes. A null value maps to false, which keeps the sheet hidden before the first load.
    LaunchedEffect(key1 = autoShowDecisionBottomSheet) {

        showDecisionBottomSheet = autoShowDecisionBottomSheet ?: false
    }

    var showExperiencePopUp by remember { mutableStateOf(false) }
    var showThanksPopUp by remember { mutableStateOf(false) }
    var showSorryPopUp by remember { mutableStateOf(false) }
    var showIssueNotResolvedPopUp by remember { mutableStateOf(false) }
    var showFeedbackPopUp by remember { mutableStateOf(false) }

    // Set once a decision was made on the complaint; back presses are then intercepted
    var complaintStatusUpdated by remember { mutableStateOf(false) }

    // Clears the flag before popping, which disables the BackHandler below again.
    val onBack: () -> Unit = {

        complaintStatusUpdated = false
        navController.popBackStack()
    }

    // While disabled, back presses fall through to the default navigation handling.
    BackHandler(enabled = complaintStatusUpdated) {

        onBack()
    }

    Scaffold(
        topBar = { },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->

        if (complaintDetailConsumer.loadingState.value) {

            // While loading, the spinner replaces the content and all popups. Their visibility
            // flags are remembered, so an open popup shows again once loading ends.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                CommonProgressComposable()
            }

        } else {

            // If loading has finished but no detail is present, nothing is drawn apart from the
            // popups below.
            complaintDetailConsumer.state.value?.let { complaint ->

                val isFeedbackSheetOpenable =
                    complaint.currentStatusTag == StatusTag.CLOSED || complaint.currentStatusTag == StatusTag.COMPLETED

                // Expanded only for CLOSED or COMPLETED complaints.
                ComplaintDetailContent(
                    modifier = Modifier.padding(innerPadding).padding(horizontal = 16.dp),
                    expanded = isFeedbackSheetOpenable,
                    complainDetailUiModel = complaint
                )

                // A decision closes the sheet, enables back interception and requests a refetch
                // before branching, so the refreshed detail loads behind the next popup.
                ComplainCompletedDecisionPopUp(
                    isVisible = showDecisionBottomSheet,
                    complainId = complaintId,
                    userDecision = { isResolved ->

                        showDecisionBottomSheet = false
                        complaintStatusUpdated = true
                        recallComplainDetailApi = true
                        if (isResolved) {
                            showExperiencePopUp = true
                        } else {
                            showIssueNotResolvedPopUp = true
                        }
                    },
                    dismiss = {

                        showDecisionBottomSheet = false
                    }
                )
            }

            // Composed outside the null check on the detail, so it can show even when no detail is
            // present.
            IssueNotResolvedYetPopUp(
                isVisible = showIssueNotResolvedPopUp,
                complainId = complaintId,
                userDecision = { isSubmitted ->

                    showIssueNotResolvedPopUp = false
                    if (isSubmitted) {
                        // Toggling guarantees the key changes even if the decision step already
                        // set it to true. For example, true becomes false and the fetch runs
                        // again.
                        recallComplainDetailApi = !recallComplainDetailApi
                        showSorryPopUp = true
                    }
                },
                dismiss = {

                    showIssueNotResolvedPopUp = false
                }
            )

            // The shared code is compared with the string form of Feedback.PRE_POSTPAID. A match
            // opens the feedback popup, and any other code goes straight to thanks.
            ExperiencePopUp(
                isVisible = showExperiencePopUp,
                complainId = complaintId,
                onExperienceShared = { code ->

                    showExperiencePopUp = false
                    if (code != Feedback.PRE_POSTPAID.toString()) {
                        showThanksPopUp = true
                    } else {
                        showFeedbackPopUp = true
                    }
                },
                onDismiss = {

                    showExperiencePopUp = false
                }
            )

            // Reached either from a non-matching experience code or after feedback is submitted.
            // Dismissing only hides it.
            ThanksPopUp(
                visible = showThanksPopUp,
                dismiss = {

                    showThanksPopUp = false
                }
            )

            // Shown only after a not-resolved report is submitted.
            SorryPopUp(
                visible = showSorryPopUp,
                dismiss = {

                    showSorryPopUp = false
                }
            )

            // Both submitted values are ignored. A successful submit simply hands over to the
            // thanks popup.
            FeedbackPopUp(
                visible = showFeedbackPopUp,
                onSubmitDone = { _, _ ->

                    showFeedbackPopUp = false
                    showThanksPopUp = true
                },
                onDismiss = {

                    showFeedbackPopUp = false
                }
            )
        }
    }
}
