/*
 * Draws the payment-method picker: a flat card listing each PaymentOption as a tappable row with a
 * radio ring, its label and an optional gradient badge. It holds no selection state; the caller
 * passes selectedOption in and gets taps through onOptionSelected, so the marked row changes only
 * when the caller passes a new selection back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_model.labelOf
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Stateless 20dp indicator: selected gives a filled ring with an 8dp dot in the primary colour,
 * unselected only a grey 2dp outline.
 */
@Composable
internal fun RadioButton(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isEnabled: Boolean = true,
) {
    // Ring colour: brand colour when selected, light grey otherwise
    val ringColor = if (isSelected) colorResource(R.color.payment_option_selected) else Color(0xFFCDD5DF)
    val dotColor = primaryColor()

    // Clipping to CircleShape before background keeps the fill round, and the border uses the same
    // shape so ring and fill line up.
    Box(
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(
                color = if (isSelected) ringColor else Color.Transparent
            )
            .border(
                width = 2.dp,
                color = ringColor,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isSelected) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(dotColor)
            )
        }
    }
}

@Composable
internal fun PaymentOptionSelector(
    modifier: Modifier = Modifier,
    paymentOptions: List<PaymentOption>,
    selectedOption: PaymentOption,
    onOptionSelected: (PaymentOption) -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Selection is matched by runtime class, not equals, so an option counts as selected
        // whenever it is the same subclass as selectedOption, whatever its other fields hold.
        paymentOptions.forEachIndexed { index, option ->
            val isSelected = selectedOption::class == option::class

            // The whole row reports its option; padding follows clickable, so the touch area and
            // ripple cover the padded space.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onOptionSelected(option) }
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The ring has its own debounced click handler that reports the same option as the
                // row.
                RadioButton(
                    modifier = Modifier.debouncedClickable { onOptionSelected(option) },
                    isSelected = isSelected,
                    isEnabled = false,
                )

                Text(
                    text = option.labelOf(),
                    style = MaterialTheme.typography.bodyLarge,
                    color = hintColor()
                )

                // A badge shows only for a non-null, non-blank title; its Box takes weight 1f,
                // filling the leftover width so the badge sits at the row's end.
                option.title?.takeIf { it.isNotBlank() }?.let { tag ->
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        GradientBadge(text = tag)
                    }
                }
            }

            // Dividers go only between rows: with three options, indices 0 and 1 get one and index
            // 2 does not; an empty list leaves an empty card.
            if (index < paymentOptions.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    thickness = 1.dp,
                    color = dividerColor()
                )
            }
        }
    }
}

@Composable
internal fun GradientBadge(
    modifier: Modifier = Modifier,
    text: String
) {
    // With no start or end given, the gradient runs from the top-left to the bottom-right of the
    // badge's bounds.
    val gradient = Brush.linearGradient(
        colors = listOf(
            colorResource(R.color.robi_red),
            colorResource(R.color.robi_red_light)
        )
    )

    // A 999dp corner radius is clamped to half the badge's height, giving fully round ends for any
    // text length.
    Row(
        modifier = Modifier
            .background(
                brush = gradient,
                shape = RoundedCornerShape(999.dp)
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_flash),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )

        // Long tags wrap to two lines at most, then end with an ellipsis.
        Text(
            text = text,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
