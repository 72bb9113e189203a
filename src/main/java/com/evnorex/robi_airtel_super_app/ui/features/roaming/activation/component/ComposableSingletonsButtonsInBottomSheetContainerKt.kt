/*
 * Holds one reusable composable lambda that draws the localized cancel label as a single centred
 * line, cut off with an ellipsis when too long. Because it is a val on an object, every caller
 * shares the same lambda instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

internal object ComposableSingletonsButtonsInBottomSheetContainerKt {
	/**
	 * Exposed as a static field. The lambda takes no parameters, so its text, colour and style
	 * come only from resources and the theme when it is composed.
	 */
	@JvmField
	val cancelButtonText: @Composable () -> Unit = {
		Text(
			stringResource(R.string.cancel),
			color = rowColor(),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = ThemeTextRoles.ctaLabelStyle(MaterialTheme, currentComposer),
		)
	}
}
