/*
 * Draws one saved payment method as a rounded, bordered card, and a tap reports that method
 * through onMethodSelected. The card counts as selected when method == selectedMethod. That one
 * test picks both the border colour and the trailing check icon or empty box, so the two always
 * agree. When method and selectedMethod are both null they compare equal, and the card shows as
 * selected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import unnamed.GradientBox

@Composable
fun SavedPaymentMethodCardContent(
	modifier: Modifier,
	method: SavedMethod?,
	selectedMethod: SavedMethod?,
	onMethodSelected: (SavedMethod?) -> Unit,
) {
	// clip comes before clickable so the press ripple stays inside the 16dp corners. The border
	// uses the same shape, so it follows the clipped outline.
	GradientBox(
		modifier = modifier
			.clip(RoundedCornerShape(16.dp))
			.clickable { onMethodSelected(method) }
			.border(
				width = 1.dp,
				color = if (method == selectedMethod) {
					colorResource(R.color.border_selected)
				} else {
					colorResource(R.color.border_primary)
				},
				shape = RoundedCornerShape(16.dp)
			)
	) {
		Row(
			modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			method?.images.ToComposable(
				modifier = Modifier.size(24.dp),
				contentScale = ContentScale.FillWidth
			)

			// The account number is shown only when present. Its weight(1f) takes all spare width,
			// which pushes the mark to the right edge; without the text the mark follows straight
			// after the icon.
			method?.accountNumber?.let {
				Text(
					modifier = Modifier
						.weight(1f)
						.padding(horizontal = 15.dp),
					text = it,
					color = hintColor(),
					style = MaterialTheme.typography.bodyMedium
				)
			}

			if (method == selectedMethod) {
				Image(
					painter = painterResource(R.drawable.ic_check_24px),
					contentDescription = "",
					modifier = Modifier.size(24.dp)
				)
			} else {
				// When unselected, an empty outlined square the same 24dp size as the check icon
				// stands in, so changing the selection does not shift the row.
				Box(
					modifier = Modifier
						.size(24.dp)
						.border(
							width = 1.dp,
							color = colorResource(R.color.border_primary),
							shape = RoundedCornerShape(4.dp)
						)
				)
			}
		}
	}
}
