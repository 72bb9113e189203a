/*
 * Lays out the recharge success screen as one lazy column: a single header item stacks confetti,
 * title, subtitle, an optional receipt button and the done button, and one info row per model
 * follows it. Title and subtitle are centred single-line texts. The receipt and done callbacks are
 * handed straight to their buttons, so the caller decides what those clicks do.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.component.ReceiptButton
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.itemui.RechargeInfoItemUI
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

@Composable
fun RechargeSuccessTitle() {
    Text(
        text =stringResource(id = R.string.payment_success),
        color = hintColor(),
        style = MaterialTheme.typography.displayXsBold,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

@Composable
fun RechargeSuccessContent(
    uiModelList: List<RechargeInfoUiModel>,
    onReceiptClick: () -> Unit,
    onDoneClick: () -> Unit,
    showReceipt: Boolean,
    ) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole header is one lazy item, so it scrolls away as a unit ahead of the info rows.
        item {
            Spacer(modifier = Modifier.height(16.dp))

            confettiLottie()

            Spacer(modifier = Modifier.height(24.dp))

            RechargeSuccessTitle()

            Spacer(modifier = Modifier.height(12.dp))

            RechargeSuccessSubtitle()

            // When showReceipt is false, both the receipt button and its 32 dp spacer are dropped,
            // so the done button sits 16 dp below the subtitle.
            if (showReceipt) {
                Spacer(modifier = Modifier.height(32.dp))

                ReceiptButton(onClick = onReceiptClick)
            }

            Spacer(modifier = Modifier.height(16.dp))

            RechargeDoneButton(onClick = onDoneClick)

            // The trailing 32 dp separates the done button from the first info row.
            Spacer(modifier = Modifier.height(32.dp))
        }

        // There is one row per model, built by index, and each row carries its own 16 dp bottom
        // spacer, so an empty list renders just the header.
        items(uiModelList.size) {
            val models = uiModelList[it]
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RechargeInfoItemUI(models)
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

    }
}

@Composable
fun RechargeSuccessSubtitle() {
    // With maxLines = 1, a long translation of this text is cut off rather than wrapped.
    Text(
        text =stringResource(id = R.string.check_sms_recharge_amount),
        color = rowColor(),
        style = MaterialTheme.typography.textMdMedium,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * A full-width outlined call to action labelled with the done string and styled with the caption
 * text style.
 */
@Composable
fun RechargeDoneButton(onClick: () -> Unit) {
    SecondaryOutlinedColoredCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        text = stringResource(id = R.string.done),
        textStyle = MaterialTheme.captionTextStyle()
    )
}
