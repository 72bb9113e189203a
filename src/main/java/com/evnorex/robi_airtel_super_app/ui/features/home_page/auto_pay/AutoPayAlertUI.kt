/*
 * Draws a dismissible auto-pay alert card whose gradient, badge colours and icon are chosen from
 * the alert's type. The card lays out in one row: a round icon badge, the HTML title, an optional
 * action button and, for two of the types, a close icon. The action button sends the alert's link
 * through the root navigation controller, the URI handler and the context. The close icon invokes
 * the caller's callback. The previews at the end render the card in light and dark modes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.ContextualCardActionButton
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AlertType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlert
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.theme.RobiAirtelSuperAppTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

/**
 * The caller's onClick runs only from the close icon, not from the card body or the action button,
 * so the caller decides what dismissal does.
 */
@Composable
fun AutoPayAlertUI(
    data: AutoPayAlert,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // This value can be null, which the click handler at the action button checks before it uses
    // it.
    val navController = composableValue { rootNavHostController() }

    // The URI handler and the context are read here, in composition, because the click lambda
    // below cannot read composition locals; both are also keys of that remembered lambda.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // The caller's modifier comes first, so its size and placement wrap the whole card. Padding
    // comes last, so the 12dp inset sits inside the drawn background and border.
    val autoPayBoxModifier = modifier
        .background(
            brush = Brush.verticalGradient(
                *when (data.type) {
                    // Each branch gives two stops, one at 0 and one at 100, and each stop passes a
                    // second colour to pickByTheme.
                    AlertType.AUTO_PAY_ADVANCE_ALERT -> {
                        listOf(
                            0.00f to Color(0xFFEFEAF3).pickByTheme(
                                Color(0xFF25252C)
                            ),
                            100.00f to Color(0xFFF9F2FF).pickByTheme(
                                Color(0xFF1C1C24)
                            ),
                        )
                    }

                    // This branch shares its first stop colour with the advance alert and differs
                    // only in the second.
                    AlertType.AUTO_PAY_FAILED -> {
                        listOf(
                            0.00f to Color(0xFFEFEAF3).pickByTheme(
                                Color(0xFF25252C)
                            ),
                            100.00f to Color(0xFFEFEAF3).pickByTheme(
                                Color(0xFF1C1C24)
                            ),
                        )
                    }

                    else -> {
                        // The else branch covers every type other than the two named above.
                        listOf(
                            0.00f to Color(0xFFFFDDDE).pickByTheme(
                                Color(0xFF25252C)
                            ),
                            100.00f to Color(0xFFFBECEC).pickByTheme(
                                Color(0xFF1C1C24)
                            ),
                        )
                    }
                }.toTypedArray()
            ),
            shape = RoundedCornerShape(16.dp)
        )
        .border(
            width = 1.dp,
            color = when (data.type) {
                // All three branches pass the same two colours, so a different border for one type
                // needs an edit only in its own branch.
                AlertType.AUTO_PAY_ADVANCE_ALERT -> Color(0xFFFFFBFA).pickByTheme(
                    colorResource(R.color.uddoktoOrange)
                )
                AlertType.AUTO_PAY_FAILED -> Color(0xFFFFFBFA).pickByTheme(
                    colorResource(R.color.uddoktoOrange)
                )
                else -> Color(0xFFFFFBFA).pickByTheme(colorResource(R.color.uddoktoOrange))
            },
            shape = RoundedCornerShape(16.dp)
        ).clip(
            RoundedCornerShape(16.dp)
        ).padding(12.dp)
    Row(
        modifier = autoPayBoxModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge draws its border, clips to a circle and then fills. The fill uses
        // RectangleShape, but the preceding clip trims it to the circle.
        Box(
            modifier = Modifier
                .size(44.dp)
                .border(
                    width = 1.dp,
                    color = when (data.type) {
                        // The advance and failed types share these border values, and the else
                        // branch uses a different first colour.
                        AlertType.AUTO_PAY_ADVANCE_ALERT -> Color(0xFFF9F5F9).pickByTheme(
                            colorResource(R.color.uddoktoOrange)
                        )
                        AlertType.AUTO_PAY_FAILED -> Color(0xFFF9F5F9).pickByTheme(
                            colorResource(R.color.uddoktoOrange)
                        )
                        else -> Color(0xFFFFFBFA).pickByTheme(colorResource(R.color.uddoktoOrange))
                    },
                    shape = CircleShape
                )
                .clip(CircleShape)
                .background(
                    color = when (data.type) {
                        // The fill colour follows the same split as the border: the two named
                        // types share one value, and every other type uses another.
                        AlertType.AUTO_PAY_ADVANCE_ALERT -> Color(0xFFF6F2F8).pickByTheme(
                            colorResource(R.color.uddoktoOrange)
                        )
                        AlertType.AUTO_PAY_FAILED -> Color(0xFFF6F2F8).pickByTheme(
                            colorResource(R.color.uddoktoOrange)
                        )
                        else -> Color(0xFFFFFFFF).pickByTheme(colorResource(R.color.uddoktoOrange))
                    },
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center //Center the image inside the box
        ) {
            Image(
                painter = painterResource(
                    id = when (data.type) {
                        // The icon is picked by the same three-way split: advance, failed, and
                        // every other type.
                        AlertType.AUTO_PAY_ADVANCE_ALERT -> R.drawable.ic_auto_pay_doll_24
                        AlertType.AUTO_PAY_FAILED -> R.drawable.ic_failure_doll_24
                        else -> R.drawable.ic_warning_doll_24
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // A null title becomes an empty string. The weight of 1 gives the text all the width left
        // after the badge, the button and the close icon, and long titles stop at two lines.
        HtmlText(
            data.title ?: "",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = colorResource(R.color.uddoktoBlue).pickByTheme(colorResource(R.color.white)),
            maxLines = 2
        )

        // The spacer and the button appear only when the alert carries a button, so no gap is left
        // when it is absent.
        data.button?.let {
            Spacer(modifier = Modifier.size(8.dp))
            // A null label becomes an empty string. The click lambda is remembered with four keys
            // and is rebuilt only when one of them changes.
            ContextualCardActionButton(
                Modifier,
                data.button.label ?: "",
                remember(
                    navController,
                    data,
                    uriHandler,
                    context
                ) {
                    {
                        // When the controller or the button's link is null, the click does
                        // nothing.
                        navController?.let { nc ->
                            data.button.link?.handleLinkClick(nc, uriHandler, context, false)
                        }
                    }
                }
            )
        }

        // Only these two types get a close icon, so every other type can't be dismissed from this
        // card.
        if (
            data.type == AlertType.AUTO_PAY_ADVANCE_ALERT ||
            data.type == AlertType.AUTO_PAY_FAILED
        ) {
            Spacer(modifier = Modifier.size(8.dp))
            Image(
                painter = painterResource(R.drawable.ic_cross_small_12),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .debouncedClickable {
                        onClick()
                    }
            )
        }
    }
}

/**
 * Each preview carries two Preview annotations, one for the light mode and one for the night mode.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun AutoPaySetupAlertUIPreview() {
    // The card is wrapped in the app theme so that MaterialTheme's typography resolves from that
    // theme.
    RobiAirtelSuperAppTheme {
        AutoPayAlertUI(
            null!!,
            onClick = {}
        )
    }
}

/**
 * This preview uses the same setup as the one above; only its function name differs.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun AutoPayFailedAlertUIPreview() {
    RobiAirtelSuperAppTheme {
        AutoPayAlertUI(
            null!!,
            onClick = {}
        )
    }
}

/**
 * The third preview repeats the same call under a different function name.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun AutoPayAdvanceAlertUIPreview() {
    RobiAirtelSuperAppTheme {
        AutoPayAlertUI(
            null!!,
            onClick = {}
        )
    }
}
