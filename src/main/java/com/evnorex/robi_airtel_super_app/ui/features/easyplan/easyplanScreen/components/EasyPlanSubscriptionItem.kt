/*
 * Renders one easy-plan subscription entry as a horizontal row, plus a placeholder row of gray
 * blocks. SubscriptionItemRow shows a checkbox, an optional icon, a title with a summary and an
 * optional price. isActive decides whether the checkbox reacts and whether the icon and text are
 * muted. isChecked sets both the checkbox state and the price's font weight. Selection is not
 * stored here: the caller owns isChecked and must pass the new value back after onSelectionChange
 * fires. SubscriptionItemSkeleton draws blocks roughly where the icon and the two text lines
 * appear.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.components.CheckBox
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun SubscriptionItemRow(
    modifier: Modifier,
    subscriptionItem: SubscriptionsResponse.SubscriptionItem,
    amount: Float?,
    validityDays: Int?,
    isActive: Boolean,
    isChecked: Boolean,
    onSelectionChange: (Boolean) -> Unit,
) {
    // Inactive items are drawn in grayscale
    val colorFilter = if (isActive) null else ColorFilter.colorMatrix(
        ColorMatrix().apply {
            // Zero saturation turns the icon fully gray. When the item is active the filter is
            // null, so the icon keeps its own colors.
            setToSaturation(0f)
        })

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    )
    { // Check box
        // When inactive, the checkbox is disabled and also gets an empty lambda, so a tap cannot
        // reach onSelectionChange even if CheckBox still invokes its callback.
        CheckBox(
            modifier = Modifier.size(20.dp),
            isChecked = isChecked,
            isEnabled = isActive,
            onSelectionChange = if (isActive) onSelectionChange else { {} },
        )
        // Plan item
        subscriptionItem.icon?.ToComposable(
            modifier = Modifier
                .padding(start = 24.dp)
                .size(24.dp),
            contentScale = ContentScale.Fit,
            colorFilter = colorFilter,
        )
        // weight(1f) gives the text column all the width left over, which pushes the price text to
        // the row's end.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            // A null title shows as empty text. Inactive items override the color with
            // textColor(), while active items keep the style's default color.
            Text(
                text = subscriptionItem.title ?: "",
                style = if (!isActive) MaterialTheme.typography.textSmBold.copy(color = textColor()) else MaterialTheme.typography.textSmBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // For example, summary "10 GB" with validityDays 30 gives "10 GB with 30 days
            // validity". With no validity, only the summary is shown.
            Text(
                text = if (validityDays != null) {
                    "${subscriptionItem.summary.orEmpty()} with $validityDays days validity"
                } else {
                    subscriptionItem.summary.orEmpty()
                },
                style = if (!isActive) MaterialTheme.typography.textXs.copy(color = textColor()) else MaterialTheme.typography.textXs.copy(
                    color = rowColor()
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // A null amount omits the price entirely. A checked item shows the price in bold, and an
        // unchecked one in medium weight.
        if (amount != null) {
            Text(
                text = "+ ৳" + amount.formatNumber(),
                modifier = Modifier.padding(start = 8.dp),
                color = hintColor(),
                style = if (isChecked) MaterialTheme.typography.textMdBold else MaterialTheme.typography.textMdMedium,
            )
        }
    }
}

@Composable
fun SubscriptionItemSkeleton(
    modifier: Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically)
    {
        // padding comes before background, so the gray fill covers only the 24dp square and not
        // the 16dp gap.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .background(
                    color = menuTextColor(),
                    shape = RoundedCornerShape(5.dp)
                )
                .size(24.dp)
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .height(14.dp)
                    .background(
                        color = menuTextColor(),
                        shape = RoundedCornerShape(5.dp)
                    )
            )
            // Empty 5dp spacer that separates the two text placeholders.
            Box(
                modifier = Modifier.height(5.dp)
            )
            Box(
                modifier = Modifier
                    .width(150.dp)
                    .height(14.dp)
                    .background(
                        color = menuTextColor(),
                        shape = RoundedCornerShape(5.dp)
                    )
            )
        }

        // The checkbox comes last here, whereas in SubscriptionItemRow it comes first. It is
        // always unchecked and disabled, with a no-op callback.
        CheckBox(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(20.dp),
            isChecked = false,
            isEnabled = false,
            onSelectionChange = {}
        )
    }
}
