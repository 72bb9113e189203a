/*
 * Renders one OTT pack as a card. The top is a clickable 128dp surface with rounded top corners:
 * pack details sit on the left and, for select subscription packs with banners, an image carousel
 * sits on the right. An optional ribbon listing included subscriptions follows below. All shown
 * data comes from the PackData argument and its nested offer, and the query only changes how the
 * pack name is styled. Taps on the surface and on the ribbon both reach onItemClick with the same
 * PackData. The ribbon measures its icon area after layout and feeds that width back through state
 * to decide how many icons fit, so it settles after a second composition pass.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.ott.OTTIcons
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.ott.OttTimer
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.features.global_search.components.highlightSubstring
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ShowIfNotBlank
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * The caller's modifier applies only to the outer Box. Inner sizes are fixed here: the surface is
 * 128dp tall and the ribbon box is 33dp, so the card's height depends only on whether the ribbon
 * is shown.
 */
@Composable
fun OttPackComposable(
    modifier: Modifier,
    packData: PackData,
    onItemClick: (PackData) -> Unit,
    query: String
) {
    Box(modifier = modifier) {
        Column(modifier = Modifier
            .fillMaxWidth()
        ) {
            // The details column takes weight 0.4 of this row and the carousel takes 0.6. When
            // there is no carousel, the column is the only weighted child and fills the whole row
            // width.
            Surface(
                onClick = { onItemClick(packData) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(128.dp),
                shape = RoundedCornerShape(16.dp,16.dp,0.dp,0.dp),
                color = outlineColor(),
                shadowElevation = 1.dp
            ) {
                // Main content in a Row, children centered vertically
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Left side - timer, name, validity and prices
                    Column(
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 4.5.dp)
                            .weight(0.4f),
                        verticalArrangement = Arrangement.spacedBy(4.5.dp, Alignment.CenterVertically)
                    ) {
                        // Without an expiry time, a 20dp empty Box takes the timer's place so the
                        // name, validity and prices stay at the same vertical positions as on
                        // timed packs.
                        if (packData.expiryTime != null) {
                            OttTimer(Modifier.padding(horizontal = 16.dp), packData)
                        } else {
                            Box(modifier = Modifier.height(20.dp)) // Keeps the timer's space
                        }
                        val baseStyle = MaterialTheme.typography.bodyMedium
                        val lightNameColor = colorResource(R.color.text_dark)
                        // In dark theme the name is white, otherwise text_dark. highlightStyle
                        // differs from nameStyle only in colour, using primaryColor for the parts
                        // that highlightSubstring matches against the query.
                        val nameColor = if (isDarkTheme()) colorResource(R.color.white) else lightNameColor
                        val nameStyle = baseStyle.copy(color = nameColor)
                        val highlightStyle = nameStyle.copy(color = primaryColor())
                        Text(
                            text = highlightSubstring(packData.packName, query, highlightStyle, nameStyle),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 4.dp)
                                .fillMaxWidth(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.textSm
                        )

                        // Validity information
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The validity row has weight 1f, so it shares the width equally with
                            // the points row when that is present. Otherwise it takes the full
                            // line width.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val lightTint = colorResource(R.color.shimmer_light)
                                Icon(
                                    painter = painterResource(OTTIcons.iconResId),
                                    contentDescription = stringResource(R.string.ott_icon),
                                    tint = if (isDarkTheme()) colorResource(R.color.text_headline_dark) else lightTint
                                )
                                Text(
                                    text = packData.getValidityText(),
                                    color = rowColor(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.textXs
                                )
                            }
                            // The points value is converted with toInt before display. When the
                            // count converts to 0, the whole points row, icon included, is left
                            // out, and the validity row takes the full width.
                            packData.points?.let { points ->
                                val pointCount = points.toInt()
                                if (pointCount != 0) {
                                    Row(
                                        modifier = Modifier.weight(1f),
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        val lightTint = colorResource(R.color.shimmer_light)
                                        Icon(
                                            painter = painterResource(R.drawable.ic_info),
                                            contentDescription = stringResource(R.string.more_info),
                                            tint = if (isDarkTheme()) colorResource(R.color.text_headline_dark) else lightTint
                                        )
                                        Text(
                                            text = stringResource(R.string.loyalty_points, pointCount),
                                            color = rowColor(),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = MaterialTheme.typography.textXs
                                        )
                                    }
                                }
                            }
                        }

                        // Prices
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The Box is as wide as the old price text because of
                            // IntrinsicSize.Max. The centred Divider therefore draws a horizontal
                            // line across exactly that width, striking through the amount.
                            packData.previousPrice?.let {
                                // Struck-through previous price
                                Box(
                                    modifier = Modifier.width(IntrinsicSize.Max),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = stringResource(R.string.taka_amount, formatNumber(it.toFloat())),
                                        color = rowColor(),
                                        style = MaterialTheme.typography.textXsLight
                                    )
                                    Divider(color = colorResource(R.color.gray_300))
                                }
                            }
                            val offer = packData.offer
                            // A price of exactly 0f shows the free string in hint colour. Any
                            // other price is formatted and placed in loyalty_points when the
                            // offer's provider equals "loyalty", otherwise in taka_amount. For
                            // example, 50f from a loyalty provider uses loyalty_points with
                            // formatNumber(50f). A null price shows no price text at all.
                            packData.currentPrice?.let { price ->
                                val isFree = price == 0f
                                val priceText = if (isFree) {
                                    stringResource(R.string.free)
                                } else {
                                    stringResource(
                                        if (offer?.provider == "loyalty") R.string.loyalty_points else R.string.taka_amount,
                                        formatNumber(price)
                                    )
                                }
                                val priceStyle = MaterialTheme.typography.textXsBold
                                Text(
                                    text = priceText,
                                    modifier = Modifier.wrapContentWidth(),
                                    color = if (isFree) hintColor() else textColor(),
                                    style = priceStyle
                                )
                            }
                            // Cashback appears only when a cashBack value exists and showCashBack
                            // is exactly true. A null flag hides it just like false.
                            packData.cashBack?.let {
                                if (packData.showCashBack == true) {
                                    Text(
                                        text = stringResource(R.string.cashback_amount, formatNumber(it)),
                                        modifier = Modifier.wrapContentWidth(),
                                        color = colorResource(R.color.ott_points_text),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.textXsMedium
                                    )
                                }
                            }
                        }
                    }

                    val offer = packData.offer
                    // The carousel needs both isSelectSubscriptionPack and at least one banner
                    // entry. The ribbon below checks neither and depends only on
                    // freeSubscriptions.
                    if (offer != null && offer.isSelectSubscriptionPack) {
                        val banners = offer.freeSubscriptions?.banners
                        if (!banners.isNullOrEmpty()) {
                            // The banner list is rebuilt, with null entries dropped, only when
                            // packData changes. If every entry is null, images is empty but the
                            // carousel is still composed, because the check above counts nulls.
                            val images = remember(packData) {
                                offer.freeSubscriptions?.banners?.filterNotNull()
                            } ?: emptyList()
                            // When no slider duration is given, 2000 is passed as autoScroll.
                            val duration = offer.freeSubscriptions?.carousalSliderDuration ?: 2000
                            OttCarousel(
                                modifier = Modifier.weight(0.6f).fillMaxHeight(),
                                images = images,
                                autoScroll = duration
                            )
                        }
                    }
                }
            }
            val offer = packData.offer
            // freeSubscriptions and addons are remembered per offer instance, so the icons block
            // below only recomputes when the offer object itself changes.
            val freeSubscriptions = remember(offer) { offer?.freeSubscriptions }
            val addons = remember(offer) { offer?.addons }
            if (freeSubscriptions != null) {
                // The gradient box is 33dp while the ribbon inside it is 32dp. The gradient runs
                // from the badge start colour on the left to transparent on the right.
                Box(
                    modifier = Modifier
                        .height(33.dp)
                        .background(
                            Brush.horizontalGradient(listOf(colorResource(R.color.ott_badge_gradient_start), Color.Transparent))
                        )
                ) {
                    val ribbonHeight = 32.dp
                    // The ribbon's click is debounced but calls the same onItemClick with the same
                    // packData as the surface above.
                    RibbonWithBackground(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(ribbonHeight)
                            .debouncedClickable(onClick = { onItemClick(packData) }),
                        content = {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxHeight()
                                    .wrapContentWidth(),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The tag line, when not blank, is shown before a dashed vertical
                                // separator. The icons fill the remaining width.
                                ShowIfNotBlank(freeSubscriptions.tagLine) { Text(text = it) }
                                DashedDivider(
                                    dashLength = 2.dp,
                                    gapLength = 2.dp,
                                    color = Color.Gray.copy(alpha = 0.5f)
                                )
                                // Icons from subscription items come first, then addon icons. Null
                                // items and null icons are skipped, so the list can be shorter
                                // than items plus addons.
                                val icons = remember(freeSubscriptions, addons) {
                                    val subscriptionIcons = freeSubscriptions.items?.mapNotNull { it?.icon } ?: emptyList()
                                    val addonIcons = addons?.mapNotNull { it.icon } ?: emptyList()
                                    subscriptionIcons + addonIcons
                                }
                                // Holds the icon area's width in pixels. It stays null until
                                // onGloballyPositioned reports the first layout.
                                val iconsWidth = remember { mutableStateOf<Int?>(null) }
                                val density = LocalDensity.current
                                // Number of ribbon-high icons that fit into the measured width
                                val iconCount by remember {
                                    // Converts the measured pixel width to dp and divides by the
                                    // 32dp ribbon height, truncating toward zero. For example,
                                    // 300px at density 2 is 150dp, and 150 / 32 = 4.69, giving 4
                                    // icons. Before measurement the width counts as 0, so no icons
                                    // fit. Because this is derivedStateOf over iconsWidth, only a
                                    // change in the resulting count triggers recomposition.
                                    derivedStateOf {
                                        val width = iconsWidth.value ?: 0
                                        (with(density) { width.toDp() } / ribbonHeight).toInt()
                                    }
                                }
                                // Keying on iconCount recreates this group whenever the fitting
                                // count changes. On the first pass OttIcons gets maxCount 0. The
                                // positioning callback then stores the width, iconCount rises, and
                                // the group is rebuilt with the new limit. The measured slot is
                                // sized by weight(1f) rather than by its contents, so the width
                                // does not change with the count and the loop ends.
                                key(iconCount) {
                                    // Logs the total number of available icons and the number that
                                    // fit, under separate tags, on every composition of this
                                    // group.
                                    logMessage(icons.size, "TOTAL_COUNT")
                                    val iconsModifier = Modifier
                                        .padding(vertical = 4.dp)
                                        .weight(1f)
                                        .onGloballyPositioned { iconsWidth.value = it.size.width }
                                    val visibleCount = iconCount
                                    logMessage(visibleCount, "ICON_COUNT")
                                    OttIcons(
                                        modifier = iconsModifier,
                                        icons = icons,
                                        maxCount = visibleCount
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws a vertical dashed line down the middle of a canvas 4dp wide that fills the parent's
 * height. Dash and gap lengths are converted to pixels with the current density, while the stroke
 * thickness, 1.5dp by default, is converted inside the draw scope. For example, 2dp dashes and
 * gaps at density 3 give 6px on and 6px off.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    dashLength: Dp,
    gapLength: Dp,
    thickness: Dp = 1.5.dp,
    color: Color
) {
    val density = LocalDensity.current
    val dashLengthPx = with(density) { dashLength.toPx() }
    val gapLengthPx = with(density) { gapLength.toPx() }

    Canvas(
        modifier = modifier
            .fillMaxHeight()
            .width(4.dp) // 4 to have horizontal space for the thickness
    ) {
        // Using half the canvas width as x centres the stroke, so a thickness up to the 4dp canvas
        // width stays inside it. A phase of 0 makes the pattern begin with a full dash at the top
        // edge.
        drawLine(
            color = color,
            start = Offset(size.width / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLengthPx, gapLengthPx), 0f)
        )
    }
}
