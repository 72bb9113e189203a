/*
 * Shows the result of a finished balance transfer: an animation, an optional message, two
 * navigation buttons, then a card of amounts and the list of transfer items. Every figure comes
 * from the single nullable model passed in. Each figure is turned into text and passed through
 * localizeComposable before it is displayed. Navigation goes through a controller fetched at the
 * top of the function and shared by both button handlers. The whole column scrolls vertically, so
 * a long item list extends the page instead of being clipped.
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
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section.DetailRow
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun BalanceTransferSuccessComponent(modifier: Modifier, model: BalanceTransferSuccessModel?) {
    // When isInspectionMode() is true, no controller is requested and this stays null. The safe
    // calls in both onClick lambdas then make the buttons do nothing instead of failing.
    val navHostController =
        if (isInspectionMode()) null else rootNavHostController()


    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This is the first child of a top-arranged column, so the animation always sits above the
        // message and buttons.
        confettiLottie()

        // A null model or a null message skips the Text entirely, so the buttons move up directly
        // under the animation.
        model?.message?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.textXlBold,
                color = hintColor(),
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        // Both buttons use weight(1f), so they split the width left after 32dp of horizontal
        // padding on each side into two equal halves.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SecondaryTextCta(
                modifier = Modifier.weight(1f),
                onClick = { navHostController?.popBackStack() },
                text = stringResource(id = R.string.back_to_home)
            )
            PrimaryCta(
                modifier = Modifier.weight(1f),
                onClick = { navHostController?.navigate("balance_transfer_history") },
                text = stringResource(id = R.string.show_balance_transfer_history),
            )
        }

        // Modifier order matters here. The padding before background sits outside the rounded
        // shape: 24 + 16 = 40dp on top and 16dp on the other sides. The final padding(24.dp)
        // insets the content inside the shape.
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(top = 24.dp)
                .padding(16.dp)
                .background(color = outlineColor(), shape = RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each inner column has weight(1f) and 16dp of padding on its facing side, giving
            // equal halves with a 32dp gap between them.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // LEFT COLUMN: Transfer Amount, Balance Before Transfer
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null model or a null amount gives the literal text "null" through Kotlin's
                    // nullable toString, and that text is what reaches localizeComposable.
                    DetailRow(
                        modifier = Modifier.padding(end = 24.dp),
                        label = stringResource(id = R.string.transaction_history_after_rob),
                        value = model?.transactionAmount.toString().localizeComposable()
                    )

                    DetailRow(
                        modifier = Modifier.padding(top = 16.dp),
                        label = stringResource(id = R.string.current_balance),
                        value = model?.previousBalance.toString().localizeComposable()
                    )
                }

                // RIGHT COLUMN: Total Service Fee, Current Balance
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Uses a bare Modifier, so this first row in the right column lines up with
                    // the first row on the left apart from the left row's extra end padding.
                    DetailRow(
                        modifier = Modifier,
                        label = stringResource(id = R.string.heading_history_fee),
                        value = model?.totalServiceFee.toString().localizeComposable()
                    )

                    DetailRow(
                        modifier = Modifier.padding(top = 16.dp),
                        label = stringResource(id = R.string.customer_balance),
                        value = model?.currentBalance.toString().localizeComposable()
                    )
                }
            }
            // The vertical padding of 24dp separates the amounts grid from the history header
            // below it.
            Divider(
                modifier = Modifier.padding(vertical = 24.dp),
                color = colorResource(id = R.color.light_gray)
            )

            // Transfer History Header
            Text(
                text = stringResource(id = R.string.transfer_history_after_rob),
                style = MaterialTheme.typography.textLgBold,
                color = hintColor()
            )

            // A null model or null items renders only the header. An empty list gives the same
            // result, since the loop never runs.
            val items = model?.items
            if (items != null) {
                for (item in items) {
                    // Each item gets 16dp of top spacing, including the first, which keeps it
                    // apart from the header.
                    TransferItem(modifier = Modifier.padding(top = 16.dp), item = item, false)
                }
            }
        }
    }
}
