/*
 * Builds the failed-recharge screen body in Compose as one scrolling column. Its first entry
 * stacks an error animation, a centered one-line title and message, and a cancel / try-again
 * button row; after it comes one entry per recharge info model. The title and message read fixed
 * string resources, so the content holds no state of its own. Both button actions come from the
 * caller and default to doing nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.itemui.RechargeInfoItemUI
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

/**
 * Shows the failure heading in the hint color, capped at one line, so a longer translation is cut
 * off instead of wrapping.
 */
@Composable
fun RechargeFailedTitle() {
    Text(
        text = stringResource(R.string.text_recharge_failed_title),
        style = MaterialTheme.typography.displayXsBold,
        textAlign = TextAlign.Center,
        color = hintColor(),
        maxLines = 1
    )
}

@Composable
fun RechargeFailedContent(
    uiModelList : List<RechargeInfoUiModel>,
    modifier: Modifier = Modifier,
    onSecondaryClick: () -> Unit = {},
    onPrimaryClick: () -> Unit = {}
) {
    // The 30dp horizontal padding here applies to the header and to every info row alike, keeping
    // them aligned to the same edges.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole header is a single lazy item, so it scrolls away as one unit ahead of the info
        // rows instead of staying pinned at the top.
        item {
            Spacer(modifier = Modifier.height(8.dp))
            errorLottie(modifier = Modifier.size(140.dp))
            Spacer(modifier = Modifier.height(8.dp))
            RechargeFailedTitle()
            Spacer(modifier = Modifier.height(8.dp))
            RechargeFailedMessage()
            Spacer(modifier = Modifier.height(40.dp))
            // Each button has weight 1f, so the two split the row width equally, with cancel on
            // the left and try again on the right.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                SecondaryTextCta(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    onClick = onSecondaryClick,
                    text = stringResource(R.string.cancel_button)
                )
                PrimaryCta(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    onClick = onPrimaryClick,
                    text = stringResource(R.string.try_again_dialog)
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
        // Adds one entry per model in list order; an empty list leaves only the header. Every
        // entry, including the last, gets 16dp of space below it.
        items(uiModelList) { item ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RechargeInfoItemUI(item)
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Shows the failure description in the row color, also capped at one line and centered under the
 * title.
 */
@Composable
fun RechargeFailedMessage() {
    Text(
        text = stringResource(R.string.text_recharge_failed_desc),
        style = MaterialTheme.typography.textMdMedium,
        textAlign = TextAlign.Center,
        color = rowColor(),
        maxLines = 1
    )
}
