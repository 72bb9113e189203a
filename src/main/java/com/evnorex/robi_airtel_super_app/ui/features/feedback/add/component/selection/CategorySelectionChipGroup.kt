/*
 * Lays out one CategoryChipItemUi per model in a full-width FlowRow, which wraps chips onto new
 * lines with 8dp gaps in both directions. Every chip gets the same onSelectionChanged callback, so
 * the caller tells which chip changed from the copied model it receives.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategorySelectionChipGroup(
    categoryUiModels: List<CategoryUiModel>,
    onSelectionChanged: (CategoryUiModel) -> Unit,
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips appear in list order, and an empty list renders an empty row.
        categoryUiModels.forEach { category ->
            CategoryChipItemUi(category, onSelectionChanged)
        }
    }
}
