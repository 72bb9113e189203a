/*
 * Draws a single offer card for a pack list, plus a shimmering skeleton of the same shape for use
 * while data loads. PackCard stacks an optional top badge, a subtitle row and a bottom row, and
 * hands the same PackData to every piece below it. The subtitle row shows the pack name with the
 * search query highlighted, then either a live countdown or a deal tag. The bottom row shows
 * validity, optional reward points, the struck-through old price, the current price and an
 * optional cashback label. The only state is the countdown kept inside RemainingTimeText;
 * everything else is recomputed from PackData on each recomposition.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward.CarryForwardBadge
import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.highlightColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textTertiary
import com.evnorex.robi_airtel_super_app.ui.features.global_search.components.highlightSubstring
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
public fun renderLimitedTag(data: PackData) {
    val cashBack = data.cashBack
    // showCashBack is nullable, so the label needs both a cashback value and showCashBack exactly
    // true; null or false hides it.
    if (cashBack != null && data.showCashBack == true) {
        Text(
            stringResource(R.string.cash_back_bonus, formatNumber(cashBack)),
            Modifier.wrapContentWidth(),
            color = colorResource(R.color.cashback_text),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.textTinyMedium
        )
    }
}

@Composable
public fun PackCardRow(data: PackData) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PackValidityRow(data)
        Spacer(Modifier.width(16.dp))
        val rewardPoints = data.points
        // Points of null or zero draw nothing. For example, points = 250 shows the label, while
        // points = 0 leaves only the spacer.
        if (rewardPoints != null && rewardPoints != 0) {
            PackAmountLabel(rewardPoints)
        }
        // The weighted spacer takes all leftover width, which pushes the footer and stopwatch icon
        // to the row's end.
        Spacer(Modifier.weight(1.0f))
        PackFooter(data)
        PackIcon()
    }
}

@Composable
public fun PackIcon() {
    Icon(
        painterResource(R.drawable.ic_stopwatch_play),
        null,
        Modifier.size(16.dp),
        primaryColor()
    )
}

@Composable
public fun PackValidityRow(data: PackData) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_validity),
            stringResource(R.string.validity),
            tint = rowColor()
        )
        Text(
            data.getValidityText(),
            color = rowColor(),
            style = MaterialTheme.typography.textSmBold
        )
    }
}

@Composable
public fun PackBadgeIcon(data: PackData) {
    // Renders the same gift icon whether or not the pack is a last purchase.
    val isLastPurchase = data.offer?.lastPurchase == true
    Icon(
        painterResource(R.drawable.ic_gift),
        null,
        Modifier.size(12.dp),
        colorResource(R.color.tag_text)
    )
}

@Composable
public fun PackPriceText(data: PackData) {
    val price = data.currentPrice
    // A price of exactly 0 counts as free and also switches the text colour to the tertiary colour
    // below.
    val isFree = price == 0.0f
    val priceText = if (isFree) {
        stringResource(R.string.free)
    } else if (price == null) {
        ""
    } else {
        val offer = data.offer
        // Loyalty offers use the loyalty_price string. Any other provider gets the offer's display
        // unit, or the fallback currency symbol when no unit is set, followed by the formatted
        // price.
        if (offer?.provider == "loyalty") {
            stringResource(R.string.loyalty_price, formatNumber(price))
        } else {
            "${offer?.price?.displayUnit ?: "৳"} ${formatNumber(price)}"
        }
    }
    if (priceText.length > 0) {
        Text(
            priceText,
            Modifier.wrapContentWidth(),
            color = if (isFree) textTertiary() else primaryColor(),
            style = MaterialTheme.typography.textMdBold
        )
    }
}

@Composable
public fun PackSubtitleRow(data: PackData, hideTimer: Boolean, query: String) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the name fill and ellipsize within the space left after the trailing
        // timer or tag has been measured.
        HighlightedText(data, Modifier.weight(1.0f).padding(end = 10.dp), query)
        val expiry = data.getTimeUntilExpiry()
        // The countdown appears only when timers are allowed, an expiry time exists and the offer
        // is not marked as a last purchase; in every other case the deal tag is tried instead.
        if (!hideTimer && expiry != null && data.offer?.lastPurchase != true) {
            RemainingTimeRow(data)
        } else {
            PackDetailTag(data)
        }
    }
}

@Composable
public fun HighlightedText(data: PackData, modifier: Modifier, query: String) {
    val baseStyle = MaterialTheme.typography.textMd.copy(color = primaryColor())
    Text(
        highlightSubstring(
            data.packName,
            query,
            MaterialTheme.typography.textMdMedium.copy(color = highlightColor()),
            baseStyle
        ),
        modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
public fun PackDetailTag(data: PackData) {
    val isLastPurchase = data.offer?.lastPurchase == true
    val deal = data.deal
    // With no deal text and no last-purchase flag, nothing is drawn, so the row's trailing side
    // stays empty.
    if (deal.isNullOrEmpty() && !isLastPurchase) {
        return
    }
    Row(
        Modifier.background(colorResource(R.color.tag_background), RoundedCornerShape(4.dp))
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PackBadgeIcon(data)
        Spacer(Modifier.width(4.dp))
        PackSubtitle(data)
    }
}

@Composable
public fun PackSubtitle(data: PackData) {
    // Last purchase takes precedence over the deal text, matching the condition PackDetailTag uses
    // to decide whether to show the tag at all.
    val isLastPurchase = data.offer?.lastPurchase == true
    Text(
        (if (isLastPurchase) {
            stringResource(R.string.last_purchase)
        } else {
            data.deal ?: ""
        }),
        color = colorResource(R.color.tag_text),
        style = MaterialTheme.typography.textXs
    )
}

@Composable
public fun PackCard(
    modifier: Modifier = Modifier,
    query: String = "",
    packData: PackData,
    hideTimer: Boolean = false,
    fullWidth: Boolean = false,
    onClick: (PackData) -> Unit
) {
    // For example, a 400 dp wide screen gives a full-width card of 340 dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    Column(
        (if (fullWidth) modifier.width((screenWidthDp * 0.85f).dp) else modifier)
            .background(cardColor(), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp)
            .clickable { onClick(packData) }
    ) {
        val topTag = packData.offer?.topTag
        // A blank or null top tag is replaced by a 10 dp spacer, so the subtitle row starts below
        // the card's top edge either way.
        if (!topTag.isNullOrBlank()) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                CarryForwardBadge(text = topTag)
            }
        } else {
            Spacer(Modifier.height(10.dp))
        }
        PackSubtitleRow(packData, hideTimer, query)
        Spacer(Modifier.height(8.dp))
        PackCardRow(packData)
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
public fun PackCardPlaceholder(modifier: Modifier) {
    // The shimmer wraps the whole skeleton. The boxes roughly follow the real card's layout: a
    // title bar and tag on top, a divider, then a validity bar on the left and a price bar with a
    // clock icon on the right.
    Column(modifier.rasaShimmer()) {
        Column(
            Modifier.background(cardColor(), RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier.size(100.dp, 18.dp)
                        .width(100.dp)
                        .background(colorResource(R.color.placeholder_primary), RoundedCornerShape(8.dp))
                )
                Box(
                    Modifier.size(60.dp, 14.dp)
                        .background(colorResource(R.color.placeholder_secondary), RoundedCornerShape(8.dp))
                )
            }
            Divider(
                Modifier.padding(vertical = 8.dp),
                color = colorResource(R.color.divider)
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Box(
                        Modifier.size(70.dp, 14.dp)
                            .background(colorResource(R.color.placeholder_secondary), RoundedCornerShape(8.dp))
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier.size(50.dp, 14.dp)
                                .background(colorResource(R.color.placeholder_primary), RoundedCornerShape(8.dp))
                        )
                        Icon(
                            painterResource(R.drawable.ic_stopwatch_play),
                            "clock stopwatch",
                            Modifier.size(24.dp),
                            colorResource(R.color.placeholder_icon)
                        )
                    }
                }
            }
        }
    }
}

@Composable
public fun PackAmountLabel(amount: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_active_group),
            stringResource(R.string.active_group),
            tint = rowColor()
        )
        Text(
            stringResource(R.string.loyalty_price, amount.formatNumber().localizeString()),
            color = rowColor(),
            style = MaterialTheme.typography.textSmBold
        )
    }
}

@Composable
public fun PackFooter(data: PackData) {
    // Footer items are spaced wider when there is no cashback label.
    val spacing = if (data.cashBack == null) 16.dp else 8.dp
    Row(
        Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PackTitle(data)
        PackPriceText(data)
        renderLimitedTag(data)
    }
}

// Previous price, struck through by a divider drawn across the text
@Composable
public fun PackTitle(data: PackData) {
    // An empty formatted previous price skips the whole box, so no stray divider line is drawn.
    if (data.formatPreviousPrice().length > 0) {
        // IntrinsicSize.Max makes the box exactly as wide as the text, so the centred divider
        // spans only the price.
        Box(Modifier.width(IntrinsicSize.Max), contentAlignment = Alignment.Center) {
            Text(
                data.formatPreviousPrice(),
                Modifier.wrapContentWidth(),
                color = rowColor(),
                style = MaterialTheme.typography.textSm
            )
            Divider(color = colorResource(R.color.text_hint))
        }
    }
}

@Composable
public fun RemainingTimeRow(packData: PackData) {
    Row(
        Modifier.wrapContentWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ExpiryIcon()
        Spacer(Modifier.width(4.dp))
        RemainingTimeText(packData)
    }
}

@Composable
public fun RemainingTimeText(packData: PackData) {
    val time = packData.getTimeUntilExpiry()
    // The initial value is taken once; a missing expiry starts at 0, so the effect does nothing
    // and 0 hours, 0 minutes and 0 seconds are shown.
    var currentTime by remember { mutableLongStateOf(time ?: 0L) }
    // Counts the remaining time down once per second until it reaches zero
    LaunchedEffect(currentTime) {
        // Each decrement changes currentTime, the effect's key, so the running effect is cancelled
        // and a new one starts, waiting another second. A start value that is not a whole number
        // of seconds can step below zero on the last tick, which ends the loop.
        while (currentTime > 0L) {
            delay(1000L)
            currentTime -= 1000
        }
    }

    // Splits the remaining milliseconds into whole hours, minutes and seconds, discarding the
    // sub-second part. For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds.
    val (hours, minutes, seconds) = currentTime.toDuration(DurationUnit.MILLISECONDS)
        .toComponents { hours, minutes, seconds, _ -> Triple(hours.toInt(), minutes, seconds) }
    // Each component is formatted and localized separately before being placed into the expires-in
    // format string.
    val content = stringResource(
        R.string.expires_in_format,
        hours.formatNumber().localizeString(),
        minutes.formatNumber().localizeString(),
        seconds.formatNumber().localizeString()
    )
    Text(
        content,
        color = colorResource(R.color.text_hint),
        style = MaterialTheme.typography.textLgBold
    )
}

@Composable
public fun ExpiryIcon() {
    Icon(
        painterResource(R.drawable.ic_alarm_clock),
        null,
        Modifier.size(12.dp),
        colorResource(R.color.text_hint)
    )
}
