/*
 * Lays out an operator-switch prompt: an error animation, two centered messages, and a row with
 * two actions of equal width. Every visible string is a resource formatted with operator_name as
 * its argument. The composable keeps no state. It reports taps through onLoginWith and onSwitchTo
 * and leaves dismissal to whatever container hosts it. The preview, for example, places it inside
 * a ModalBottomSheet.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onSurface
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onSurfaceVariant
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.appBodyLarge
import com.evnorex.robi_airtel_super_app.ui.theme.appLabelSmall
import com.evnorex.robi_airtel_super_app.ui.theme.appTitleMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * The caller's modifier goes only on the outer Column, so the prompt's overall width and padding
 * are set from outside, while inner elements build fresh modifiers.
 */
@Composable
fun SwitchToOperatorDialog(
    modifier: Modifier,
    onLoginWith: () -> Unit,
    onSwitchTo: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        errorLottie(modifier = Modifier.size(100.dp))
        Spacer(modifier = Modifier.height(16.dp))
        // The first message uses operator_changed and the second uses switch_operator_message. No
        // spacer separates them, so they sit directly stacked.
        Text(
            text =
                stringResource(
                    R.string.operator_changed,
                    stringResource(R.string.operator_name),
                ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.appBodyLarge,
            color = onSurface(),
        )

        Text(
            text =
                stringResource(
                    R.string.switch_operator_message,
                    stringResource(R.string.operator_name),
                ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.appTitleMedium,
            color = onSurfaceVariant(),
        )
        Spacer(modifier = Modifier.height(32.dp))
        // navigationBarsPadding is applied only to the action row, keeping both actions above the
        // system navigation bar when the sheet reaches the bottom edge.
        Row(
            modifier = Modifier.navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both children take weight 1f, so the row's width is split in half: a 300dp row gives
            // each action 150dp. This text link goes through debouncedClickable, whereas the
            // primary button below passes onSwitchTo straight to its onClick.
            Text(
                text =
                    stringResource(
                        R.string.switch_login_happy_number,
                        stringResource(R.string.operator_name),
                    ),
                modifier = Modifier.weight(weight = 1f, fill = true).debouncedClickable { onLoginWith() },
                style = MaterialTheme.typography.appLabelSmall,
                color = onSurfaceVariant(),
                textAlign = TextAlign.Center,
            )

            PrimaryCta(
                text =
                    stringResource(
                        R.string.switch_to_n,
                        stringResource(R.string.operator_name),
                    ),
                modifier = Modifier.weight(weight = 1f, fill = true),
                onClick = onSwitchTo,
            )
        }
    }
}

/**
 * The no-argument preview shares the public name but has a different parameter list, so the two
 * overloads coexist; its callbacks are empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
private fun SwitchToOperatorDialog() {
    ModalBottomSheet(onDismissRequest = {}) {
        SwitchToOperatorDialog(
            modifier =
                Modifier.Companion
                    .padding(horizontal = 30.dp),
            onLoginWith = {},
            onSwitchTo = {},
        )
    }
}
