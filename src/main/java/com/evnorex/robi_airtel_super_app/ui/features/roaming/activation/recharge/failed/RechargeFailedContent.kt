/*
 * Lays out the recharge-failure page as one centred column: an error animation, a title, an
 * explanatory line, a pair of buttons, and a card describing the recharge. The caller supplies the
 * wording (or falls back to string resources), the details state and both click lambdas. Because
 * the buttons only invoke those lambdas, all navigation is decided by whoever calls this
 * composable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.Buttons
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsCard
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsState
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

/**
 * Both text parameters default to resource strings. They also fall back to those strings when null
 * is passed explicitly, so a caller may pass null to keep the stock wording. modifier has no
 * default and is applied only to the outer column.
 */
@Composable
fun RechargeFailedContent(
    rechargeDetailsState: RechargeDetailsState,
    modifier: Modifier,
    returnToHome: () -> Unit,
    primaryText: String? = stringResource(R.string.text_recharge_failed_title),
    secondaryText: String? = stringResource(R.string.roaming_activation_recharge_fail_secondary_text),
    tryAgain: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 120 dp square animation sits at the top. The spacers below set the vertical
        // rhythm at 28, 8 and 24 dp.
        errorLottie(modifier = Modifier.size(120.dp))

        Spacer(modifier = Modifier.height(28.dp))

        // The elvis fallback is needed because primaryText is nullable, and the default value only
        // applies when the argument is omitted.
        Text(
            text = primaryText ?: stringResource(R.string.text_recharge_failed_title),
            style = MaterialTheme.typography.textXlBold,
            color = rowColor()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The 12 dp side padding keeps the centred, possibly multi-line secondary text away from
        // the column edges.
        Text(
            text = secondaryText ?: stringResource(R.string.roaming_activation_recharge_fail_secondary_text),
            modifier = Modifier.padding(horizontal = 12.dp),
            style = MaterialTheme.typography.textLgMedium,
            color = hintColor(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The left button retries and the right button goes home. Each is wrapped in a lambda, so
        // the caller's current function is invoked on click.
        Buttons(
            leftButtonTitle = stringResource(R.string.roaming_activation_recharge_try_again_button),
            onLeftClick = { tryAgain() },
            rightButtonTitle = stringResource(R.string.roaming_activation_button_home),
            onRightClick = { returnToHome() }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The card renders whatever state the caller built. The failed screen passes one with
        // successful set to false.
        RechargeDetailsCard(
            state = rechargeDetailsState
        )
    }
}
