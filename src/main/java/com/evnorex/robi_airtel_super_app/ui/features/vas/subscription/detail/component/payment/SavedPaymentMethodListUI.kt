/*
 * Renders saved payment methods as a vertical column of selectable cards, one per list entry.
 * SavedPaymentMethodList hands every SavedPaymentMethodItemUI the same selected value and
 * callback, so the selection state lives with the caller and changes only when it reacts to the
 * callback. A card shows as selected when its method equals selected. Both the card click and its
 * radio button report that card's method, which may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.google.common.base.shortLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.ui.components.radio_button.ImageRadioButton
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

import unnamed.GradientBox

@Composable
fun SavedPaymentMethodItemUI(
    modifier: Modifier = Modifier,
    method: SavedMethod?,
    selected: SavedMethod?,
    onMethodSelected: (SavedMethod?) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    val isDark = isDarkTheme()
    // Uses equals, so when both selected and method are null, the null entry is drawn as selected.
    val isSelected = selected == method

    // In dark theme an unselected card gets no border; in light theme every card is bordered. For
    // example, dark and unselected gives no border, while light and unselected gives borderColor.
    val showBorder = isSelected || !isDark
    val borderColor = if (isSelected) {
        colorResource(R.color.primaryColor)
    } else {
        colorResource(R.color.borderColor)
    }
    // Clipping comes first so the content and the click area follow the same 16dp rounded shape as
    // the border.
    val containerModifier = modifier
        .clip(shape)
        .then(
            if (showBorder) {
                Modifier.border(
                    width = 1.dp,
                    color = borderColor,
                    shape = shape
                )
            } else {
                Modifier
            }
        )
    GradientBox(
        modifier = containerModifier.debouncedClickable {
            onMethodSelected(method)
        }
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = 20.dp
                ),
        ) {
            method?.images.ToComposable(
                modifier = Modifier.size(24.dp),
            )

            // The text is omitted when there is no account number. When present, weight(1f) takes
            // the free width and pushes the radio button to the row's end; without it, the button
            // sits next to the image.
            method?.accountNumber?.let {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            horizontal = 15.dp
                        ),
                    text = it,
                    color = hintColor(),
                    style = MaterialTheme.shortLabelStyle()
                )
            }

            ImageRadioButton(
                Modifier,
                isSelected,
                R.drawable.ic_radio_active,
                false,
                onClick = {
                    onMethodSelected(method)
                }
            )

        }
    }

}

@Composable
fun SavedPaymentMethodList(
    modifier: Modifier = Modifier,
    list: List<SavedMethod?>,
    selected: SavedMethod?,
    onMethodSelected: (SavedMethod?) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Null entries still produce a card.
        list.forEach { method ->
            SavedPaymentMethodItemUI(
                method = method,
                selected = selected,
                onMethodSelected = { onMethodSelected(it) }
            )
        }
    }
}
