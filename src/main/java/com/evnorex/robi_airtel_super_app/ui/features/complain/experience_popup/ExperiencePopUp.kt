/*
 * Shows a full-height modal bottom sheet for sharing an experience about a complaint while
 * isVisible is true. The content's action passes its code as text to an ExperienceSharedCallback,
 * which runs the save through the consumer from autoUserActionConsumer. That consumer's loading
 * state drives the progress overlay wrapped around the sheet, and an HttpException from the action
 * closes the popup through onDismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.complain.decision.HttpErrorRetryHandler
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import retrofit2.HttpException
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExperiencePopUp(
    isVisible: Boolean,
    complainId: String,
    onExperienceShared: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val viewModel: FeedbackViewModel = hiltViewModel()

    // Remembered on onDismiss so the same lambda is kept across recompositions; the throwable and
    // the CommonError are both ignored.
    val onConsumerError = remember(onDismiss) {
        { _: Throwable, _: CommonError.Error? -> onDismiss() }
    }

    // Failures of these exception types are handed to onError
    val consumer = autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        onError = onConsumerError
    )

    // When hidden, nothing here is composed, so the sheet state and the remembered callback are
    // dropped and built anew the next time the popup shows.
    if (isVisible) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        CenterProgressContainer(
            isLoading = consumer.loadingState.value
        ) {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                containerColor = secondaryColor()
            ) {

                val modifier = Modifier
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 60.dp)

                // Keyed on every captured value so the callback is rebuilt rather than keeping a
                // stale complainId or handler.
                val onShareExperience = remember(consumer, viewModel, complainId, onExperienceShared) {
                    ExperienceSharedCallback(
                        consumer = consumer,
                        viewModel = viewModel,
                        complainId = complainId,
                        onExperienceShared = onExperienceShared,
                    )
                }

                // The code is passed on as text, so a code of 4 reaches the callback as "4".
                ExperiencePopUpContent(
                    modifier = modifier,
                    action = { code -> onShareExperience(code.toString()) }
                )
            }

        }
    }
}
