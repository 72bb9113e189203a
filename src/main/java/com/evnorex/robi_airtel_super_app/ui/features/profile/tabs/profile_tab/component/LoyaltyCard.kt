/*
 * Renders a loyalty card inside a Material 3 Surface from a LoyaltyResponse plus a profile picture
 * and subtitle, and a matching grey placeholder for use while that data is absent. Both
 * composables read their granted width through BoxWithConstraints, divide it by a 406-unit design
 * width, and multiply every padding, size and most font sizes by that ratio so the layout keeps
 * its proportions on any screen. The card routes taps to three actions: the whole card, an upgrade
 * link and a redeem button, each held in remember so recomposition reuses the same callback.
 * Optional response fields are drawn only when non-null, so a sparse response yields a card with
 * gaps rather than an error.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftNavAction
import com.evnorex.robi_airtel_super_app.ui.theme.cardPointsTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.cardTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

/**
 * Lays out three stacked bands over a full-bleed background image: category and upgrade link,
 * avatar with subtitle and points, then redeem button and logo. The caller's modifier comes first
 * in the chain, before the card's own width, click and aspect ratio modifiers.
 */
@Composable
fun LoyaltyCard(
    modifier: Modifier,
    navController: NavController,
    loyaltyResponse: LoyaltyResponse,
    profileImage: String?,
    subtitle: String?
) {
    // The URI handler and context are read here because LinkOpenAction receives them, and the
    // remember blocks below rebuild their callbacks when either instance changes.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Design width that every hard-coded size in the card is expressed against; a card exactly
    // this wide gets a scale factor of 1 and all sizes at their written values.
    val baseWidth = 406f
    // Keyed on navController, so the action object survives recompositions and is recreated only
    // when a different controller is passed in.
    val onLoyaltyClick = remember(navController) {
        PackageGiftNavAction(navController, 1)
    }

    // Height follows width at 1.804:1, so a 406dp-wide card is about 225dp tall and a 360dp one
    // about 200dp. The debounced click on the surface handles taps that the inner link and button
    // do not take for themselves.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .debouncedClickable(onClick = { onLoyaltyClick() })
            .aspectRatio(1.804f),
        shape = RoundedCornerShape((16.dp)),
    ) {
        // BoxWithConstraints exposes the width granted by the fillMaxWidth and aspectRatio chain,
        // which is what makes proportional scaling possible. Its children stack, so the background
        // image is drawn first and the column on top of it.
        BoxWithConstraints {
            // Ratio of measured width to design width. For example, 360 / 406 ≈ 0.887, so the
            // 24-unit side padding becomes about 21.3dp and a 16sp font about 14.2sp. Widths above
            // 406 give a factor above 1 and enlarge everything.
            val scaleFactor = maxWidth.value / baseWidth
            // The same URL is given as both the light and the dark image, so the background does
            // not change with the theme.
            ToComposable(
                modifier = Modifier.fillMaxSize(),
                images = Images(small = loyaltyResponse.loyaltyCategoryBg, smallDark = loyaltyResponse.loyaltyCategoryBg)
            )

            // Padding is 24 units at the sides and top and 17 at the bottom. Content is packed
            // from the top, so any leftover height collects below the redeem row rather than
            // between bands.
            Column(
                modifier = Modifier
                    .padding(horizontal = (24 * scaleFactor).dp)
                    .padding(
                        top = (24 * scaleFactor).dp,
                        bottom = (17 * scaleFactor).dp,
                    )
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween pushes the category to the start and the upgrade link to the end.
                // When only one of them is present, it sits at the start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = (5.5 * scaleFactor).dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Without a category, no text is emitted and the row holds only the upgrade
                    // link, if any.
                    loyaltyResponse.loyaltyCategory?.let {
                        Text(
                            modifier = Modifier,
                            text = it,
                            // Both theme branches resolve the same color resource
                            color = colorResource(R.color.gray900).let { lightColor ->
                                if (isDarkTheme()) colorResource(R.color.gray900) else lightColor
                            },
                            style = MaterialTheme.typography.bodyLarge.let { style ->
                                style.copy(fontSize = style.fontSize * scaleFactor)
                            },

                        )

                    }

                    // The link appears only when both the button and its label are non-null. A
                    // button with a null label draws nothing, and its link cannot be reached.
                    loyaltyResponse.upgradeButton?.let { upgradeBtn ->
                        upgradeBtn.label?.let {
                            // This remember sits inside the nested lets, so it exists in the
                            // composition only while both values are non-null. Its keys rebuild
                            // the callback when the button, controller, URI handler or context
                            // changes. The last argument is 0 here and 1 for the redeem button.
                            val onClick = remember(upgradeBtn, navController, uriHandler, context) {
                                LinkOpenAction(upgradeBtn.link, navController, uriHandler, context, 0)
                            }

                            // Its own clickable takes taps on the label, so touching it runs the
                            // link action rather than the card's debounced click. The style adds a
                            // two-color linear gradient brush and an underline, with the font
                            // scaled like the other labels.
                            Text(
                                modifier = Modifier
                                    .clickable(onClick = { onClick() }),
                                text = it,
                                color = colorResource(R.color.gray_300),
                                style = MaterialTheme.typography.cardTextStyle.let { style ->
                                    style.copy(
                                        brush = Brush.linearGradient(
                                            listOf(colorResource(R.color.loyalty_gradient_start), colorResource(R.color.loyalty_gradient_end))
                                        ),
                                        fontSize = style.fontSize * scaleFactor,
                                        textDecoration = TextDecoration.Underline
                                    )
                                }
                            )
                        }
                    }

                }
                Column(
                    modifier = Modifier.padding(top = (24.39 * scaleFactor).dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy((8 * scaleFactor).dp)
                ) {
                    // A null profileImage is replaced with an empty string, so ProfileImage is
                    // still drawn. The 50-percent corner clip makes its 24-unit box a circle with
                    // a faint 8%-alpha black border, and the image is inset 2 units inside it. The
                    // subtitle sits 16 units to the right.
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy((16 * scaleFactor).dp)
                    ) {

                        //Profile image

                        ProfileImage(
                            profilePictureUri = profileImage ?: "",
                            modifier = Modifier
                                .size((24 * scaleFactor).dp)
                                .clip(RoundedCornerShape(50))
                                .border(
                                    width = (0.5 * scaleFactor).dp,
                                    color = colorResource(R.color.black).copy(alpha = 0.08f),
                                    shape = RoundedCornerShape(50)
                                ),
                            imageModifier = Modifier.padding((2 * scaleFactor).dp)
                        )

                        // Without a subtitle, the row holds just the avatar.
                        subtitle?.let {
                            Text(
                                text = it,
                                color = colorResource(R.color.gray900).let { lightColor ->
                                    if (isDarkTheme()) colorResource(R.color.gray900) else lightColor
                                },
                                style = MaterialTheme.typography.cardTextStyle.let { style ->
                                    style.copy(fontSize = style.fontSize * scaleFactor)
                                }
                            )
                        }
                    }

                    // The value from points.toInt() is localized and then formatted into the
                    // loyalty_points string. The style is the card points style made bold, then
                    // scaled by the same factor.
                    loyaltyResponse.points?.let { points ->
                        Text(
                            text = stringResource(R.string.loyalty_points, points.toInt().localizeString()),
                            color = colorResource(R.color.gray900).let { lightColor ->
                                if (isDarkTheme()) colorResource(R.color.gray900) else lightColor
                            },
                            style = MaterialTheme.typography.cardPointsTextStyle
                                .copy(fontWeight = FontWeight.Bold)
                                .let { style -> style.copy(fontSize = style.fontSize * scaleFactor) }
                        )
                    }
                }

                // The bottom band sits 23.61 units below the points. The logo box has weight 1, so
                // it absorbs whatever width the redeem button leaves and keeps the logo at the end
                // edge even when no redeem button is shown.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = (23.61 * scaleFactor).dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the same remembering pattern as the upgrade link, keyed on the redeem
                    // button. Unlike the upgrade link, this button is drawn even when its label is
                    // null.
                    loyaltyResponse.redeemButton?.let { redeemBtn ->

                        val onClick = remember(redeemBtn, navController, uriHandler, context) {
                            LinkOpenAction(redeemBtn.link, navController, uriHandler, context, 1)
                        }

                        // A pill-shaped clickable Surface 36 units tall with a scaled one-unit
                        // border. Its onClick takes the tap, so pressing it does not also fire the
                        // card's click.
                        Surface(
                            modifier = Modifier.height((36 * scaleFactor).dp),
                            shape = RoundedCornerShape(50),
                            color = colorResource(R.color.white),
                            shadowElevation = 1.dp,
                            border = BorderStroke(
                                width = (1f * scaleFactor).dp,
                                color = colorResource(R.color.loyalty_card_border)
                            ),
                            onClick = { onClick() }
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = (12 * scaleFactor).dp),
                                horizontalArrangement = Arrangement.spacedBy((4 * scaleFactor).dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A null label becomes an empty string, leaving only the padding
                                // and the star icon inside the pill.
                                Text(
                                    text = redeemBtn.label.orEmpty(),
                                    modifier = Modifier.padding(horizontal = (2 * scaleFactor).dp),
                                    color = colorResource(R.color.loyalty_card_border),
                                    style = MaterialTheme.typography.bodyLarge
                                )
                                Icon(
                                    painter = painterResource(R.drawable.ic_star_24px),
                                    contentDescription = stringResource(R.string.loyalty_icon_description),
                                    modifier = Modifier.size((20 * scaleFactor).dp),
                                    tint = colorResource(R.color.loyalty_card_border)
                                )
                            }
                        }
                    }

                    //Image

                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // FillWidth scales the logo image to the 48-unit width. The same URL
                        // serves both the light and dark themes.
                        ToComposable(
                            modifier = Modifier.width((48 * scaleFactor).dp),
                            images = Images(small = loyaltyResponse.loyaltyLogo, smallDark = loyaltyResponse.loyaltyLogo),
                            contentScale = ContentScale.FillWidth
                        )
                    }

                }

            }
        }
    }

}

/**
 * Draws grey blocks at roughly the positions and sizes of the card's category, upgrade link,
 * avatar, subtitle, points, redeem button and logo, scaled by the same 406-unit rule. It sets no
 * aspect ratio, so its height comes from the constraints its caller provides.
 */
@Composable
fun LoyaltyCardShimmer() {
    // Must match LoyaltyCard's base width for the blocks to line up with the real content at every
    // screen width.
    val baseWidth = 406f

    BoxWithConstraints {
        val scaleFactor = maxWidth.value / baseWidth
        // Unlike the card, the bottom padding is 19 units and the bands are spread with
        // SpaceBetween. The three rows are therefore pinned to the top, middle and bottom of the
        // available height instead of being packed with fixed gaps.
        Column(
            modifier = Modifier
                .padding(horizontal = (24 * scaleFactor).dp)
                .padding(
                    top = (24 * scaleFactor).dp,
                    bottom = (19 * scaleFactor).dp,
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Two pill blocks, 87 and 92 units wide, stand in for the category and the upgrade
            // link at opposite ends.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .width((87 * scaleFactor).dp)
                        .height((18 * scaleFactor).dp)
                        .background(colorResource(R.color.disabledCtaContentColor), shape = RoundedCornerShape(50))
                )

                Box(
                    modifier = Modifier
                        .width((92 * scaleFactor).dp)
                        .height((18 * scaleFactor).dp)
                        .background(colorResource(R.color.disabledCtaContentColor), shape = RoundedCornerShape(50))
                )
            }


            // An avatar circle and a subtitle block come first, then a 171-by-38 block stands in
            // for the points total.
            Column(
                modifier = Modifier.padding(top = (9 * scaleFactor).dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy((16 * scaleFactor).dp)
                ) {
                    Box(
                        modifier = Modifier
                            .size((24 * scaleFactor).dp)
                            .clip(RoundedCornerShape(50))
                            .border(
                                width = 0.5.dp,
                                color = colorResource(R.color.black).copy(alpha = 0.08f),
                                shape = RoundedCornerShape(50)
                            )
                            .background(colorResource(R.color.disabledCtaContentColor))
                    )

                    Box(
                        modifier = Modifier
                            .width((80 * scaleFactor).dp)
                            .height((18 * scaleFactor).dp)
                            .background(colorResource(R.color.disabledCtaContentColor), shape = RoundedCornerShape(50))
                    )
                }

                Box(
                    modifier = Modifier
                        .width((171 * scaleFactor).dp)
                        .height((38 * scaleFactor).dp)
                        .background(colorResource(R.color.disabledCtaContentColor), shape = RoundedCornerShape(50))
                )
            }

            // The bottom row holds a 150-by-35 pill for the redeem button and a 47-by-24 block for
            // the logo.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A Surface with no onClick and empty content, used only for its shape, fill,
                // one-dp shadow and border. The placeholder button therefore has the same raised
                // look as the real one.
                Surface(
                    modifier = Modifier
                        .width((150 * scaleFactor).dp)
                        .height((35 * scaleFactor).dp),
                    shape = RoundedCornerShape(50),
                    color = colorResource(R.color.disabledCtaContentColor),
                    shadowElevation = 1.dp,
                    border = BorderStroke(width = 1.dp, color = colorResource(R.color.cta_disabled_container))
                ) {}


                Box(
                    modifier = Modifier
                        .width((47 * scaleFactor).dp)
                        .height((24 * scaleFactor).dp)
                        .background(colorResource(R.color.disabledCtaContentColor), shape = RoundedCornerShape(50))
                )

            }
        }
    }
}
