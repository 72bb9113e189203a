/*
 * Draws a rounded, tinted row where the user enters a recharge amount: a hint label on the left
 * and a numeric underline field on the right, prefixed by the unit text. The field is controlled.
 * It shows only the amount the caller passes in and reports each edit through onAmountChange. When
 * the keyboard's Done action fires, it hands the current amount to onKeyboardDone. The caller must
 * store each edit and pass it back, or the field will not change.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineStringField
import com.evnorex.robi_airtel_super_app.ui.theme.textLgSemiBold

@Composable
fun RechargeAmountTextField(
	modifier: Modifier,
	unit: String,
	amount: String,
	onAmountChange: (String) -> Unit,
	onKeyboardDone: (String) -> Unit,
) {
	// The caller's modifier goes first, then width, background and inner padding. Because padding
	// follows background, the rounded fill covers the padded area.
	Row(
		modifier.then(Modifier.fillMaxWidth().wrapContentHeight().background(outlineColor(), RoundedCornerShape(16.dp)).padding(horizontal = 30.dp, vertical = 12.dp)),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Weights of 2 and 1 split the row's leftover width, so the label gets two thirds and the
		// field one third.
		Text(
			stringResource(R.string.amount_to_recharge),
			Modifier.weight(2f),
			hintColor(),
			style = ThemeTextRoles.bodyLabelStyle(MaterialTheme, currentComposer),
		)

		// onDone sends the amount captured in this composition, which is the value the caller last
		// supplied. Focus changes are ignored.
		UnderlineStringField(
			modifier = Modifier.weight(1f),
			value = amount,
			onValueChange = { onAmountChange(it) },
			onFocusChanged = {},
			leadingIcon = {
				Text(unit, color = hintColor(), style = ThemeTextRoles.headlineStyle(MaterialTheme, currentComposer))
			},
			keyboardActions = KeyboardActions(onDone = { onKeyboardDone(amount) }),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
			textStyle = MaterialTheme.typography.textLgSemiBold.copy(color = hintColor()),
		)
	}
}
