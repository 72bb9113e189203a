/*
 * Shows a clickable label followed by a right chevron. The text and the icon share one colour,
 * which defaults to colorPrimary.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

@Composable
fun ViewMoreButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = colorResource(R.color.colorPrimary),
    onClick: () -> Unit,
) {
    // The whole row is the click target. Role.Button tells accessibility services to treat it as a
    // button.
    Row(
        modifier = modifier.clickable(role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The horizontal padding puts 8 dp on both sides of the label, which keeps it apart from
        // the chevron.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = color,
            style = MaterialTheme.captionTextStyle(),
        )
        // The icon has the content description "chevron right", so screen readers announce it
        // alongside the label. A 1 dp end padding keeps it off the row's edge.
        Icon(
            imageVector = ImageVector.vectorResource(
                id = R.drawable.ic_baseline_chevron_right_24,
            ),
            contentDescription = "chevron right",
            modifier = Modifier.padding(end = 1.dp),
            tint = color,
        )
    }
}
