/*
 * Fills an open dropdown menu with one clickable row for each option string. Each row passes its
 * text and list position to the caller's callback, then writes false into the shared expanded
 * state so the menu closes. A thin themed line separates neighbouring rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

import java.util.ArrayList

/**
 * Needs a ColumnScope receiver, which the content lambda of ExposedDropdownMenu in
 * LabeledDropdownInput supplies.
 */
@Composable
internal fun ColumnScope.DropdownMenuContent(
    options: ArrayList<String>,
    onItemSelected: (String, Int) -> Unit,
    expanded: MutableState<Boolean>
) {
    // An empty options list produces no rows, so the menu opens empty. Two rows with the same text
    // are told apart only by their index.
    options.forEachIndexed { index, item ->
        val onClickMenu = remember(onItemSelected, item, index) {
            {
                // The click lambda is remembered for each row and is rebuilt only when the
                // callback, the text or the position changes.
                onItemSelected(item, index)
                // The menu closes after a pick because of this write. The same MutableState is
                // read by ExposedDropdownMenu and by the arrow icon, so the menu hides and the
                // arrow turns back together.
                expanded.value = false
            }
        }
        // Zero content padding lets the Text's own 12dp padding and the divider set the row's
        // spacing and span its full width.
        DropdownMenuItem(
            text = {
                Column(
                    modifier = Modifier,
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp, horizontal = 12.dp),
                        text = item,
                        style = MaterialTheme.typography.textMdMedium
                    )
                    // Divider between items, omitted after the last one
                    if (index != options.lastIndex) {
                        // With three options, indexes 0 and 1 get this line, and index 2, which
                        // equals lastIndex, does not. Its colour comes from pickByTheme, given a
                        // light and a dark colour resource.
                        Spacer(
                            modifier = Modifier
                                .height(1.dp)
                                .fillMaxWidth()
                                .background(
                                    color = pickByTheme(
                                        light = colorResource(id = R.color.gray50),
                                        dark = colorResource(id = R.color.hint_text_color_default_text_input_layout)
                                    ),
                                    shape = RectangleShape
                                )
                        )
                    }
                }
            },
            onClick = onClickMenu,
            contentPadding = PaddingValues(0.dp)
        )
    }
}
