/*
 * Shows the barred-roaming screen. RoamingBarredState takes a RoamingBarredStatus, turns its
 * nullable title, description and single button into plain values, and passes them to
 * RoamingBarredStateContent. The content lays out an image, a title and a description in a
 * centered column inside a Scaffold, then hands the buttons to ButtonsRow. ButtonsRow picks a
 * widget for each button by its type and calls back with the tapped Button. Both callbacks pass
 * that button's link to a CustomerServiceClickHandler built from the current navigation
 * controller, URI handler and context. A pay-bill dialog is composed next to the content, driven
 * by a remembered visibility flag that starts hidden.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingBarredStatus
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceClickHandler
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.RoamingPayBillDialog
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

/**
 * Lays out the buttons in list order along one row. A null list renders an empty row, and buttons
 * whose type is neither Secondary nor Primary are skipped without taking any space.
 */
@Composable
fun ButtonsRow(
    buttons: List<Button>?,
    onSecondaryClick: (Button) -> Unit,
    onPrimaryClick: (Button) -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Render buttons safely
        buttons?.forEach { button ->
            when (button.type) {
                // Secondary buttons render as a text CTA with a fixed grey label, cut to one line
                // with an ellipsis so a long label cannot make the row taller.
                ButtonType.Secondary -> {
                    // weight(1f) on each rendered button makes them share the row width evenly, so
                    // two buttons take half each and a lone button takes all of it. The remember
                    // keyed on the callback and the button keeps the same click lambda across
                    // recompositions until either of them changes.
                    TextCta(
                        modifier = Modifier.weight(1f),
                        onClick = remember(onSecondaryClick, button) {
                            { onSecondaryClick(button) }
                        },
                    ) {
                        Text(
                            text = button.label ?: "",
                            color = Color(0xFF475467),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeTextRoles.shortLabelStyle(MaterialTheme, currentComposer)
                        )
                    }
                }

                // Primary buttons use PrimaryCta with the same equal weight and a cached click
                // lambda, and a null label is shown as an empty string.
                ButtonType.Primary -> {
                    PrimaryCta(
                        text = button.label ?: "",
                        modifier = Modifier.weight(1f),
                        onClick = remember(onPrimaryClick, button) {
                            { onPrimaryClick(button) }
                        }
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Builds the full-screen layout from strings that are already resolved; the three composition
 * locals read at the top are used only by the click handlers further down.
 */
@Composable
fun RoamingBarredStateContent(
    modifier: Modifier,
    title: String,
    description: String,
    buttons: List<Button>?
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val navController = rootNavHostController()

    // The empty topBar means no app bar is shown. The Scaffold's inner padding is applied first,
    // then the column fills the screen and adds 28dp side margins.
    Scaffold(
        modifier = modifier,
        topBar = {},
    )
    { pad ->
        Column(
            modifier = Modifier
                .padding(pad)
                .fillMaxSize()
                .padding(horizontal = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            /**
             * Image
             */
            Image(
                painterResource(id = R.drawable.ic_roaming_barred),
                contentDescription = null,
                modifier = Modifier.size(160.dp)
            )
            // The vertical gaps step from 24dp to 12dp, then 32dp before the buttons.
            Spacer(modifier = Modifier.height(24.dp))

            /**
             * Title
             */
            Text(
                text = title,
                textAlign = TextAlign.Center,
                color = hintColor(),
                style = ThemeTextRoles.headlineStyle(MaterialTheme, currentComposer),
            )
            Spacer(modifier = Modifier.height(12.dp))

            /**
             * Description
             */
            Text(
                text = description,
                textAlign = TextAlign.Center,
                color = rowColor(),
                style = MaterialTheme.typography.textMd,
            )

            Spacer(modifier = Modifier.height(32.dp))
            // A null button list becomes an empty one before it reaches ButtonsRow.
            ButtonsRow(
                buttons = buttons?.filterNotNull() ?: emptyList(),
                onSecondaryClick = remember(navController, uriHandler, context) {
                    // A button opens its link (case 2 handles a nullable Link).
                    val handler = CustomerServiceClickHandler(
                        navController = navController,
                        uriHandler = uriHandler,
                        context = context,
                        caseId = 2,
                    )
                    // Each callback is remembered on navController, uriHandler and context, so a
                    // new handler is built only when one of them changes. The lambda forwards just
                    // the button's link and ignores its label and type.
                    val onButton: (Button) -> Unit = { button -> handler(button.link) }
                    onButton
                },
                onPrimaryClick = remember(navController, uriHandler, context) {
                    // A button opens its link (case 2 handles a nullable Link).
                    val handler = CustomerServiceClickHandler(
                        navController = navController,
                        uriHandler = uriHandler,
                        context = context,
                        caseId = 2,
                    )
                    // Primary taps take the same path as secondary ones, with identical handler
                    // settings and the same link forwarding, so the two button types differ only
                    // in how they look.
                    val onButton: (Button) -> Unit = { button -> handler(button.link) }
                    onButton
                },
            )
        }
    }
}

/**
 * Null title or description fields become empty strings. The single optional button becomes a list
 * of zero or one entries, so a null button yields an empty list and an empty buttons row.
 */
@Composable
fun RoamingBarredState(
    barredStatus: RoamingBarredStatus,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val navController = rootNavHostController()
    // Visibility flag for the pay-bill dialog. It starts false, survives recomposition through
    // remember, and is set back to false by onDismiss.
    val isShowPayBillDialog = remember { mutableStateOf(false) }

    RoamingBarredStateContent(
        modifier = modifier,
        title = barredStatus.title ?: "",
        description = barredStatus.description ?: "",
        buttons = listOfNotNull(barredStatus.button),
    )
    // The dismiss lambda is remembered without keys because it only writes the remembered state
    // object, and that object stays the same across recompositions.
    RoamingPayBillDialog(
        visible = isShowPayBillDialog.value,
        onDismiss = remember { { isShowPayBillDialog.value = false } },
    )
}
