/*
 * Draws a small rounded green pill with a tinted star icon and a one-line "new" label, for marking
 * a payment method as newly added; the caller supplies the modifier for placement.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny

@Composable
fun NewPaymentMethodIndicator(
	modifier: Modifier
) {
	// The background comes before both paddings, so the rounded fill covers the padded area. The
	// two paddings stack to 2dp vertically, 4dp on the left and 6dp on the right.
	Row(
		modifier = modifier
			.background(
				color = colorResource(R.color.button_background_success),
				shape = RoundedCornerShape(16.dp)
			)
			.padding(vertical = 2.dp)
			.padding(start = 4.dp, end = 6.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(2.dp)
	) {
		// The icon has a null content description because the label beside it carries the meaning.
		// It is tinted with the same colour as the text.
		Image(
			painter = painterResource(R.drawable.ic_star_24px),
			contentDescription = null,
			modifier = Modifier.size(8.dp),
			colorFilter = ColorFilter.tint(colorResource(R.color.button_primary_default))
		)

		// With soft wrap off and one line at most, a label longer than the pill's width is cut
		// with an ellipsis instead of growing the pill taller.
		Text(
			text = stringResource(R.string.label_new),
			style = MaterialTheme.typography.textTiny,
			color = colorResource(R.color.button_primary_default),
			overflow = TextOverflow.Ellipsis,
			softWrap = false,
			maxLines = 1
		)
	}
}
