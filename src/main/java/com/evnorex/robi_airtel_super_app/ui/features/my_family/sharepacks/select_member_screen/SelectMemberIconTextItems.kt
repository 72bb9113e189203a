/*
 * Fills the caller's row with one equal-width cell per icon-and-text pair. Each cell holds a small
 * tinted icon followed by one line of text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

@Composable
fun RowScope.SelectMemberIconTextItems(
    iconTextPairs: List<Pair<Int, AnnotatedString>>
) {
    // Every cell gets weight 1f, so three pairs each take a third of the row's free width, and an
    // empty list adds nothing.
    iconTextPairs.forEach { (iconId, text) ->
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description leaves the icon out of accessibility, so the text
            // beside it carries the meaning.
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = rowColor()
            )
            // With no soft wrap and one line at most, text wider than its cell is cut off with an
            // ellipsis.
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

        }
    }
}
