/*
 * Shows the screen that confirms a roaming balance transfer. TransferSuccessScreen turns the
 * response into a message string and two optional balance models, then hands these plain values to
 * TransferSuccessContent. That composable lays out, in one scrolling column, a confetti animation,
 * a heading, the message, up to two BalanceItem cards and a button. The button pops the root
 * navigation back stack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFilterNotNull
import androidx.compose.ui.util.fastJoinToString
import androidx.navigation.compose.rememberNavController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer.TransferSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.BalanceUiModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.toBalanceUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlSemibold
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * Draws one rounded card with a label, an amount and a validity line, stacked top to bottom. The
 * caller formats the amount and sets the width through modifier.
 */
@Composable
fun BalanceItem(label: String, amount: String, validity: String, modifier: Modifier) {
    Column(
        modifier = modifier
            .background(
                color = outlineColor(), shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            label,
            color = rowColor(),
            style = MaterialTheme.typography.textSmMedium
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            amount,
            color = hintColor(),
            style = MaterialTheme.typography.displayXsBold
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The validity value fills the format argument of this string resource, so the resource
        // text sets the wording around it.
        Text(
            stringResource(
                R.string.balance_validity_till_conf, validity
            ),
            color = rowColor(),
            style = MaterialTheme.typography.textXs
        )
    }
}

@Composable
fun TransferSuccessScreen(data: TransferSuccessResponse, modifier: Modifier = Modifier) {
    // A null description list gives an empty string. Null entries are dropped and the rest are
    // joined one per line, so ["Done", null, "Enjoy"] becomes "Done\nEnjoy".
    val congratulationMsg = data.description?.fastFilterNotNull()?.fastJoinToString("\n").orEmpty()
    // Each balance stays null when the response has none, and a null balance hides its card in the
    // content.
    val roaming = data.roamingBalance?.toBalanceUiModel()
    val employee = data.employeeBalance?.toBalanceUiModel()
    TransferSuccessContent(congratulationMsg, roaming, employee, modifier)
}

@Composable
fun TransferSuccessContent(
    congratulationMsg: String,
    roamingBalance: BalanceUiModel?,
    employeeBalance: BalanceUiModel?,
    modifier: Modifier
) {
    // The controller is nullable here, so the button's click below uses a safe call and does not
    // navigate when it is null.
    val navController = runUnlessInspecting {
        rootNavHostController()
    }

    // The top bar is an empty full-width box. The scaffold's pad is applied before the 28dp side
    // padding and the scroll, so the content sits inside the scaffold's insets.
    Scaffold(modifier = modifier, topBar = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
        ) {}
    }) { pad ->
        Column(
            modifier = Modifier
                .padding(pad)
                .fillMaxSize()
                .padding(horizontal = 28.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            confettiLottie(Modifier.size(160.dp))

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                stringResource(R.string.balance_transfer_success_msg),
                color = hintColor(),
                style = MaterialTheme.typography.textXlSemibold
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                congratulationMsg,
                color = rowColor(),
                style = MaterialTheme.typography.textLgMedium,
                textAlign = TextAlign.Center,
            )

            // The spacer sits inside the let, so a missing balance removes both its card and its
            // gap.
            roamingBalance?.let {
                Spacer(modifier = Modifier.height(32.dp))
                BalanceItem(
                    stringResource(R.string.roaming_bundle_with_count),
                    "${it.unit} ${it.amount.formatNumber()}",
                    it.validity,
                    Modifier.fillMaxWidth()
                )
            }

            // Same layout as the roaming card. When both balances exist, the roaming card comes
            // first.
            employeeBalance?.let {
                Spacer(modifier = Modifier.height(32.dp))
                BalanceItem(
                    stringResource(R.string.employee_card_balance),
                    "${it.unit} ${it.amount.formatNumber()}",
                    it.validity,
                    Modifier.fillMaxWidth()
                )
            }

            Spacer(modifier = Modifier.height(32.dp))
            // The click lambda is remembered with navController as its key, so a new lambda is
            // built only when the controller instance changes.
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(navController) {
                    { navController?.popBackStack() }
                },
                text = stringResource(R.string.btn_manage_all_your_lines_conf)
            )

            // This spacer takes the height of the navigation bar inset, so the button can scroll
            // clear of the system bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
