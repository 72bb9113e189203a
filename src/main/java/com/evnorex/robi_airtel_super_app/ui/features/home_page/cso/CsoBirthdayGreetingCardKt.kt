/*
 * Draws a birthday offer card as a fixed-height gradient box that layers a stretched banner, a
 * left-anchored image and a column of text and buttons on top. The card hands its data and both
 * callbacks to ButtonsRow, which turns each button into a CTA styled for the current theme. Each
 * action goes through ButtonClickAction along with analytics, navigation and URI handling; Primary
 * buttons fall back to the claim callback and Secondary buttons to the dismiss callback. cardLazy
 * supplies one sample ProductCardUiData, built on first access and reused afterwards.
 */
@file:JvmName("CsoBirthdayGreetingCardKt")

package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
private fun ButtonsRow(
    offerType: String,
    buttons: List<Button>,
    onClickDismiss: () -> Unit,
    onClaimOffer: () -> Unit,
    modifier: Modifier = Modifier,
    data: ProductCardUiData,
    textColor: Color = rowColor(),
) {
    // Analytics and the root nav controller come through runUnlessInspecting, while uriHandler and
    // context come from composition locals; all four go into every button action and act as
    // remember keys, so a change to any of them rebuilds the actions.
    val analytics = runUnlessInspecting { currentAnalyticsManager() }
    val navController = runUnlessInspecting { rootNavHostController() }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Buttons are drawn in list order with 24dp between them, so the sample card shows its
        // Secondary text button to the left of its Primary button; a null label shows as empty
        // text.
        buttons.forEach { button ->
            val buttonText = button.label ?: ""
            // Only Primary and Secondary types produce a widget; any other type adds nothing to
            // the row and takes no space.
            when (button.type) {
                ButtonType.Primary -> {
                    // The keys also include offerType and data, so a new card data instance
                    // rebuilds this lambda even when the button itself is unchanged.
                    val buttonAction: () -> Unit = remember(
                        analytics,
                        button,
                        navController,
                        uriHandler,
                        context,
                        offerType,
                        data,
                        onClaimOffer,
                    ) {
                        // Logs the tap, then opens the button's link; a button without a link
                        // claims the offer.
                        ButtonClickAction(analytics, button, onClaimOffer, navController, uriHandler, context, 2)
                    }
                    // Both variants are 40dp tall and as wide as their text, but dark theme uses
                    // the filled PrimaryCta with 2dp vertical padding and light theme uses the
                    // outlined CTA with 8dp.
                    if (isDarkTheme()) {
                        PrimaryCta(
                            modifier = Modifier.wrapContentWidth().height(40.dp),
                            onClick = buttonAction,
                            text = buttonText,
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
                        )
                    } else {
                        SecondaryOutlinedColoredCta(
                            modifier = Modifier.wrapContentWidth().height(40.dp),
                            onClick = buttonAction,
                            text = buttonText,
                            padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        )
                    }
                }

                // Secondary buttons draw as plain text in textColor, which defaults to rowColor()
                // because the card never passes its own.
                ButtonType.Secondary -> {
                    TextCta(
                        text = buttonText,
                        onClick = remember(
                            analytics,
                            button,
                            onClickDismiss,
                            navController,
                            uriHandler,
                            context,
                        ) {
                            // Logs the tap, then opens the button's link; a button without a link
                            // dismisses the card.
                            ButtonClickAction(analytics, button, onClickDismiss, navController, uriHandler, context, 0)
                        },
                        color = textColor,
                        modifier = Modifier,
                    )
                }

                else -> Unit
            }
        }
    }
}

/** The sample birthday card for previews and the loading placeholder (no end time). */
@JvmField
val cardLazy = lazy {
    // Has no end time, banner, images or campaign, so the card built from it draws only the
    // gradient, texts, confetti icon and buttons.
    ProductCardUiData(
        id = "1009",
        type = "birthday",
        title = "\u09e7\u09e6 \u09aa\u09df\u09c7\u09a8\u09cd\u099f\u09b8",
        subTitle = "\u0986\u09a8\u09a8\u09cd\u09a6\u0998\u09a8 \u098f\u0987 \u09a6\u09bf\u09a8\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09aa\u0995\u09cd\u09b7 \u09a5\u09c7\u0995\u09c7 \u09b8\u09be\u09ae\u09be\u09a8\u09cd\u09af \u0989\u09aa\u09b9\u09be\u09b0",
        offerEndingTime = null,
        buttons = listOf(
            Button(label = "\u098f\u0996\u09a8 \u09a8\u09df", type = ButtonType.Secondary),
            Button(label = "\u098f\u0996\u09a8\u0987 \u09a8\u09bf\u09a8", type = ButtonType.Primary),
        ),
        offerType = "coin",
        banner = null,
        images = null,
        campaignId = null,
    )
}

@Composable
fun birthdayGreetingCard(
    data: ProductCardUiData,
    onClickDismiss: () -> Unit,
    onClaimOffer: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Height is fixed at 210dp whatever the text length; the two-colour gradient fills a 16dp
    // rounded shape behind every child.
    Box(
        modifier = modifier
            .height(210.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFFDEF4),
                        Color(0xFFFFEED7),
                    ),
                ),
                shape = RoundedCornerShape(16.dp),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Children draw in order, so the banner is the bottom layer, stretched with FillBounds to
        // exactly the box size.
        data.banner.ToComposable(
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The image sits over the banner, centred vertically on the left edge and sized to fit 60%
        // of the card width.
        data.images.ToComposable(
            modifier = Modifier.align(Alignment.CenterStart).fillMaxWidth(0.6f),
            contentScale = ContentScale.Fit,
        )
        // The column is drawn last, so text and buttons sit above both images; its 56dp top and
        // 12dp bottom padding leave 142dp of the 210dp height for its content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = 22.dp,
                    top = 56.dp,
                    end = 22.dp,
                    bottom = 12.dp,
                )
                .fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spacer takes 56% of the column's inner width and pushes the text into the
                // right part; on a 360dp card the inner width is 316dp, so about 177dp is skipped
                // and the text gets about 139dp.
                Spacer(Modifier.fillMaxWidth(0.56f))
                Column {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title colour is fixed pink in both themes, unlike the subtitle,
                        // which follows rowColor().
                        Text(
                            text = data.title,
                            color = Color(0xFFFF4B6C),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The confetti icon is decorative and has no content description, so
                        // screen readers skip it.
                        Image(
                            painter = painterResource(R.drawable.ic_confetti),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 5.dp).size(18.dp),
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // A null subtitle shows as empty text; a long one is cut at three lines with
                    // an ellipsis.
                    Text(
                        text = data.subTitle ?: "",
                        color = rowColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.textSm,
                    )
                }
            }
            // The weighted spacer takes whatever height the texts leave, which pins the 40dp
            // button row to the bottom of the 142dp content area.
            Spacer(Modifier.weight(1f))

            // A null offerType is passed on as an empty string; the column centres the row
            // horizontally, and the row keeps its default modifier and text colour.
            ButtonsRow(
                offerType = data.offerType.orEmpty(),
                buttons = data.buttons,
                onClickDismiss = onClickDismiss,
                onClaimOffer = onClaimOffer,
                data = data,
            )
        }
    }
}
