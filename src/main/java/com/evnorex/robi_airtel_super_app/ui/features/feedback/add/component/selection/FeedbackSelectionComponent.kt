/*
 * Builds a top-aligned, start-aligned column with an optional caption title above the category
 * chip group. The models and callback go to the group unchanged, so this section holds no
 * selection state of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle

/**
 * Uses the caption text style and hint colour, with text from the text_rate_the_experience string
 * resource.
 */
@Composable
private fun FeedbackSectionTitle() {
    Text(
        text = stringResource(id = R.string.text_rate_the_experience),
        style = MaterialTheme.captionTextStyle(),
        color = hintColor()
    )
}

@Composable
fun CategorySelectionSection(
    showTitle: Boolean,
    categoryUiModels: List<CategoryUiModel>,
    onSelectionChanged: (CategoryUiModel) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and its 16dp gap render only when showTitle is false. When it is true, the
        // chip group starts at the top of the column.
        if (!showTitle) {
            FeedbackSectionTitle()
            Spacer(Modifier.height(16.dp))
        }
        CategorySelectionChipGroup(categoryUiModels, onSelectionChanged)
    }
}
