/*
 * Renders one Text showing R.string.packbase_name_or_number in the theme's bodyMedium style; with
 * no parameters, only the locale changes what it shows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

internal val SubtitleContentLambda: @Composable () -> Unit = {
		Text(
			text = stringResource(R.string.packbase_name_or_number),
			style = MaterialTheme.typography.bodyMedium,
		)
}
