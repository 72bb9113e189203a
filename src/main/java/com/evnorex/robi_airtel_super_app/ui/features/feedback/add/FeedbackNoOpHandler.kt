/*
 * Casts each callback value by index and does nothing else: a CategoryUiModel for 0 and 2, a
 * String otherwise; a value of another type throws.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel

internal class FeedbackNoOpHandler(
    private val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> value as CategoryUiModel
            1 -> value as String
            2 -> value as CategoryUiModel
            else -> value as String
        }
    }
}
