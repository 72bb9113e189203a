/*
 * Holds two composable lambdas as singleton values. The first draws a 20 dp transparent
 * ColoredSpacer and forwards its Boolean argument unchanged. The second draws the family title bar
 * with the navigation icon and hands it the first lambda as onTopAppBarIconClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer

internal object ComposableSingletons {
    internal val booleanTopBarLambda: @Composable (Boolean) -> Unit = { state ->
          ColoredSpacer(20.dp, state, Color.Transparent)
      }

  public val topBarLambda: @Composable () -> Unit = @Composable {
        TopAppBar(title = stringResource(R.string.my_r_family), iconPainter = TopAppBars.navigationIcon(), onTopAppBarIconClick = booleanTopBarLambda)
      }
}
