/*
 * Fills a LazyListScope with the feedback screen as five items in a fixed order: top section,
 * category section, an item with no content, input section and action section. Each item reads
 * only values captured in the constructor, so showing changed text, categories or flags needs a
 * new instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.foundation.lazy.LazyListScope

import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel

internal class FeedbackContentLazyListContent(
    private val isEnabled: Boolean,
    private val feedbackTitle: String,
    private val feedbackMessage: String,
    private val categories: List<CategoryUiModel>,
    private val onCategorySelected: (CategoryUiModel) -> Unit,
    private val feedbackText: String,
    private val onFeedbackChanged: (String) -> Unit,
    private val canSubmit: Boolean,
    private val onSubmit: () -> Unit,
    private val onCancel: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item { FeedbackTopSection(isEnabled, feedbackTitle, feedbackMessage) }
        scope.item {
            FeedbackCategorySection(categories, onCategorySelected, isEnabled)
        }
        scope.item { }
        scope.item {
            FeedbackInputSection(feedbackText, isEnabled, onFeedbackChanged)
        }
        // The action section gets the categories and the current feedbackText alongside canSubmit,
        // plus both the submit and cancel callbacks.
        scope.item {
            FeedbackActionSection(
                canSubmit = canSubmit,
                onSubmit = onSubmit,
                categories = categories,
                feedbackText = feedbackText,
                onCancel = onCancel,
            )
        }
    }
}
