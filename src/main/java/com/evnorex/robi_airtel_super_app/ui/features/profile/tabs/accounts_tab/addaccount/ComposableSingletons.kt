/*
 * Holds three fixed composable lambdas as shared object properties, so each is created once and
 * reused: a top bar given only the add-account title, a "fetching accounts" label, and a progress
 * indicator.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.google.common.base.itemLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Suppress("UnusedReceiverParameter")
internal object ComposableSingletons {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    TopAppBar(
        title = stringResource(id = R.string.add_an_account)
      )
  }
  val `lambda-2`: @Composable () -> Unit = @Composable {
    // In dark theme the label gets a fixed grey. Otherwise Color.Unspecified leaves the color to
    // the style or to the surrounding content color.
    Text(
      text = stringResource(id = R.string.fetching_accounts),
      color = if (isDarkTheme()) Color(0xFF9AA4B2) else Color.Unspecified,
      style = MaterialTheme.itemLabelStyle
    )
  }
  val `lambda-3`: @Composable () -> Unit = @Composable {
    CommonProgressComposable()
  }
}
