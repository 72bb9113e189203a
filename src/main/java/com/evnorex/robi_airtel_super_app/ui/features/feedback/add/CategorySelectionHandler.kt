/*
 * Adapts a one-argument callback to FeedbackViewModel.selectCategory: invoke casts the incoming
 * value to CategoryUiModel and hands it to the view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel

internal class CategorySelectionHandler(
    private val viewModel: FeedbackViewModel,
    private val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A value that is not a CategoryUiModel, null included, makes this cast throw; every index
        // then reaches selectCategory.
        val category = value as CategoryUiModel
        when (index) {
            0 -> viewModel.selectCategory(category)
            1 -> viewModel.selectCategory(category)
            else -> viewModel.selectCategory(category)
        }
    }
}
