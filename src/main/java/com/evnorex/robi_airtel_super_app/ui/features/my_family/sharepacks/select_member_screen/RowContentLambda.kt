/*
 * Renders an inline error row for a message: the error_solid icon followed by the message text,
 * 8dp apart and vertically centered. Icon and text use the same fixed tint, and the icon has no
 * content description, so accessibility services read only the message.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

internal val RowContentLambda: @Composable (String) -> Unit = { message ->
		Row(
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Icon(
				painter = painterResource(R.drawable.error_solid),
				contentDescription = null,
				tint = Color(0xFFF04438),
			)
			Text(
				text = message,
				color = Color(0xFFF04438),
				style = MaterialTheme.typography.bodyMedium,
			)
		}
}
