/*
 * Draws a segmented toggle as a fixed-height row in which each option becomes an equal-width
 * segment, shaped by its position, bordered and optionally filled. The selection is not held here:
 * the caller passes selectedIndex and updates it from onSelect, which only enabled segments can
 * fire. A disabled option takes a divider color for its text and border. The selected option gets
 * a filled background, a check icon and bold text.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AutoScalingText
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

// Height of the capsule row.
val capsuleHeight = 40.dp

/**
 * A composable that displays a segmented control like a toggle capsule.
 * Allows selection of one option from a given list.
 *
 * @param modifier The modifier to be applied to the ToggleCapsule.
 * @param options The list of [CapsuleData] options to display.
 * @param fillColor The background color of the selected segment.
 * @param contentColor The text color of the selected segment.
 * @param selectedIndex The currently selected index.
 * @param onSelect Callback invoked when an option is selected.
 */
@Composable
fun ToggleCapsule(
    modifier: Modifier,
    options: List<CapsuleData>,
    fillColor: Color = disabledColor(),
    contentColor: Color = colorResource(id = R.color.theme_background),
    selectedIndex: Int,
    onSelect: (index: Int, selected: CapsuleData) -> Unit = { _, _ -> }
) {
    Row(
        modifier = modifier.height(capsuleHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Options are drawn in list order. An empty list gives an empty row. A selectedIndex
        // outside 0 until options.size leaves every segment unselected.
        options.forEachIndexed { index, capsuleData ->

            // Determine the appropriate shape for the segment based on its position.
            val shape = if (options.size > 1) {
                // Only the outer ends are rounded, so neighbouring segments meet along flat edges.
                // With three options, index 0 gets rounded left corners, index 1 a plain rectangle
                // and index 2 rounded right corners. With two options, index 1 matches
                // options.size - 1. A single option skips this and becomes a full pill.
                when (index) {
                    0 -> {
                        RoundedCornerShape(
                            topStartPercent = 50, topEndPercent = 0,
                            bottomEndPercent = 0, bottomStartPercent = 50
                        )
                    }

                    options.size - 1 -> {
                        RoundedCornerShape(
                            topStartPercent = 0, topEndPercent = 50,
                            bottomEndPercent = 50, bottomStartPercent = 0
                        )
                    }

                    else -> {
                        RectangleShape
                    }
                }
            } else RoundedCornerShape(50)


            // Determine content color based on enabled state and selection.
            val finalContentColor =
                when {
                    // The disabled check comes first, so a disabled option that is also selected
                    // keeps the divider text color. It still gets the fill and the check icon,
                    // because those test only the index.
                    !capsuleData.isEnabled -> pickByTheme(
                        light = colorResource(id = R.color.page_divider),
                        dark = dividerColor()
                    )
                    // Selected text uses contentColor to stand out against the fill. Unselected
                    // enabled text reuses fillColor on an unfilled background, the same color as
                    // its border.
                    index == selectedIndex -> contentColor
                    else -> fillColor
                }

            val finalBorderColor =
                when {
                    // An enabled segment's border is fillColor whether or not it is selected, so
                    // the selected fill and its outline share one color.
                    !capsuleData.isEnabled -> pickByTheme(
                        light = colorResource(id = R.color.page_divider),
                        dark = dividerColor()
                    )
                    else -> fillColor
                }

            // Clipping comes before the border and background, so both follow the segment shape.
            // weight(1f) splits the row width evenly among the segments. clickable is applied
            // before padding, so taps on the padded area also select the segment.
            Row(
                modifier = Modifier
                    .clip(shape)
                    .border(width = 1.dp, color = finalBorderColor, shape = shape)
                    .then(if (index == selectedIndex) Modifier.background(fillColor, shape) else Modifier)
                    .weight(1f)
                    .fillMaxHeight()
                    .then(if (capsuleData.isEnabled) Modifier.clickable { onSelect(index, capsuleData) } else Modifier)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The check icon appears only on the selected segment, placed before the label and
                // tinted with contentColor to match the selected text.
                if (index == selectedIndex) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_24_check_light),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp).size(18.dp),
                        tint = contentColor
                    )
                }

                // The label's style switches to bold when selected. Its color comes from
                // finalContentColor.
                AutoScalingText(
                    text = capsuleData.name,
                    style = if(index == selectedIndex) MaterialTheme.typography.textSmBold else MaterialTheme.typography.textSmMedium,
                    color = finalContentColor,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }

}
