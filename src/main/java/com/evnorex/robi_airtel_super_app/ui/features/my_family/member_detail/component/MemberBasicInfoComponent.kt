/*
 * Draws a member's optional title above their phone number, in a column stacked from the top and
 * centred horizontally. The title uses the caption style and hint colour, while the number uses
 * the row value style and row colour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.common.base.rowValueStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun MemberBasicInfo(
    title: String?,
    number: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title drops both the caption and its 4dp gap, so the number moves to the top of
        // the column.
        if (title != null) {
            Text(
                text = title,
                style = MaterialTheme.captionTextStyle(),
                color = hintColor(),
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        // The number is always shown, after passing through localizeComposable.
        Text(
            text = localizeComposable(number),
            style = MaterialTheme.rowValueStyle(),
            color = rowColor(),
        )
    }
}
