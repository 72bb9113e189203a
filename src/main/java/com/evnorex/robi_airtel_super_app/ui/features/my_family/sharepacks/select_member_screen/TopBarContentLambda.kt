package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * Top bar titled with R.string.share. EmptyContentLambda fills the navigation icon slot, so no icon
 * appears.
 */
internal val TopBarContentLambda: @Composable () -> Unit = {
		val title = stringResource(R.string.share)
		TopAppBar(
			title = title,
			backgroundPainter = TopAppBars.backgroundPainter(),
			navigationIcon = EmptyContentLambda,
		)
}
