/*
 * Holds three composable lambdas for the bKash onboarding success flow: a top app bar without a
 * back arrow, the scrollable success body that receives scaffold padding, and a navigation
 * destination that rebuilds the success route from its back stack entry and shows the screen. The
 * body stacks confetti, a heading, status text and four numbered PIN steps, then a button that
 * pops the back stack. The fields are mutable vars, so any assignment changes what every caller
 * renders next.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.success_page

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.typographyStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.lottie.ConfettiLottieComposables
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BkashOnboardingRoute
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

import net.solroza.airtelsc.R

object ComposableSingletonsBkashOnboardingSuccessScreen {
  /**
   * The scaffold insets from it are applied before the 28dp side padding, and verticalScroll comes
   * last, so the scrolling area sits inside both paddings.
   */
  var `lambda-2`: @Composable (PaddingValues) -> Unit = @Composable { it: PaddingValues ->
    Column(modifier = Modifier
        .padding(it)
        .padding( horizontal = 28
        .dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
      // The confetti animation is the first child, so it renders above the heading at the top of
      // the centred column.
      ConfettiLottieComposables()
      Text(text = stringResource(id = R.string.congratulations), modifier = Modifier
          .padding( top = 24
          .dp), color = primaryTextColor(), textAlign = TextAlign.Center, style =
          MaterialTheme.typographyStyle())
      Text(text = stringResource(id = R.string.your_bkash_account_registration_is_being_processed_bkash_will_notify_you_via_sms), modifier =
          Modifier.padding( top = 8
          .dp), color = secondaryTextColor(), textAlign = TextAlign.Center, style =
          MaterialTheme.bodyTextStyle())
      Text(text = stringResource(id = R.string.once_opened_please_set_your_bkash_pin_in_4_easy_steps), modifier =
          Modifier.padding( top = 40
          .dp), color = secondaryTextColor(), textAlign = TextAlign.Center, style = MaterialTheme.bodyTextStyle())
      // This inner column uses Start alignment, so the step rows line up on the left while the
      // texts above stay centred.
      Column(modifier = Modifier.fillMaxSize(1F), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Step numbers are passed explicitly rather than counted, so reordering these calls needs
        // the numbers changed too.
        BulletPoint(step = 1, text = stringResource(id = R.string.go_to_bkash_app_or_dial_247),
            modifier = Modifier.padding( top = 24
            .dp))
        BulletPoint(step = 2, text = stringResource(id = R.string.select_activate), modifier =
            Modifier.padding( top = 24.dp))
        BulletPoint(step = 3, text = stringResource(id = R.string.enter_your_desired_5_digit_pin),
            modifier = Modifier.padding( top = 24
            .dp))
        BulletPoint(step = 4, text = stringResource(id = R.string.re_enter_your_pin_to_confirm),
            modifier = Modifier.padding( top = 24
            .dp))
      }
      // No navigation controller is available in preview mode
      val navController = if (isInspectionMode()) null
          else currentNavHostController()
      // remember is keyed on navController, so the click lambda is rebuilt only when the
      // controller changes; in preview it is null and the safe call makes a tap do nothing.
      PrimaryCta(modifier = Modifier.fillMaxSize(1F).padding( top = 48
          .dp).padding( horizontal = 12
          .dp), text = stringResource(id = R.string.got_it), onClick = remember(navController) {
            { navController?.popBackStack() }
          })
    }
  }

  /**
   * The route arguments are read back from the back stack entry, so the ekycID and sessionKey
   * match what was sent when navigating here.
   */
  var `lambda-3`: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = @Composable { it:
      NavBackStackEntry ->
    val route = BkashOnboardingRoute.SuccessRoute.from(it)
    BkashOnboardingSuccessScreen(ekycID = route.ekycID, sessionKey = route.sessionKey)
  }

  /**
   * With showBack false the bar offers no back arrow, which leaves the Got it button as the
   * on-screen way out.
   */
  var `lambda-1`: @Composable (() -> Unit) = @Composable {
    TopAppBar(showBack = false, title = stringResource(id = R.string.bkash_registration), colors =
        TopAppBars.colors())
  }
}
