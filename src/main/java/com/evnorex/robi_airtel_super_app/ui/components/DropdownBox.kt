/*
 * Renders a read-only selection field that opens a menu of string options and reports the picked
 * option and its index to the caller, without storing the selection itself. The open or closed
 * state lives in isExpanded. While enabled, the anchor's click handler and the box's expand
 * callback toggle it, and a dismiss or an item pick clears it. The anchor's measured pixel size is
 * kept in textFieldSize and read back as the menu width, so the anchor must be laid out before the
 * menu can match it.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * The caller owns the selection: after onItemSelected it must pass the new value back as
 * selectedValue for the field to show it. A width of Dp.Unspecified means fill the available
 * width, while height is always applied.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownBox(
    modifier: Modifier,
    hint: String,
    options: List<String>,
    selectedValue: String,
    onItemSelected: (String, Int) -> Unit,
    width: Dp,
    height: Dp,
    enabled: Boolean
) {
    // Kept across recompositions, so the menu starts closed and stays in whatever state the last
    // toggle left it.
    val isExpanded = remember { mutableStateOf(false) }

    // Starts at zero, so the menu width is 0dp until the first layout pass reports the anchor
    // size.
    var textFieldSize by remember { mutableStateOf(IntSize(0, 0)) }

    // Gating expanded with enabled keeps the box reporting closed while disabled, even if
    // isExpanded is still true.
    ExposedDropdownMenuBox(
        expanded = enabled && isExpanded.value,
        onExpandedChange = {
            if (enabled) {
                isExpanded.value = !isExpanded.value
            }
        },
        modifier = modifier
    ) {

        // Any explicit width, such as 200.dp, fixes the anchor's width; otherwise it stretches to
        // its parent.
        val baseModifier = if (width != Dp.Unspecified) {
            Modifier.width(width)
        } else {
            Modifier.fillMaxWidth()
        }

        // Modifier order matters: the size callback sits before width, height and padding, so the
        // captured size is the full outer box, including the 14dp side padding, not just the text
        // area.
        Box(
            modifier = Modifier
                // The anchor's own tap handling stays off: debouncedClickable below toggles the menu,
                // and both together would flip it twice per tap.
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, false)
                .onGloballyPositioned { coordinates ->
                    textFieldSize = coordinates.size // Capture the anchor size for the dropdown width
                }
                .then(baseModifier)
                .height(height)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .border(
                    width = 1.dp,
                    color = if (enabled) rowColor() else Color.Unspecified,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 14.dp, vertical = 10.dp)
                .debouncedClickable {
                    if (enabled) {
                        isExpanded.value = !isExpanded.value // Toggle dropdown visibility
                    }
                },
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween, // Space between the text and the icon
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // An empty selectedValue shows the hint instead; for example, "" with hint "Select
                // Gender" displays "Select Gender".
                Text(
                    text = selectedValue.ifEmpty { hint },
                    style = MaterialTheme.typography.textSmLight,  // Set the style for the selected text
                    color = if (enabled) rowColor() else Color.Unspecified  // Set the color of the selected text
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_down_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp) // Icon size
                        .rotate(if (isExpanded.value) 180f else 0f), // Rotate the icon based on dropdown visibility
                    tint = if (enabled) rowColor() else Color.Unspecified // Icon color
                )
            }
        }


        // While disabled the menu is not composed at all, so no option can be picked. Its width
        // converts textFieldSize pixels to dp with the current density; for example, 720 px at
        // density 2.0 gives 360dp.
        if (enabled) {

            // Dropdown menu with options
            DropdownMenu(
                expanded = isExpanded.value,
                onDismissRequest = { isExpanded.value = false }, // Close dropdown when dismissed
                modifier = Modifier.width(
                    with(LocalDensity.current) { textFieldSize.width.toDp() }),
                // Set dropdown width to match the anchor
                shape = RoundedCornerShape(8.dp),  // Rounded corners for dropdown
                containerColor = primaryColor(), // Background color for the dropdown menu
                tonalElevation = 0.dp

            ) {
                // Each option reports its own position, so duplicate labels are still told apart
                // by index. A click calls onItemSelected first, then closes the menu.
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option,
                                color = hintColor(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        },
                        onClick = {
                            onItemSelected(option, index)
                            isExpanded.value = false
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp)
                    )
                    // Dividers go only between items: three options give two dividers, and a
                    // single option gives none.
                    if (index != options.lastIndex)
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 14.dp),
                            thickness = 1.dp,
                            color = dividerColor()
                        )

                }
            }
        }
    }
}
