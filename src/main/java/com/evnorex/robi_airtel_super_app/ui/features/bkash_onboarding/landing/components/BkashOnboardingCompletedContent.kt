/*
 * Shows an error-style result screen built from an optional error response. The screen stacks an
 * error animation, the error's title and message, and two buttons in one centered column. Each
 * text is drawn only when the response, its error object and that field are all non-null, while
 * the animation and both buttons always appear. Both buttons pop the navigation back stack, so
 * either one returns to the previous destination.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.messageColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_send_otp.BkashSendOtpErrorResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.bodyStyle
import com.evnorex.robi_airtel_super_app.ui.theme.titleStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

import net.solroza.airtelsc.R

@Composable
fun BkashOnboardingCompletedContent(
    modifier: Modifier,
    response: BkashSendOtpErrorResponse?
) {
    // In inspection mode (previews) no nav host controller is looked up, so navController stays
    // null and the safe-call clicks below do nothing.
    val navController = if (isInspectionMode()) null else currentNavHostController()

    Box {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The animation is fixed at 120 by 120 dp at the top of the column, above any text.
            errorLottie(
                modifier = Modifier.width(120.dp).height(120.dp)
            )

            // The title appears only when the response, its error and its title are all non-null;
            // a null response leaves just the animation and the buttons.
            response?.error?.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 16.dp),
                    color = titleColor(),
                    style = titleStyle(MaterialTheme.typography),
                    textAlign = TextAlign.Center
                )
            }

            // The message uses an 8 dp top gap against the title's 16 dp, so it sits closer under
            // the title than the title sits under the animation.
            response?.error?.message?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 8.dp),
                    color = messageColor(),
                    style = bodyStyle(MaterialTheme.typography),
                    textAlign = TextAlign.Center
                )
            }

            // The two padding calls add up: 40 dp on top, plus 20 dp on each side on top of the
            // column's own 20 dp, which insets this button 40 dp from each edge.
            PrimaryCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top      = 40.dp)
                    .padding(horizontal = 20.dp),
                onClick  = { navController?.popBackStack() }
            ) {}

            // This button performs the same back-stack pop as the primary button, and it has no
            // top padding, so it sits directly below it.
            SecondaryTextCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                onClick  = { navController?.popBackStack() },
                text     = stringResource(R.string.return_to_home),
            )
        }
    }
}
