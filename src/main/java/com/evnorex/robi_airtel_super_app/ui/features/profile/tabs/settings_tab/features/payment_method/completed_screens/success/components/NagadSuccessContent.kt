/*
 * Shows the success screen for a verified payment method, then offers to link the account. It
 * shows the same heading and optional message as the other success content. Below them come the
 * method's icon, account number and name, each drawn only when present. A Later button just pops
 * the root back stack. A link button pops the stack and then, inside a coroutine, opens the
 * recharge landing route. The two buttons share the controller and the coroutine scope, which are
 * both captured once at the top.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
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
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun NagadSuccessContent(
    modifier: Modifier,
    response: VerifyPaymentMethodResponse?
) {
    val navController = rootNavHostController()
    // The scope is remembered across recompositions and tied to this composable. It is needed
    // because onClick is not a suspend function, yet the link action must call delay.
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.payment_successfully_done),
            color = primaryColor(),
            style = MaterialTheme.typography.bodyMedium,
        )
        response?.message?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 16.dp),
                color = onPrimaryColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.textSm
            )
        }
        // Each of the icon, the account number and the name has its own null chain. A method with
        // a number but no icon still shows the number, and a null method hides all three.
        response?.method?.icon?.ToComposable(modifier = Modifier.padding(top = 24.dp).size(40.dp))
        response?.method?.accountNumber?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 12.dp),
                color = primaryColor(),
                style = MaterialTheme.typography.textLgBold
            )
        }
        // The method name is passed as the format argument of a string resource, not shown as raw
        // text.
        response?.method?.name?.let {
            Text(
                text = stringResource(R.string.props_payment_method, it),
                modifier = Modifier.padding(top = 4.dp),
                color = onPrimaryColor(),
                style = MaterialTheme.typography.textTiny
            )
        }
        // This linking notice has no null check, so it shows for every response, null included.
        Text(
            text = stringResource(R.string.your_nagad_account_is_not_linked_with_robi_airtel_super_app),
            modifier = Modifier.padding(top = 24.dp)
        )
        // Both buttons use weight(1f), so the row's width is split evenly between Later and the
        // link action.
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 40.dp)
        ) {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth().weight(1f),
                onClick = {
                    navController.popBackStack()
                },
                text = stringResource(R.string.later)
            )
            PrimaryCta(
                modifier = Modifier.fillMaxWidth().weight(1f),
                onClick = {
                    scope.launch {
                        // The pop has to come first, so the success screen is gone from the stack
                        // before the recharge route is pushed. Back from recharge then skips this
                        // screen.
                        navController.popBackStack()
                        // Short pause so the back stack settles before navigating on
                        delay(10)
                        // The route is built with a default-constructed data model, so recharge
                        // landing opens with no prefilled values from this response.
                        navController.navigate(RechargeRoute.RechargeLandingRoute(RechargeLandingDataModel()))
                    }
                },
                text = stringResource(R.string.link_nagad)
            )
        }
    }
}
