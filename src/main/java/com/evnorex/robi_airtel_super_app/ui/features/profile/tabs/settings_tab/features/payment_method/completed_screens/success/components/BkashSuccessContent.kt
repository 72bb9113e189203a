/*
 * Shows a centered success screen after a payment method is verified. It has a fixed success
 * heading, the server's message from the verification response when one is present, and a
 * full-width continue button. The button pops the root navigation back stack. When the response is
 * null, only the heading and the button appear.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.components

import androidx.compose.foundation.layout.Column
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
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.verify_method.VerifyPaymentMethodResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

@Composable
fun BkashSuccessContent(
    modifier: Modifier,
    response: VerifyPaymentMethodResponse?
) {
    // The root controller is resolved here during composition, because the onClick lambda below
    // can only use what it captures.
    val navController = rootNavHostController()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.payment_successfully_done),
            color = primaryColor(),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The message is skipped when either the response or its message is null, so the layout
        // then falls straight through to the button.
        response?.message?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 16.dp),
                color = onPrimaryColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.textSm
            )
        }
        // The button calls popBackStack with no target route, so it removes only the top entry and
        // returns to whatever screen sits beneath this one.
        PrimaryCta(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 40.dp),
            onClick = {
                navController.popBackStack()
            },
            text = stringResource(R.string.continu)
        )
    }
}
