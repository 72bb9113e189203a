/*
 * Shows a full-screen maintenance notice for the bKash onboarding flow: an animation, a "sorry"
 * title, a centered message and a full-width outlined button. The screen function gets the app
 * navigation controller and makes the button pop the back stack. The content function only
 * forwards the click to the callback it is given, so it can be used without any navigation setup.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.ComponentThemeProvider
import com.evnorex.robi_airtel_super_app.brand_ui.theme.bodyColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleColor
import com.evnorex.robi_airtel_super_app.ui.components.lottie.SettingsLottieComposable
import com.evnorex.robi_airtel_super_app.ui.navigation.rememberAppNavController
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle

import net.solroza.airtelsc.R

/**
 * The modifier has no default, so callers must pass one. It is extended with fillMaxSize and then
 * horizontal padding, so the 24.dp inset sits inside the full-size bounds.
 */
@Composable
fun BkashServiceUnderMaintenanceContent(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        SettingsLottieComposable(null)

        Text(
            text = stringResource(R.string.sorry),
            modifier = Modifier.padding(top = 32.dp),
            color = titleColor(),
            style = ComponentThemeProvider.titleStyle(MaterialTheme),
        )

        // The message is centered because it can wrap over several lines. The single-line title
        // needs no alignment because the column already centers it.
        Text(
            text = stringResource(R.string.this_service_is_currently_under_maintenance_please_try_again_later),
            modifier = Modifier.padding(top = 16.dp),
            color = bodyColor(),
            textAlign = TextAlign.Center,
            style = bodyTextStyle(MaterialTheme.typography),
        )

        // Padding comes before fillMaxWidth, so the button gets 32.dp of space above and below and
        // still spans the full width inside the column's 24.dp side insets.
        SecondaryOutlinedColoredCta(
            modifier = Modifier
                .padding(vertical = 32.dp)
                .fillMaxWidth(),
            onClick = { onClick() },
            text = stringResource(R.string.return_to_home),
        )
    }
}

@Composable
fun BkashServiceUnderMaintenanceScreen(modifier: Modifier = Modifier) {
    // The controller is remembered, so recompositions reuse the same instance.
    val controller = rememberAppNavController()

    BkashServiceUnderMaintenanceContent(modifier = modifier) {
        // This pops the current destination, so the user lands on whichever screen is below it on
        // the back stack.
        controller.popBackStack()
    }
}
