/*
 * Lays out a two-button row for the roaming activation screens, with a text-style action on the
 * left and a primary action on the right. Each button takes weight 1f, so the two split the row
 * width evenly. The caller supplies both titles and click handlers. rightWithIcon chooses between
 * a plain PrimaryCta that takes the title as text and a PrimaryCtaButton whose content is
 * ButtonWithIcon, which draws an arrow icon before the title.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta

@Composable
fun Buttons(
    leftButtonTitle: String,
    onLeftClick: () -> Unit,
    rightButtonTitle: String,
    onRightClick: () -> Unit,
    rightWithIcon: Boolean = false,
) {
    Row(horizontalArrangement = Arrangement.Start) {
        // The left handler is wrapped in a new lambda, while the right handler is passed through
        // unchanged; either way the caller's function runs on click.
        TextCta(
            onClick = { onLeftClick() },
            modifier = Modifier.weight(1f),
        ) {
            // The title is held to one line, so a long label is cut with an ellipsis instead of
            // wrapping under the button.
            Text(
                text = leftButtonTitle,
                color = onPrimaryColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // rightWithIcon defaults to false, so callers that omit it get the plain PrimaryCta with
        // text only.
        if (rightWithIcon) {
            PrimaryCtaButton(
                onClick = onRightClick,
                modifier = Modifier.weight(1f),
            ) {
                ButtonWithIcon(title = rightButtonTitle)
            }
        } else {
            PrimaryCta(
                onClick = onRightClick,
                modifier = Modifier.weight(1f),
                text = rightButtonTitle
            )
        }
    }
}

@Composable
fun ButtonWithIcon(title: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon is 20dp, tinted with colorWhi and placed 8dp before the title; its null
        // contentDescription leaves the title as the only text read by accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_return),
            contentDescription = null,
            modifier =
                Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.colorWhi)),
        )
        Text(
            text = title,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
