/*
 * Wraps the category picker as a lazy list item, passing the category models and the selection
 * callback straight through to CategorySelectionSection.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategorySelectionSection
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel

internal class FeedbackCategoryItem(
    private val isEnabled: Boolean,
    private val categoryUiModels: List<CategoryUiModel>,
    private val onCategorySelected: (CategoryUiModel) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // isEnabled decides only whether the section title is shown; a pick is only reported
        // through onCategorySelected and not stored here.
        CategorySelectionSection(
            showTitle = isEnabled,
            categoryUiModels = categoryUiModels,
            onSelectionChanged = onCategorySelected
        )
    }
}
