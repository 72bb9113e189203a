/*
 * Holds three composable lambdas created once in a singleton and shared across compositions of the
 * account details top bar. The title lambda is the entry point: it builds the bar from the string
 * resource and brand background painter, and passes the other two lambdas in as its actions slot
 * and internet pack dialog slot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.ui.components.topBarActions
import com.evnorex.robi_airtel_super_app.ui.components.topBarTitle

internal object ComposableSingletonsAccountDetailsScreenKt {

  /**
   * Renders the top bar actions with the account details separator colour.
   */
  @JvmField internal val topBarActionsLambda = composableLambdaInstance(
    key = 20604838,
    tracked = false,
    block = @Composable { ->
      topBarActions(separatorColor = AccountDetailsBrandUi.separatorColor)
    },
  )

  /**
   * Takes a flag and forwards it as showLink to the brand section divider.
   */
  @JvmField internal val internetPackDialogLambda = composableLambdaInstance(
    key = 1139348021,
    tracked = false,
    block = @Composable { showLink: Boolean ->
      AccountDetailsBrandUi.SectionDivider(showLink = showLink)
    },
  )

  /**
   * Reads the other two fields when it composes, not when it is created.
   */
  @JvmField internal val topBarTitleLambda = composableLambdaInstance(
    key = -671433551,
    tracked = false,
    block = @Composable { ->
      topBarTitle(
          modifier = Modifier,
          actions = topBarActionsLambda,
          actionsInternetPackDialog = internetPackDialogLambda,
          title = stringResource(R.string.menu_account_long),
          backgroundPainter = TopAppBars.backgroundPainter(),
      )
    },
  )
}
