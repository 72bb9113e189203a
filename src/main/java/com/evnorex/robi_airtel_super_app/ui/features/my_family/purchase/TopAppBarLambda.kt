/*
 * Builds the family pack top app bar with the brand background, a localized title and the balance
 * section as its action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * Unlike the result screen's bar, this one passes no navigation icon.
 */
@Composable
internal fun topAppBarLambda() =
    TopAppBar(
        modifier = Modifier.padding(bottom = 11.dp),
        title = stringResource(R.string.rcc_family_pack),
        backgroundPainter = TopAppBars.backgroundPainter(),
        actions = { balanceChipLambda() },
    )
