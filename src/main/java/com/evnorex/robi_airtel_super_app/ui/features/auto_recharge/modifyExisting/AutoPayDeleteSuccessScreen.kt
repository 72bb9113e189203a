/*
 * Shows the confirmation screen after an auto-pay entry is deleted, inside CommonScaffold titled
 * with the auto-pay string. A single centered column holds a confetti animation, a heading, a
 * message that embeds the number passed in as msisdn, and then a row of two equal-width buttons.
 * The screen keeps no state of its own. It only forwards taps to the caller's onDone and
 * onConfirm, so the caller decides where each choice navigates.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * msisdn has no default and must always be supplied. It goes through localizeComposable before
 * being formatted into the message, so the shown number reflects whatever conversion that helper
 * applies.
 */
@Composable
fun AutoPayDeleteSuccessScreen(
    modifier: Modifier = Modifier,
    msisdn: String,
    onDone: () -> Unit,
    onConfirm: () -> Unit
) {
    // The caller's modifier is applied to the scaffold itself. The contentModifier handed back by
    // the scaffold goes on the outer column, so the content stays inside the area the scaffold
    // sets aside.
    CommonScaffold(
        title = stringResource(R.string.auto_pay),
        modifier = modifier
    ) { contentModifier ->
        Column(
            modifier = contentModifier
                .fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The column adds its 32dp spacedBy gap after this 16dp spacer. The animation
            // therefore starts 48dp below the top of the content area.
            Spacer(Modifier.height(16.dp))

            // Animation
            confettiLottie(
                modifier = Modifier.size(160.dp)
            )

            // This inner column uses an 8dp gap, which keeps the heading and message closer
            // together than the outer 32dp spacing.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.auto_pay_issue_resolved_title),
                    style = MaterialTheme.headlineTextStyle(),
                    color = primaryColor(),
                    textAlign = TextAlign.Center,
                )

                // The localized msisdn fills the format argument of the message resource, and
                // HtmlText renders the resulting string.
                HtmlText(
                    text = stringResource(
                        R.string.auto_pay_issue_resolved_msg,
                        msisdn.localizeComposable()
                    ),
                    color = rowColor(),
                    style = MaterialTheme.typography.textLgMedium,
                    textAlign = TextAlign.Center
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Both buttons use weight(1f), so they split the width that remains after the 12dp
                // side padding and the 16dp gap equally. The secondary text button calls onDone.
                TextCta(
                    text = stringResource(R.string.back_to_homepage),
                    onClick = onDone,
                    modifier = Modifier.weight(1f),
                )

                // The primary button, labelled with the set-auto-pay string, calls onConfirm.
                PrimaryCta(
                    modifier = Modifier.weight(1f),
                    onClick = onConfirm,
                    text = stringResource(R.string.set_auto_pay)
                )

            }

        }
    }

}
