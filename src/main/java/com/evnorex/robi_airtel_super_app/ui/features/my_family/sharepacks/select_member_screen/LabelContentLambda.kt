/*
 * Renders one Text showing R.string.sp_all_contacts_label in the theme's bodyMedium style; with no
 * parameters, only the locale changes its text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

internal val LabelContentLambda: @Composable () -> Unit = {
		Text(
			text = stringResource(R.string.sp_all_contacts_label),
			style = MaterialTheme.typography.bodyMedium,
		)
}
