/*
 * Shows the page that follows a failed onboarding application: a top bar, an error animation, a
 * heading, an explanatory message and two buttons stacked in one centred column. The screen keeps
 * no state of its own; text comes from string resources and colours from theme helpers on each
 * composition. Both buttons pass the navigation controller read at the top to action functions, so
 * where each button leads is decided by those functions.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.failed_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.textStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.bodyColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleColor
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.typeStyleOf

import net.solroza.airtelsc.R

/**
 * The caller's modifier is applied only to the Scaffold; the inner column and its children build
 * their own modifiers from scratch.
 */
@Composable
fun BkashOnboardingFailedScreen(modifier: Modifier = Modifier) {

    // Read once and captured by both click lambdas below, so both buttons navigate with the same
    // controller.
    val navController = currentNavHostController()

    // The Scaffold's padding is applied before the 16dp side inset, so content clears the top bar
    // and then gains its own margin.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.bkash_registration))
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 180 by 160 dp size keeps the animation the same on every screen width.
            errorLottie(
                modifier = Modifier
                    .width(180.dp)
                    .height(160.dp)
            )

            // The heading uses the title colour and style, while the message below uses the body
            // colour and type style.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.sorry),
                color = titleColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.textStyle()
            )

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.your_application_submission_was_unsuccessful),
                color = bodyColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.typeStyleOf()
            )


            // fillMaxWidth comes before the 36dp side padding, so the button is 72dp narrower than
            // the column; on a 360dp screen the column is 328dp and the button 256dp.
            PrimaryCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp)
                    .padding(horizontal = 36.dp),
                onClick = { tryAgainAction(navController) },
                text = stringResource(R.string.try_again)
            )

            // Without the extra side padding this button spans the full column width, 24dp below
            // the primary one.
            SecondaryTextCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                onClick = { returnToHomeAction(navController) },
                text = stringResource(R.string.return_to_home),
            )

        }
    }
}
