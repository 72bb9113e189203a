/*
 * Builds the result screen's top app bar with the navbar title and the brand background.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * The navigation icon slot passes its Boolean to booleanParamLambda, which draws nothing, so no
 * icon appears.
 */
@Composable
internal fun successFailedTopAppBarLambda() =
    TopAppBar(
        title = stringResource(R.string.navbarTitle),
        backgroundPainter = TopAppBars.backgroundPainter(), navigationIcon = { booleanParamLambda(it) }
    )
