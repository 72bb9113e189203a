/*
 * Renders one selectable pack card: a header row with a checkbox image, a title, price details and
 * badges, optionally followed by a list of extra add-on and free-subscription items and a
 * total-amount footer. The offer's own addons and free subscriptions pick which detail row the
 * header shows. The separate addOns and freeSubItems parameters drive the item list and whether
 * the footer appears. The list gets a capped height, vertical scrolling and a drawn scrollbar only
 * beyond three items. The footer shows totalLabel followed by baseAmount plus extraAmount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward.CarryForwardBadge
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.DiscountMultiplierBadge
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.SubscriptionImages
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.TagBadge
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemContent
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.ceilToInt
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ShowIfNotBlank

/**
 * fromAmount, toAmount and bannerText are not read here and are only forwarded to whichever detail
 * row is chosen. isAdvanced is a caller flag distinct from offer.isAdvancedPackType(): the flag
 * gates the subscription images and the tag badge, while the offer's method decides icon alignment
 * and the price row.
 */
@Composable
fun RegularPackSelectionItemContent(
    addOns: List<AddOn?>?,
    freeSubItems: List<OfferFreeSubscriptions.FreeSubItem?>?,
    isAdvanced: Boolean,
    offer: Offer,
    hasLoyaltyCategory: Boolean,
    showIcon: Boolean,
    isSelected: Boolean,
    fromAmount: Float?,
    toAmount: Float?,
    bannerText: String?,
    title: String,
    showInfoButton: Boolean,
    onInfoClick: () -> Unit,
    totalLabel: String,
    baseAmount: Float,
    extraAmount: Float?,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The branches are checked in order, so the first match wins. For example, an offer with a
        // pointLabel gets 0 even when it also targets a loyalty category the user has. With no
        // pointLabel, no advanced tag and a target category the user has, the padding is 6. With
        // no target category at all, it is 12.
        val extraBottomPadding =
            if ((isAdvanced && !offer.tag.isNullOrBlank()) || offer.pointLabel != null ||
                (offer.targetLoyaltyCategory != null && !hasLoyaltyCategory)
            ) {
                0
            } else if (offer.targetLoyaltyCategory != null && hasLoyaltyCategory) {
                6
            } else {
                12
            }
        // IntrinsicSize.Min gives the row a bounded height, so the right-hand column's fillMaxHeight
        // stretches to the row's height instead of being unbounded.
        Row(
            modifier = Modifier
                .padding(bottom = extraBottomPadding.dp, start = 16.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is a plain check_box_icon or square drawable chosen from isSelected, with
            // no click handling of its own.
            if (showIcon) {
                // For advanced pack types the box is top-aligned with a 12dp top pad, matching the
                // content column's 12dp top padding so both start on the same line. Otherwise it
                // is centred vertically in the row.
                Image(
                    painter = painterResource(
                        if (isSelected) {
                            R.drawable.check_box_icon
                        } else {
                            R.drawable.square
                        },
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = if (offer.isAdvancedPackType()) 12.dp else 0.dp)
                        .size(24.dp)
                        .align(if (offer.isAdvancedPackType()) Alignment.Top else Alignment.CenterVertically),
                )
            }

            // weight(1f) gives this column all the width left after the optional 24dp icon, the
            // right-hand column and the 24dp gaps between them.
            Column(
                modifier = Modifier.weight(1f).padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                val labelStyle = MaterialTheme.typography.bodyMedium

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Weight plus one-line ellipsis lets a long title shrink instead of pushing
                    // the price row out of the header.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        style = labelStyle,
                        color = hintColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (offer.isAdvancedPackType()) {
                        Row(
                            modifier = Modifier.padding(end = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The unit carries a trailing space when present and is empty when
                            // blank, so it can sit directly before a number without a gap check at
                            // the call site.
                            val unit = if (!offer.price?.unit.isNullOrBlank()) "${offer.price?.unit} " else ""
                            // The regular price is formatned only when present; a null
                            // regularPrice makes let yield null, which is what ShowIfNotBlank
                            // receives.
                            ShowIfNotBlank(
                                offer.price?.regularPrice?.let { formatNumberCompose(it, false) },
                            ) {
                                PrefixContent(prefix = unit)
                            }
                            // The same null-through-let handling applies to totalPrice, whose
                            // block uses LabelContent rather than PrefixContent.
                            ShowIfNotBlank(
                                offer.price?.totalPrice?.let { formatNumberCompose(it, false) },
                            ) {
                                LabelContent(label = unit)
                            }
                        }
                    }
                }

                // This choice looks at offer.addons and offer.freeSubscriptions on the offer
                // itself, not at the addOns and freeSubItems parameters that drive the list
                // further down.
                if (!offer.addons.isNullOrEmpty() ||
                    !offer.freeSubscriptions?.items.isNullOrEmpty()
                ) {
                    CashbackPackDetailRow(
                        offer = offer,
                        hasLoyaltyCategory = hasLoyaltyCategory,
                        isAdvanced = isAdvanced,
                        fromAmount = fromAmount,
                        toAmount = toAmount,
                        bannerText = bannerText,
                    )
                } else {
                    RegularPackDetailRow(
                        offer = offer,
                        hasLoyaltyCategory = hasLoyaltyCategory,
                        isAdvanced = isAdvanced,
                        fromAmount = fromAmount,
                        toAmount = toAmount,
                        bannerText = bannerText,
                    )
                }

                // The !! below holds because a non-empty subscriptions list can only be reached
                // through a non-null advancedPackBenefits. A smart cast cannot carry that through
                // the property chain.
                if (isAdvanced && !offer.advancedPackBenefits?.subscriptions.isNullOrEmpty()) {
                    SubscriptionImages(
                        benefits = offer.advancedPackBenefits!!,
                    )
                }

                // Tag badge (advanced only)
                if (isAdvanced && !offer.tag.isNullOrBlank()) {
                    // The full-width Box gives TagBadge room to align to the top end of the
                    // content column instead of its start.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        TagBadge(modifier = Modifier.align(Alignment.TopEnd), tag = offer.tag)
                    }
                }
            }

            // fillMaxHeight stretches this column to the row height bounded by IntrinsicSize.Min.
            // When there is no top tag, the 12dp spacer keeps the info icon level with the content
            // column's 12dp top padding.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Carry forward / top tag
                if (!offer.topTag.isNullOrBlank()) {
                    CarryForwardBadge(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .align(Alignment.End),
                        text = offer.topTag,
                    )
                } else {
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Info icon
                if (showInfoButton) {
                    // The icon itself is the click target for onInfoClick and has no content
                    // description.
                    Icon(
                        painter = painterResource(R.drawable.info_round),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 1.dp, end = 16.39f.dp)
                            .size(24.49f.dp, 24.dp)
                            .align(Alignment.End)
                            .clickable { onInfoClick() },
                        tint = rowColor(),
                    )
                }
            }
        }

        // Point label badge
        offer.pointLabel?.let { label ->
            DiscountMultiplierBadge(
                modifier = Modifier
                    .align(Alignment.End)
                    .widthIn(max = 130.dp),
                multiplier = label,
                perItem = false,
                pack = offer,
            )
        }
    }

    // This block sits after the card Column closes, so its divider, list and footer are emitted
    // into the caller's layout as siblings of that Column.
    if (!addOns.isNullOrEmpty() || !freeSubItems.isNullOrEmpty()) {
        Spacer(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.dividerColor)),
        )

        // Both sizes pass through intOrZero so a null list contributes nothing. For example, 2
        // add-ons and a null free list give 2.
        val itemCount = addOns?.size.intOrZero() + freeSubItems?.size.intOrZero()

        val scrollState = rememberScrollState()
        // Only lists of four or more items get a capped height, scrolling and the scrollbar.
        val needsScroll = itemCount > 3

        // The cap is 24dp per item plus 16dp between items. For 5 items that is 4 * 16 + 24 * 5 =
        // 184dp. The Int.MAX_VALUE branch is never applied, because the cap is only used when
        // needsScroll is true.
        val maxHeight = if (needsScroll) {
            ((itemCount - 1) * 16 + 24 * itemCount).dp
        } else {
            Int.MAX_VALUE.dp
        }

        Box(modifier = Modifier.fillMaxWidth()) {
            // Scrollable pack list
            Column(
                modifier = Modifier
                    .then(
                        if (needsScroll) {
                            // heightIn comes before verticalScroll so the scroll viewport is
                            // bounded. The 8dp end padding is inside the scrolled content and
                            // leaves a strip for the 4dp track drawn 2dp from the edge.
                            Modifier
                                .heightIn(max = maxHeight)
                                .verticalScroll(scrollState)
                                .padding(end = 8.dp)
                        } else {
                            Modifier
                        },
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The heading is inside the scrolled column, so it scrolls away together with the
                // items.
                Text(
                    text = stringResource(R.string.your_additional_packs),
                    modifier = Modifier.padding(top = 12.dp, start = 16.dp, end = 16.dp),
                    style = MaterialTheme.typography.textMdBold.copy(color = hintColor()),
                )

                // Each add-on's price text is displayUnit, a space, then ceilToInt applied to
                // totalPrice plus tax, with floatOrZero applied to each. For example, totalPrice
                // 100 and tax 15 pass 115f to ceilToInt. A null entry still yields a row with an
                // empty title.
                addOns?.forEach {
                    val packItem = PackItemUIModel(
                        title = it?.name ?: "",
                        icon = it?.icon,
                        validity = it?.validity?.getDisplayValidity(),
                        price = "${it?.price?.displayUnit} ${(it?.price?.totalPrice.floatOrZero() + it?.price?.tax.floatOrZero()).ceilToInt()}",
                        isSelected = true,
                    )
                    // The top padding and the spacer after each item add 32dp per item, on top of
                    // the item content itself.
                    Box(modifier = Modifier.padding(top = 16.dp, end = 24.dp)) {
                        // The remembered no-op lambda keeps the same instance across
                        // recompositions, so this argument does not change between renders.
                        PackItemContent(
                            false,
                            true,
                            false,
                            true,
                            remember { { _ -> } },
                            true,
                            true,
                            packItem,
                            null,
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }

                // Free subscription rows use the free string resource as their price, so they
                // carry no amount and are not part of the footer total.
                freeSubItems?.forEach { freeItem ->
                    val packItem = PackItemUIModel(
                        title = freeItem?.title ?: "",
                        icon = freeItem?.icon,
                        validity = freeItem?.validity?.getDisplayValidity(),
                        price = stringResource(R.string.free),
                        isSelected = true,
                    )
                    Box(modifier = Modifier.padding(top = 16.dp, end = 24.dp)) {
                        PackItemContent(
                            false,
                            true,
                            false,
                            true,
                            remember { { _ -> } },
                            true,
                            true,
                            packItem,
                            null,
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }

            // Scrollbar track + thumb
            if (needsScroll && scrollState.maxValue > 0) {
                // The maxValue > 0 guard above rules out division by zero and keeps the fraction
                // between 0 and 1. For example, value 50 with maxValue 200 gives 0.25.
                val scrollFraction =
                    scrollState.value.toFloat() / scrollState.maxValue.toFloat()
                // The track is a fixed 100dp tall and 4dp wide at the top end of the list,
                // whatever the list's actual height.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 2.dp)
                        .width(4.dp)
                        .height(100.dp),
                ) {
                    // Thumb
                    val thumbHeight =
                        60.dp
                    // The thumb is 60dp tall, so it can travel 100 * 0.4 = 40dp and its bottom
                    // reaches exactly 100dp at the end. A fraction of 0.25 offsets it by 10dp.
                    val thumbY = 100f * 0.4f * scrollFraction
                    // Only the thumb is painted (half-transparent black with rounded corners); the
                    // track Box has no background.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .width(4.dp)
                            .height(thumbHeight)
                            .offset(y = thumbY.dp)
                            .background(
                                Color(0x80000000),
                                RoundedCornerShape(2.dp),
                            ),
                    )
                }
            }
        }

        // Total amount footer
        Spacer(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.dividerColor)),
        )
        // The footer appears only together with the item list, since it sits inside the same
        // add-ons or free-items condition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 24.dp,
                    bottom = 12.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.total_amount),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color(0xFF697586),
                ),
            )
            // The amount is formatted from baseAmount plus extraAmount, with floatOrZero applied
            // to the extra amount. For example, base 100 with a null extra formats 100. totalLabel
            // and a space come first.
            Text(
                text = buildString {
                    append(totalLabel)
                    append(" ")
                    append(
                        formatNumberCompose(
                            extraAmount.floatOrZero() + baseAmount,
                            false,
                        ),
                    )
                },
                style = textSmBold(
                    MaterialTheme.typography,
                ).copy(color = Color(0xFF697586)),
            )
        }
    }
}
