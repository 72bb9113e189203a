/*
 * Builds the failed-transfer view as one scrollable column. It shows an error animation, the
 * optional server message, and a row of Home and Retry buttons. Below them is a card that lists
 * each recipient with TransferItem. Home navigates through the root controller and clears the back
 * stack, while Retry pops a single entry. With a null model, the page still shows the animation,
 * both buttons and the recipients heading, but no message or rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.bodyLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

@Composable
fun BalanceTransferFailedComponent(modifier: Modifier, model: BalanceTransferSuccessModel?) {
    // This is the app-level controller, so both buttons change the root back stack and not a
    // nested graph's.
    val rootNavHost = rootNavHostController()




    // The scroll modifier lets a long recipient list scroll instead of being clipped.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        errorLottie()


        // The message text is left out when the model or its message is null.
        model?.message?.let {
            Text(
                text = it,
                color = hintColor(),
                modifier = Modifier
                    .padding(top = 8.dp),
                style = MaterialTheme.typography.textXlBold

            )
        }



        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SecondaryTextCta(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.home),
                onClick = {
                    rootNavHost.navigate(
                        RootRoute.HomeRoute
                    ) {
                        // popUpTo(0) with inclusive set pops every entry on the stack, so Home
                        // becomes the only destination and pressing back does not return to this
                        // result.
                        popUpTo(0) {
                            inclusive = true
                        }
                    }
                }
            )

            // Retry removes only the current entry, so it lands on whatever screen is directly
            // beneath this one.
            PrimaryCta(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.retry),
                onClick = {
                    // Go back to the transfer form to try again
                    rootNavHost.popBackStack()
                }
            )
        }


        // The order of modifiers matters here. The first 24dp top padding and the 16dp padding
        // form an outer margin. The background is drawn inside that margin, and the last 24dp pads
        // the content inside the rounded card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .padding(16.dp)
                .background(outlineColor(), RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.recipients),
                color = hintColor(),
                style = MaterialTheme.bodyLabelStyle()
            )

            // When items is null or empty, no rows appear, but the heading still shows.
            model?.items?.forEach {
                TransferItem(
                    modifier = Modifier.padding(top = 16.dp),
                    item = it,
                    false
                )
            }


        }

    }

}
