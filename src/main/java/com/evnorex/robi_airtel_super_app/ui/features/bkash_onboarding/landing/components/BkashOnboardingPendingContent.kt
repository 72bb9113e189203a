/*
 * Shows a pending state for an error response: the bKash logo, then the optional title and
 * message, then one button that pops the back stack. Each text shows only when the response, its
 * error and that field are all non-null. The logo and button always show, and in inspection mode
 * the button has no controller to act on.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.measurement.a_2
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.ComponentThemeProvider
import com.evnorex.robi_airtel_super_app.brand_ui.theme.messageColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_send_otp.BkashSendOtpErrorResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

import net.solroza.airtelsc.R

@Composable
fun BkashOnboardingPendingContent(
    modifier: Modifier,
    response: BkashSendOtpErrorResponse?
) {
    // In inspection mode navController is null, so the button's safe-call pop does nothing there.
    val navController = if (isInspectionMode()) null else currentNavHostController()

    Box {
        Column(
            modifier = Modifier.padding(horizontal = 28.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Size is applied before the 32 dp top padding, so the padding falls inside the 120 dp
            // box and leaves the logo an 88 dp tall area.
            Image(
                painter = painterResource(id = R.drawable.bkash_logo),
                contentDescription = "Bkash",
                modifier = Modifier
                    .size(120.dp)
                    .padding(top = 32.dp)
            )
            // The title is skipped unless the response, its error and its title are all non-null,
            // and it sits 32 dp below the logo.
            response?.error?.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 32.dp),
                    color = titleColor(),
                    style = ComponentThemeProvider.titleStyle(MaterialTheme),
                    textAlign = TextAlign.Center
                )
            }

            // The message is skipped unless the response, its error and its message are all
            // non-null, and it sits 16 dp below the title.
            response?.error?.message?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 16.dp),
                    color = messageColor(),
                    style = a_2.y(MaterialTheme),
                    textAlign = TextAlign.Center
                )
            }

            // The button fills the column width inside the column's 28 dp side padding, and a
            // click pops the back stack.
            PrimaryCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top      = 32.dp),
                onClick  = { navController?.popBackStack() },
                text     = stringResource(R.string.got_it),
            )
        }
    }
}
