/*
 * Lays out the body of the feedback list: a scrolling list of feedback items above an add-feedback
 * button. It holds no state of its own, so the caller supplies the list, the outer modifier and
 * the click callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.AddFeedbackComponent
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.FeedbackInfoItemUi
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackInfoUiModel

@Composable
fun FeedbackListContent(
    modifier: Modifier,
    feedbackInfoUiModels: List<FeedbackInfoUiModel>,
    onAddFeedbackClick: () -> Unit
) {

    // weight(1f) gives the LazyColumn all the height left after the 16.dp spacer and the button.
    // This keeps the button pinned at the bottom while only the list scrolls.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Show a list of feedback
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // One FeedbackInfoItemUi is drawn per model. No key is given, so items are tracked by
            // position. An empty list draws no rows, but the button still shows.
            items(items = feedbackInfoUiModels) { feedbackInfoUiModel ->
                FeedbackInfoItemUi(feedbackInfoUiModel)
            }
        }

        // Show Add Feedback Button
        Spacer(modifier = Modifier.height(16.dp))
        // The click callback is passed on unchanged, so the caller decides what adding feedback
        // does.
        AddFeedbackComponent(addFeedback = onAddFeedbackClick)
    }


}
