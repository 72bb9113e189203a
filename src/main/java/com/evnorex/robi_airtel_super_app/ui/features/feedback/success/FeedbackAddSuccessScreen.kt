/*
 * Hosts the feedback success screen in a Scaffold, with a top bar titled from a string resource
 * and the shared content composable as the body. The top bar's navigate action and the content's
 * button both call navigateToHome on the root navigation controller, so both lead to the same
 * destination.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.success

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun FeedbackAddSuccessScreen(
  title: String,
  description: String
) {
  // Both lambdas below capture this same controller, so the top bar and the button navigate
  // through one instance.
  val navController = rootNavHostController()
  // The body applies the Scaffold padding before the extra 28 dp horizontal inset, which keeps the
  // content clear of the top bar and the window insets.
  Scaffold(
    topBar = {
      TopAppBar(
        title = stringResource(R.string.feedback_add_success_title),
        backgroundPainter = TopAppBars.backgroundPainter(),
        navigationIcon = { enabled -> TopAppBarDivider(24.dp, enabled, Color.Transparent) },
        onNavigate = { navController.navigateToHome() }
      )
    },
    contentWindowInsets = ScaffoldDefaults.contentWindowInsets
  ) { paddings ->
    content(
      modifier = Modifier.padding(paddings).padding(horizontal = 28.dp),
      title = title,
      description = description,
      navigateBack = { navController.navigateToHome() }
    )
  }
}
