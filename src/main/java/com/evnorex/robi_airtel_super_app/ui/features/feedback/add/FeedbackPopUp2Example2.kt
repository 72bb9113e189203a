/*
 * Builds feedback content from three fixed categories where only the third is enabled. Every
 * callback is an empty lambda, so selecting, finishing or dismissing has no effect here.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel

/**
 * The category list is built anew on each run of this lambda because it is not remembered.
 */
internal val Example2: @Composable () -> Unit = {
    val categories = listOf(
        CategoryUiModel(
            id = "topic_1",
            name = "Topic 1",
            isEnabled = false
        ),
        CategoryUiModel(
            id = "topic_2",
            name = "Topic 2",
            isEnabled = false
        ),
        CategoryUiModel(
            id = "topic_3",
            name = "Topic 3",
            isEnabled = true
        )
    )
    FeedbackContent(
        message = "Tell us where we can improve",
        categories = categories,
        onCategorySelected = {},
        onDone = {},
        onDismiss = {}
    )
}
