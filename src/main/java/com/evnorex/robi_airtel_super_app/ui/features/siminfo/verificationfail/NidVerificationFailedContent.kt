/*
 * Shows a centred failure layout: an illustration, a title, a message and then a row of two action
 * buttons. NidVerificationFailedContent sets the order and the vertical gaps, and applies the
 * caller's modifier only to the outer column. It holds no state. The two callbacks pass unchanged
 * to ActionButtons, which binds returnHome to the text-style button and navigateBack to the
 * primary "try again" button.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.verificationfail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.common.base.ctaLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
internal fun NidVerificationFailedContent(
    modifier: Modifier,
    title: String,
    message: String,
    navigateBack: () -> Unit,
    returnHome: () -> Unit,
) {
    // The children keep their own widths, so CenterHorizontally centres each narrower child, such
    // as the illustration and a short title. Top arrangement packs the children from the top with
    // fixed 24, 8 and 40 dp gaps, leaving any spare height at the bottom.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        FailureIllustration()

        Spacer(modifier = Modifier.height(24.dp))

        TitleText(title)

        Spacer(modifier = Modifier.height(8.dp))

        MessageText(message)

        Spacer(modifier = Modifier.height(40.dp))

        ActionButtons(
            returnHome = returnHome,
            navigateBack = navigateBack
        )
    }
}

@Composable
internal fun FailureIllustration() {
    // Animation normally, static image in inspection mode
    if (!isInspectionMode()) {
        errorLottie(modifier = Modifier.size(160.dp))
    } else {
        // The static image uses the same 160 dp box as the animation, so both branches take the
        // same space and the layout below does not move.
        Image(
            painter = painterResource(id = R.drawable.img_nid_error),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )
    }
}

@Composable
internal fun TitleText(title: String) {
    // The title has no width modifier, so it is only as wide as its text and is centred by the
    // parent column. The message below fills the width instead, so centre alignment applies across
    // the full line width.
    Text(
        text = title,
        color = hintColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.displayXsBold,
    )
}

@Composable
internal fun MessageText(message: String) {
    Text(
        text = message,
        modifier = Modifier.fillMaxWidth(),
        color = rowColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.textMdMedium,
    )
}

@Composable
internal fun ActionButtons(
    returnHome: () -> Unit,
    navigateBack: () -> Unit
) {
    // Both buttons use weight(1f), so the width left after 22 dp of padding on each side is split
    // evenly between them. For example, 300 dp available leaves 256 dp, which gives 128 dp per
    // button.
    Row(
        modifier = Modifier.padding(horizontal = 22.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label is limited to one ellipsized line, so a long translated string cannot make
        // this button taller than its neighbour.
        TextCta(
            modifier = Modifier.weight(1f),
            onClick = returnHome,
            content = {
                Text(
                    text = stringResource(R.string.go_home_cta),
                    color = rowColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.ctaLabelStyle(),
                )
            }
        )
        // Tapping "try again" calls navigateBack, so retrying means leaving this screen rather
        // than repeating a request here.
        PrimaryCta(
            modifier = Modifier.weight(1f),
            onClick = navigateBack,
            text = stringResource(R.string.try_again_btn_text)
        )
    }
}
