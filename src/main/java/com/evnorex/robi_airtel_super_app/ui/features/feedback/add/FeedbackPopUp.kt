/*
 * Shows a feedback bottom sheet while visible, loads the feedback categories when it enters
 * composition, and submits the typed text with the selected category's key. Two action consumers
 * split the loading work: one reports the category request through onLoading, and the other drives
 * the progress overlay around the sheet during submit. A non-null submit result has its title and
 * message passed to onSubmitDone, with nulls replaced by empty strings.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.FeedbackSubmissionBody
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackPopUp(
    model: FeedbackViewModel = hiltViewModel(),
    visible: Boolean,
    onSubmitDone: (title: String, message: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning before any remember call means the typed text and sheet state leave composition
    // when hidden, so reopening starts with empty feedback and fetches the categories again.
    if (visible.not()) return

    // Loader state of the category list request; only written here
    var isLoading by remember { mutableStateOf(false) }

    // This consumer reports the category request's loading through onLoading, separate from the
    // submit consumer's loadingState.
    val categoryListConsumer = autoUserActionConsumer(onLoading = { isLoading = it })
    val categoryUiModels = model.categoryListState.collectAsStateWithLifecycle()
    val selectedCategoryUiModel = model.selectedCategoryState.collectAsStateWithLifecycle()

    val consumer = autoUserActionConsumer()

    var feedback by remember { mutableStateOf("") }

    // The Unit key runs this once each time the popup enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        categoryListConsumer.bindAction {
            model.getFeedbackCategoryList(null)
        }
    }

    // With skipPartiallyExpanded set, the sheet opens straight to full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Only the submit consumer's loading state shows this overlay.
    CenterProgressContainer(isLoading = consumer.loadingState.value) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = primaryColor()
        ) {
            FeedbackContent(
                modifier = Modifier.padding(horizontal = 30.dp),
                title = stringResource(R.string.feedback),
                body = stringResource(R.string.write_feedback),
                feedback = feedback,
                onFeedbackChanged = {
                    feedback = it
                },
                isEnabled = true,
                categoryUiModels = categoryUiModels.value.orEmpty(),
                onCategorySelected = { model.selectCategory(it) },
                onCancel = onDismiss,
                onSubmit = {
                    consumer.bindAction {
                        // The selection is read when submit runs, so a later category change is
                        // used; with no selection the key is an empty string.
                        val categoryKey = selectedCategoryUiModel.value?.key.orEmpty()
                        model.repository.submitFeedback(
                            FeedbackSubmissionBody(categoryKey, feedback, null, null)
                        )?.also {
                            // Called only when submitFeedback returns a non-null result.
                            onSubmitDone(it.title.orEmpty(), it.message.orEmpty())
                        }
                    }
                },
                showCancel = false
            )
        }
    }
}
