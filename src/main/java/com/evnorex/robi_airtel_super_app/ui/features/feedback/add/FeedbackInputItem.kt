/*
 * Wraps the free-text feedback field as a lazy list item, forwarding the current text and the
 * change callback unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.add.FeedbackAddComponent

internal class FeedbackInputItem(
    private val feedbackText: String,
    private val isSubmitEnabled: Boolean,
    private val onFeedbackChanged: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // isSubmitEnabled is used here only as hideCounter; the class adds no logic of its own.
        FeedbackAddComponent(
            feedback = feedbackText,
            hideCounter = isSubmitEnabled,
            onValueChange = onFeedbackChanged
        )
    }
}
