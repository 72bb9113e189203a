/*
 * Renders one selectable category chip: a flat card with a one-dp border, holding the category
 * label and, only when selected, a check icon. Tapping the chip never changes the model it was
 * given. It passes a toggled copy to onSelectionChanged, so the caller must store that copy and
 * recompose before the border and icon change. Selection shows only through the border colour and
 * the icon, because the container colour is the same in both states.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun CategoryChipItemUi(
    categoryUiModel: CategoryUiModel,
    onSelectionChanged: (CategoryUiModel) -> Unit
) {
    val shape = RoundedCornerShape(8.dp)
    val containerColor = outlineColor()

    // Zero default elevation keeps the card flat, so the border alone outlines the chip.
    val containerElevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    // The click is debounced, and it sends a copy that differs only in isSelected. For example, a
    // chip with isSelected false sends a model with the same key and category and isSelected true.
    // Passing that model back in redraws the chip as selected.
    val modifier = Modifier
        .wrapContentHeight()
        .wrapContentWidth()
        .debouncedClickable { onSelectionChanged(categoryUiModel.copy(isSelected = !categoryUiModel.isSelected)) }

    // The border uses the chip_selected_background colour resource when selected and
    // backgroundColor() otherwise, so the container itself does not signal the state.
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        elevation = containerElevation,
        border = BorderStroke(
            width = 1.dp,
            color = if (categoryUiModel.isSelected) colorResource(id = R.color.chip_selected_background) else backgroundColor()
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 8.dp,
                    top = 6.dp,
                    bottom = 6.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CategoryLabel(categoryUiModel)
            // The spacer is added in both states, so an unselected chip still has 8dp of space
            // after its label, plus the Row's 8dp end padding.
            Spacer(Modifier.width(8.dp))
            if (categoryUiModel.isSelected) {
                CheckIcon()
            }
        }
    }
}

@Composable
private fun CategoryLabel(model: CategoryUiModel) {
    Text(
        text = model.category,
        style = MaterialTheme.bodyTextStyle(),
        color = rowColor()
    )
}

/**
 * The icon is drawn at a fixed 16dp, and contentDescription is null, so accessibility services
 * skip it.
 */
@Composable
fun CheckIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_check),
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
}
