/*
 * Renders one Text showing the string resource R.string.back in the theme's bodyMedium style; it
 * takes no parameters, so the text is fixed per locale.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

internal val HintContentLambda: @Composable () -> Unit = {
		Text(
			text = stringResource(R.string.back),
			style = MaterialTheme.typography.bodyMedium,
		)
}
