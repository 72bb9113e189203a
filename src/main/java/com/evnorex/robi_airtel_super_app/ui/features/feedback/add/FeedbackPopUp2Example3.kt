/*
 * Builds feedback content from three fixed categories that are all disabled, differing from
 * Example2 only in the third entry's isEnabled flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel

/**
 * The message is a fixed English literal rather than a string resource, so it does not change with
 * locale.
 */
internal val Example3: @Composable () -> Unit = {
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
            isEnabled = false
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
