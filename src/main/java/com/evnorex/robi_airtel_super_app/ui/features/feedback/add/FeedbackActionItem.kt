/*
 * Renders the bottom row of the feedback form inside a lazy list item. The row holds an optional
 * cancel button and a submit button that share the width, with 40dp of space above and below.
 * Whether submit gets a handler is worked out from the selected categories and the typed text on
 * every composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel

/**
 * Holds only the values for one render and keeps no state of its own; FeedbackContent builds a new
 * instance each time it rebuilds the list content.
 */
internal class FeedbackActionItem(
    private val showCancel: Boolean,
    private val onCancel: () -> Unit,
    private val categoryUiModels: List<CategoryUiModel>,
    private val feedbackInput: String,
    private val onSubmit: () -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.height(40.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                if (showCancel) {
                    // Both buttons take weight 1f, so with cancel shown each gets half the width
                    // left after the 8dp gap; without cancel, submit fills the row.
                    TextCta(
                        text = stringResource(id = R.string.cancel),
                        modifier = Modifier.weight(1f),
                        onClick = onCancel
                    )
                }
                PrimaryCta(
                    text = stringResource(id = R.string.submit),
                    modifier = Modifier.weight(1f),
                    // A null click handler keeps submit disabled until a category is selected and text is entered
                    onClick = when {
                        // For example, one selected category with input "  " trims to empty and
                        // gives null, while "Good" passes onSubmit through.
                        categoryUiModels.any { it.isSelected } && feedbackInput.trim().isNotEmpty() -> {
                            onSubmit
                        }

                        else -> null
                    }
                )
            }
        )

        Spacer(Modifier.height(40.dp))
    }
}
