/*
 * Renders a selectable pack card for an Offer. packSelectionItem derives the price pair and the
 * offer label, then RegularPackSelectionItem lays out the selection icon, title, detail row and
 * optional badges. The detail row is CashbackPackDetailRow when hasAddons is true and
 * RegularPackDetailRow otherwise. Both show validity, person count, prices and label, but the
 * cashback variant pushes the prices to the right edge. Advanced pack offers show their prices
 * beside the title and show rate cutter text in place of the price pair. The top tag appears above
 * the row for add-on offers and at the row's end otherwise.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.colorResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.offerItem.EliteOfferItem
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward.CarryForwardBadge
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.components.CustomStrikeThroughOverlay
import com.evnorex.robi_airtel_super_app.ui.components.packdetails.DiscountMultiplierBadge
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.FilledTag
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.RateCutterText
import com.evnorex.robi_airtel_super_app.ui.theme.textLgKhand
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ShowIfNotBlank
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

/**
 * Zero prices count as missing in both derivations below. With offerPrice 79 and regularPrice 99,
 * the card shows 99 struck through and then 79. With offerPrice 0 and regularPrice 99, it shows 99
 * alone. With both at 0, neither price is shown.
 */
@Composable
fun packSelectionItem(
    modifier: Modifier = Modifier,
    offer: Offer,
    isSelected: Boolean = true,
    isEnabled: Boolean = true,
    paymentOption: PaymentOption? = null,
    onClick: () -> Unit = {},
    defaultElevation: Float,
) {
    // Price to show: the offer price when set, otherwise the regular price
    val offerPriceValue = offer.price?.offerPrice?.takeIf { it != 0f }
        ?: offer.price?.regularPrice?.takeIf { it != 0f }
    // The regular price is only shown struck through when a separate offer price exists
    val regularPriceValue =
        if (offer.price?.offerPrice?.takeIf { it != 0f } != null) offer.price?.regularPrice?.takeIf { it != 0f } else null
    // The label becomes the free string whenever totalPrice is null or 0, whatever the other
    // prices are. Otherwise offer.offerText is used as is, so it can still be null, and then
    // neither detail row draws a label.
    val offerText = if (offer.price?.totalPrice != null && offer.price?.totalPrice != 0f) {
        offer.offerText
    } else {
        stringResource(R.string.free)
    }
    val isAdvancedPack = remember(offer) { offer.isAdvancedPackType }
    // A null title renders as an empty single-line text rather than removing the title row.
    val title = offer.title.orEmpty()

    RegularPackSelectionItem(
        onClick = onClick,
        modifier = modifier,
        offer = offer,
        isSelected = isSelected,
        isEnabled = isEnabled,
        title = title,
        regularPrice = regularPriceValue,
        offerPrice = offerPriceValue,
        offerText = offerText,
        defaultElevation = defaultElevation,
    )
}


/**
 * Draws the card. The price and label arguments are those packSelectionItem derived, while the
 * advanced pack prices beside the title come straight from offer.price. The whole card calls
 * onClick when tapped; isEnabled only chooses the selection icon and is not passed to Card.
 */
@Composable
fun RegularPackSelectionItem(
    onClick: () -> Unit,
    modifier: Modifier,
    offer: Offer,
    isSelected: Boolean,
    isEnabled: Boolean,
    title: String,
    regularPrice: Float?,
    offerPrice: Float?,
    offerText: String?,
    defaultElevation: Float,
) {

    val defaultColors = CardDefaults.cardColors()
    // The container colour is chosen per theme and applied through a copy of the default card
    // colours, so the other default colours stay unchanged.
    val bg = if (isDarkTheme()) Color(0xFF121212) else Color(0xFFF8FAFC)

    // The shadow modifier is the project's own extension from ui_utils; pickByTheme feeds it a
    // translucent colour in one theme and Color.Transparent in the other.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .shadow(pickByTheme(Color(0x1AB4B4B4), Color.Transparent)),
        colors = defaultColors.copy(containerColor = bg),
        shape = RoundedCornerShape(15.dp),
    ) {
        Column(horizontalAlignment = Alignment.Start) {

            // Top badge
            if (offer.hasAddons()) {
                // For add-on offers the top tag is pinned to the card's right edge above the row.
                // Without a tag, a 12dp spacer keeps the same gap, and this is why the detail
                // column below drops its own 12dp top padding for these offers.
                Column(Modifier.align(Alignment.End)) {
                    if (!offer.topTag.isNullOrBlank()) {
                        CarryForwardBadge(
                            modifier = Modifier.align(Alignment.End),
                            text = offer.topTag
                        )
                    } else {
                        Spacer(Modifier.height(12.dp))
                    }
                }
            }
            // The bottom padding is 12dp only when the offer has no drawn tag, no point label and
            // no loyalty category. A tag counts only for advanced packs, because only they draw
            // it. For example, an advanced pack with a non-blank tag gets 0dp.
            val bottomPadding = if ((!offer.isAdvancedPackType || offer.tag.isNullOrBlank()) &&
                offer.pointLabel == null && offer.targetLoyaltyCategory == null
            ) 12.dp else 0.dp
            // IntrinsicSize.Min gives the row a finite height equal to its children's largest
            // minimum intrinsic height, which the fillMaxHeight badge column inside it relies on.
            // spacedBy puts 24dp between the icon, the detail column and the badge column.
            Row(
                modifier = Modifier
                    .padding(bottom = bottomPadding)
                    .padding(start = 16.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The status icon is drawn only for selected items; isEnabled picks between the
                // current-pack and offer drawables.
                if (isSelected) {
                    val painter = if (isEnabled) {
                        painterResource(R.drawable.ic_pack_item_current)
                    } else {
                        painterResource(R.drawable.ic_pack_item_offer)
                    }
                    // Advanced packs align the icon to the top of the row, level with the title
                    // and prices. The extra 12dp top padding applies only when no add-on badge
                    // above already supplies that gap.
                    val topPadding = if (offer.isAdvancedPackType && !offer.hasAddons()) 12.dp else 0.dp
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = topPadding)
                            .size(24.dp)
                            .align(if (offer.isAdvancedPackType) Alignment.Top else Alignment.CenterVertically)
                    )
                }


                // Takes all the width left after the icon and the badge column. Its 12dp top
                // padding matches the 12dp badge or spacer that add-on offers draw above the row.
                Column(
                    modifier = Modifier
                        .padding(top = if (!offer.hasAddons()) 12.dp else 0.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Row(Modifier.fillMaxWidth()) {
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            color = primaryColor(),
                            style = MaterialTheme.typography.textLgKhand,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Advanced pack prices read offer.price directly rather than the
                        // regularPrice and offerPrice arguments, and the regular price is drawn
                        // struck through before the total.
                        if (offer.isAdvancedPackType) {
                            Row(
                                modifier = Modifier.padding(end = 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // A null or blank unit gives no prefix; otherwise one space is
                                // appended, so a unit "Tk" with a total of 99 renders as "Tk "
                                // followed by the formatted 99.
                                val unit = offer.price?.unit?.takeIf { it.isNotBlank() }?.plus(" ") ?: ""
                                val formattedRegularPrice = offer.price?.regularPrice?.formatNumberCompose()
                                ShowIfNotBlank(formattedRegularPrice) { regularPrice ->
                                    CustomStrikeThroughOverlay {
                                        Text(
                                            text = unit + regularPrice,
                                            color = hintColor(),
                                            style = MaterialTheme.typography.textXlBold,
                                        )
                                    }
                                }
                                val formattedPrice = offer.price?.totalPrice?.formatNumberCompose()
                                ShowIfNotBlank(formattedPrice) { totalPrice ->
                                    Text(
                                        text = unit + totalPrice,
                                        color = primaryColor(),
                                        style = MaterialTheme.typography.textXlBold,
                                    )
                                }
                            }
                        }
                    }

                    // Add-on offers get the cashback layout, which pushes the prices to the row's
                    // right end.
                    if (offer.hasAddons()) {
                        CashbackPackDetailRow(offer, regularPrice, offerPrice, offerText)
                    } else {
                        RegularPackDetailRow(offer, regularPrice, offerPrice, offerText)
                    }

                    // The tag appears only for advanced packs, right-aligned below the detail row;
                    // this matches the tag check in bottomPadding above.
                    if (offer.isAdvancedPackType && !offer.tag.isNullOrBlank()) {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            FilledTag(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                text = offer.tag,
                            )
                        }
                    }
                }

                // Bottom badge
                if (!offer.hasAddons()) {
                    // Without add-ons, the top tag moves to the end of the row, and fillMaxHeight
                    // stretches its column over the row's intrinsic height. Add-on offers already
                    // drew the tag above, so they get only a 12dp spacer here.
                    Column(Modifier.fillMaxHeight()) {
                        if (!offer.topTag.isNullOrBlank()) {
                            CarryForwardBadge(
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .align(Alignment.End),
                                text = offer.topTag
                            )
                        } else {
                            Spacer(Modifier.height(12.dp))
                        }
                    }
                } else {
                    Spacer(Modifier.height(12.dp))
                }
            }

            // The point label badge is drawn below the row at the card's right edge, capped at
            // 130dp wide. Its presence is also one of the conditions that removes the row's bottom
            // padding.
            if (offer.pointLabel != null) {
                DiscountMultiplierBadge(
                    modifier = Modifier
                        .align(Alignment.End)
                        .widthIn(max = 130.dp),
                    text = offer.pointLabel,
                    false,
                    offer
                )
            }
        }
    }
}

/** True when the offer has add-ons or free subscriptions. */
@Composable
fun Offer.hasAddons(): Boolean {
    // A null addons list or a null freeSubscriptions counts as empty, because the safe call yields
    // null and isNullOrEmpty treats null as empty.
    return !addons.isNullOrEmpty() || !freeSubscriptions?.items.isNullOrEmpty()
}


/**
 * Detail row for offers without add-ons. It lays out, left to right, the validity, the person
 * count, the price pair or rate cutter, the offer label, and an optional loyalty item pushed to
 * the far end.
 */
@Composable
fun RegularPackDetailRow(
    offer: Offer,
    regularPrice: Float?,
    offerPrice: Float?,
    offerText: String?,
) {
    val advancePackBenefitRateCutterText = offer.advancedPackBenefits?.rateCutter ?: ""

    // Only the exact lowercase value "usd" selects the dollar sign; any other unit, including null
    // or "USD", gives the taka sign.
    val unit = if (offer.price?.unit == "usd") "$" else "৳"

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        offer.validity?.let {
            // The whole block is skipped when offer.validity is null. A validity of -1 shows the
            // lifetime string. A null number shows 0, and a null unit falls back to the day
            // string, so validity 30 with no unit reads as the localized 30, a space and the day
            // string.
            val validityText: String = when (val validity = offer.validity?.validity) {
                -1 -> stringResource(R.string.life_time)
                else -> {
                    (validity ?: 0).toString().localizeComposable().let {
                        "$it " + (offer.validity?.validityUnit ?: stringResource(R.string.day))
                    }
                }
            }

            IconText(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 16.dp),
                text = validityText,
                textColor = hintColor(),
                textStyle = when (offer.isAdvancedPackType) {
                    true -> MaterialTheme.typography.textXsMedium
                    false -> MaterialTheme.typography.textSmLight
                },
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                iconRes = R.drawable.ic_clock,
                iconTint = hintColor(),
                iconSpacing = 4.dp,
                softWrap = true,
                position = ImagePosition.PREFIX
            )
        }

        offer.applicablePersons?.let {
            // The person count goes through toInt and localizeString before it fills the
            // applicable_person format string.
            val text = stringResource(R.string.applicable_person, it.toInt().localizeString())

            IconText(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 16.dp),
                text = text,
                textColor = hintColor(),
                textStyle = MaterialTheme.typography.textSmBold,
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                iconRes = R.drawable.ic_personal,
                iconTint = hintColor(),
                iconSpacing = 4.dp,
                softWrap = true,
                position = ImagePosition.PREFIX
            )
        }

        // Non-advanced packs show the struck regular price, followed by an 8dp gap, only when
        // packSelectionItem kept it; then they show the offer price. The USD flag reaches
        // formatNumberCompose only for the offer price. Advanced packs show RateCutterText
        // instead, and only when rateCutter is non-blank.
        if (!offer.isAdvancedPackType) {
            regularPrice?.let {
                CustomStrikeThroughOverlay {
                    Text(
                        text = unit + " " + it.formatNumberCompose(),
                        color = hintColor(),
                        style = MaterialTheme.typography.textXsMedium,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }

            offerPrice?.let {
                Text(
                    text = unit + " " + it.formatNumberCompose(offer.price?.unit == "usd"),
                    color = primaryColor(),
                    style = MaterialTheme.typography.textMdMedium
                )
            }
        } else if (advancePackBenefitRateCutterText.isNotBlank()) {
            RateCutterText(benefits = offer.advancedPackBenefits)
        }

        // The label is drawn whenever it is non-null, including the free string set by
        // packSelectionItem.
        offerText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(R.color.brand_color),
                style = MaterialTheme.typography.textTinyBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The weighted spacer takes all the remaining width, pushing the loyalty item to the row's
        // end; the 8dp spacer inside the column shifts it downward.
        if (offer.targetLoyaltyCategory != null) {
            Spacer(modifier = Modifier.weight(1f))
            Column {
                Spacer(Modifier.height(8.dp))
                EliteOfferItem()
            }
        }
    }
}

/**
 * Shows the same content as RegularPackDetailRow with 8dp gaps instead of 16dp. The label comes
 * right after the person count, and a weighted spacer pushes the prices or rate cutter to the
 * right.
 */
@Composable
fun CashbackPackDetailRow(
    offer: Offer,
    regularPrice: Float?,
    offerPrice: Float?,
    offerText: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        offer.validity?.let {
            val validityText: String = when (val validity = offer.validity?.validity) {
                -1 -> stringResource(R.string.life_time)
                else -> {
                    (validity ?: 0).toString().localizeComposable().let {
                        "$it " + (offer.validity?.validityUnit ?: stringResource(R.string.day))
                    }
                }
            }

            IconText(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 8.dp),
                text = validityText,
                textColor = hintColor(),
                textStyle = when (offer.isAdvancedPackType) {
                    true -> MaterialTheme.typography.textXsMedium
                    false -> MaterialTheme.typography.textSmLight
                },
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                iconRes = R.drawable.ic_clock,
                iconTint = hintColor(),
                iconSpacing = 4.dp,
                softWrap = true,
                position = ImagePosition.PREFIX
            )
        }

        offer.applicablePersons?.let {
            val text = stringResource(R.string.applicable_person, it.toInt().localizeString())

            IconText(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 8.dp),
                text = text,
                textColor = hintColor(),
                textStyle = MaterialTheme.typography.textSmBold,
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                iconRes = R.drawable.ic_personal,
                iconTint = hintColor(),
                iconSpacing = 4.dp,
                softWrap = true,
                position = ImagePosition.PREFIX
            )
        }

        offerText?.let {
            Text(
                text = it,
                color = colorResource(R.color.brand_color),
                style = MaterialTheme.typography.textTinyBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }


        // Absorbs the free width so that the price block lines up at the row's right edge when no
        // loyalty item follows.
        Spacer(Modifier.weight(1f))

        if (!offer.isAdvancedPackType) {
            val unit = if (offer.price?.unit == "usd") "$" else "৳"

            regularPrice?.let {
                CustomStrikeThroughOverlay {
                    Text(
                        text = unit + " " + it.formatNumberCompose(),
                        color = hintColor(),
                        style = MaterialTheme.typography.textXsMedium,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }

            offerPrice?.let {
                Text(
                    text = unit + " " + it.formatNumberCompose(offer.price?.unit == "usd"),
                    color = primaryColor(),
                    style = MaterialTheme.typography.textMdMedium
                )
            }
        } else {
            // Advanced packs skip the price pair because their prices already sit beside the title
            // in RegularPackSelectionItem.
            val advancePackBenefitRateCutterText = offer.advancedPackBenefits?.rateCutter ?: ""

            if (advancePackBenefitRateCutterText.isNotBlank()) {
                RateCutterText(benefits = offer.advancedPackBenefits)
            }
        }


        if (offer.targetLoyaltyCategory != null) {
            // With a loyalty category the row holds two weight(1f) spacers, so Row splits the free
            // width equally between them. The price block then sits between two equal gaps, and
            // the loyalty item ends up at the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Column {
                Spacer(Modifier.height(8.dp))
                EliteOfferItem()
            }
        }
    }
}
