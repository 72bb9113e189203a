/*
 * Renders a fixed back-and-activate button pair for roaming activation inside a
 * BottomSheetLikeContainer. The left text action always shows the earlier string resource and
 * calls goBack. The right primary button shows the activate string and, when showIcon is true (the
 * default), the ic_status_around_world icon after it. Both buttons take weight 1f, so they share
 * the row width equally. Unlike Buttons, the labels come from resources here and are not
 * parameters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta

/**
 * onPrimaryClick is nullable and is handed to PrimaryCtaButton as it is, so a null value reaches
 * that component unchanged.
 */
@Composable
fun ButtonsInBottomSheetContainer(
    showIcon: Boolean = true,
    goBack: () -> Unit,
    onPrimaryClick: (() -> Unit)?,
) {
    BottomSheetLikeContainer {
        // The 50dp side padding and 20dp top padding are applied before navigationBarsPadding. The
        // system navigation bar inset is therefore added inside that fixed padding, which keeps
        // the buttons above the bar.
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier =
                Modifier
                    .padding(start = 50.dp, top = 20.dp, end = 50.dp)
                    .navigationBarsPadding(),
        ) {
            TextCta(
                onClick = { goBack() },
                modifier = Modifier.weight(1f),
            ) {
                // softWrap false together with maxLines 1 keeps the label on a single line, ending
                // in an ellipsis when the half-width slot is too narrow.
                Text(
                    text = stringResource(R.string.earlier),
                    color = onPrimaryColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            PrimaryCtaButton(
                onClick = onPrimaryClick,
                modifier = Modifier.weight(1f),
            ) {
                // Vertical centering aligns the 20dp icon with the label's line height, and
                // spacedBy puts 8dp between the text and the icon.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.activate),
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // With showIcon false the row holds only the text, so the button's content is
                    // narrower, but its weighted share of the row stays the same.
                    if (showIcon) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_status_around_world),
                            contentDescription = null,
                            modifier =
                                Modifier.size(20.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.colorWhi)),
                        )
                    }
                }
            }
        }
    }
}
