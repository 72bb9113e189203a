/*
 * Builds the Compose card for choosing a pack, plus the detail rows and a loading placeholder that
 * go with it. PackSelectionItem works out the shown price, regular price, subtitle and title from
 * the Offer and the payment option. It then passes them to RegularPackSelectionItem, which wraps
 * RegularPackSelectionItemLambda in a clickable, shadowed Card. CashbackPackDetailRow and
 * RegularPackDetailRow lay out validity, person count, prices or rate cutter, subtitle and loyalty
 * badge in one row. They differ mainly in spacing, alignment and where the subtitle sits.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.offerItem.EliteOfferItem
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.components.FilledBox
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.RateCutterText
import com.evnorex.robi_airtel_super_app.ui.theme.captionStyle
import com.evnorex.robi_airtel_super_app.ui.theme.labelStyle
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.priceStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * The subtitle sits right after validity and persons, and a weighted spacer then pushes the prices
 * to the trailing edge. When the loyalty badge also shows, a second weight(1f) spacer splits the
 * free space evenly with the first, so the prices end up mid-row rather than at the edge.
 */
@Composable
fun CashbackPackDetailRow(
    offer: Offer,
    isLoyaltyHidden: Boolean,
    isAdvanced: Boolean,
    cashback: Float?,
    price: Float?,
    subtitle: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A validity of -1 shows the unlimited string. A null number shows as "0", and a null unit
        // falls back to the day string. For example, validity 30 with unit "Days" gives the
        // localized "30" followed by " Days".
        offer.validity?.let { validity ->
            val validityText =
                if (validity.validity == -1) stringResource(R.string.unlimited)
                else localizeComposable("${validity.validity ?: 0}") + " " + (validity.validityUnit
                    ?: stringResource(R.string.day))

            IconText(
                modifier = Modifier.wrapContentWidth().padding(end = 8.dp),
                iconRes = R.drawable.clock,
                iconTint = rowColor(),
                text = validityText,
                textColor = rowColor(),
                textStyle = if (isAdvanced) MaterialTheme.typography.textXsMedium else MaterialTheme.typography.textSmLight,
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                position = ImagePosition.PREFIX,
                iconSpacing = 4.dp,
            )
        }

        // The person count goes through toInt() before formatNumber, so the string resource gets
        // an already formatted whole number.
        offer.applicablePersons?.let { persons ->
            val personsText = stringResource(
                R.string.for_x_persons,
                persons.toInt().formatNumber()
            )

            IconText(
                modifier = Modifier.wrapContentWidth().padding(end = 8.dp),
                iconRes = R.drawable.ic_user_simple,
                iconTint = rowColor(),
                text = personsText,
                textColor = rowColor(),
                textStyle = MaterialTheme.typography.labelStyle(),
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                position = ImagePosition.PREFIX,
                iconSpacing = 4.dp,
            )
        }

        subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = colorResource(R.color.danger_500),
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.captionStyle(),
            )
        }

        // Takes all leftover width, so everything after it is pushed toward the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        if (!isAdvanced) {
            // Only an exact lowercase "usd" unit gives "$". Any other unit, including a null price
            // or unit, gives the taka sign. The same comparison tells formatNumberCompose whether
            // to format as USD.
            val currency = if (offer.price?.unit == "usd") "$" else "৳"
            // A null cashback skips both the box and its 8dp gap, so the price does not get a
            // stray leading space.
            cashback?.let {
                FilledBox(color = Color.Transparent) {
                    with(CashbackPackDetailRowLambda(currency, it)) { invoke() }
                }
                Spacer(modifier = Modifier.width(8.dp))
            }

            price?.let {
                Text(
                    text = "$currency ${it.formatNumberCompose(offer.price?.unit == "usd")}",
                    color = hintColor(),
                    style = MaterialTheme.typography.priceStyle(),
                )
            }
        } else {
            // Advanced packs show no prices at all. RateCutterText appears only when rateCutter is
            // non-null and not blank, and it receives the whole benefits object rather than the
            // checked string.
            offer.advancedPackBenefits?.rateCutter?.takeIf { it.isNotBlank() }?.let {
                RateCutterText(benefits = offer.advancedPackBenefits)
            }
        }

        // The badge appears only when the offer has a target loyalty category and the caller has
        // not hidden loyalty.
        offer.targetLoyaltyCategory?.let { targetCategory ->
            if (!isLoyaltyHidden) {
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    Spacer(modifier = Modifier.height(8.dp))
                    EliteOfferItem()
                }
            }
        }
    }
}

/**
 * The discount price goes into the price slot and the regular price into the cashback slot. This
 * function's own cashback argument goes on as amount, which becomes the loan fraction of the card
 * body. When subscriptions is not passed, it defaults to the offer's free subscription items.
 */
@Composable
fun PackSelectionItem(
    modifier: Modifier = Modifier,
    offer: Offer,
    isSelected: Boolean,
    isEnabled: Boolean = false,
    isHighlighted: Boolean = true,
    isLoading: Boolean,
    paymentOption: PaymentOption? = null,
    onClick: () -> Unit,
    onSelect: (() -> Unit)? = null,
    subscriptions: List<OfferFreeSubscriptions.FreeSubItem?>? = offer.freeSubscriptions?.items,
    addons: List<AddOn>,
    onInfoClick: (() -> Unit)? = null,
    isExpanded: Boolean,
    cashback: Float,
    loanDetails: LoanDetails?,
    onQuantityChange: (Float) -> Unit = {},
    onOptionChange: (Float) -> Unit = {},
    minPrice: Float? = null,
    showDetails: Boolean = false,
) {
    // Uses offerPrice unless it is null or 0, and otherwise regularPrice unless that is 0. For
    // example, offer 40 and regular 50 gives 40, offer 0 and regular 50 gives 50, and both 0 or
    // null gives null.
    val discountPrice =  offer.price?.offerPrice.takeIf { it != 0f } ?: offer.price?.regularPrice.takeIf { it != 0f }

    // The regular price is kept only when a non-zero offer price exists, so it is shown next to
    // the discounted one. With offer 40 and regular 50 this is 50. With offerPrice 0 it is null,
    // so the regular price is not drawn twice.
    val regularPrice = if (offer.price?.offerPrice != null && offer.price?.offerPrice != 0f) {
        offer.price?.regularPrice
    } else {
        null
    }

    // A null or zero totalPrice replaces the subtitle with the "none" string. Otherwise
    // offer.offerText is used as is, and that can still be null.
    val offerText = if (offer.price?.totalPrice != null && offer.price?.totalPrice != 0f) {
        offer.offerText
    } else {
        stringResource(R.string.none)
    }

    // This is computed once for this composition slot and is recomputed when a different offer
    // is passed later.
    val isAdvancedPack = remember(offer) { offer.isAdvancedPackType }

    // Recharge payments show the recharge bonus title instead of the offer title when one is set
    val rechargeTitleBonus: String? =
        offer.title?.let { defaultTitle ->
            val message = offer.rechargeBonus?.title
            // The bonus title wins only when it is non-blank and the payment option is Recharge or
            // RechargeOnly. Otherwise the offer title is used. If offer.title is null, the whole
            // result is null even when a bonus title exists.
            message?.takeIf { it.isNotBlank() && (paymentOption is PaymentOption.Recharge || paymentOption is PaymentOption.RechargeOnly) }
                ?: defaultTitle
        }

    // A missing title becomes an empty string before it reaches the card.
    val refactoredTitleForITR = rechargeTitleBonus ?: ""

    // Every value worked out above goes through unchanged. The flags isEnabled, isSelected and
    // isHighlighted are passed as given.
    RegularPackSelectionItem(
        onClick = onClick,
        modifier = modifier,
        isAdvancedPack = isAdvancedPack,
        offer = offer,
        isHighlighted = isHighlighted,
        isSelected = isSelected,
        isLoading = isLoading,
        title = refactoredTitleForITR,
        cashback = regularPrice,
        price = discountPrice,
        subtitle = offerText,
        isEnabled = isEnabled,
        onSelect = onSelect,
        subscriptions = subscriptions,
        showDetails = showDetails,
        addons = addons,
        onInfoClick = onInfoClick,
        minPrice = minPrice,
        loanDetails = loanDetails,
        isExpanded = isExpanded,
        amount = cashback,
        onQuantityChange = onQuantityChange,
        onOptionChange = onOptionChange,
    )

}

/**
 * The row aligns to Top only when the loyalty badge is visible, so the badge column and its 8dp
 * top spacer line up from the top edge. Otherwise all items are centred vertically. Unlike
 * CashbackPackDetailRow, the subtitle follows the prices, and the gaps after validity and persons
 * are 16dp.
 */
@Composable
fun RegularPackDetailRow(
    offer: Offer,
    isLoyaltyHidden: Boolean,
    isAdvanced: Boolean,
    cashback: Float?,
    price: Float?,
    subtitle: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment =
            if (offer.targetLoyaltyCategory == null || isLoyaltyHidden) Alignment.CenterVertically
            else Alignment.Top,
    ) {
        // Uses the same validity text rules as CashbackPackDetailRow: -1 means unlimited, a null
        // number shows as 0, and a null unit falls back to the day string.
        offer.validity?.let { validity ->
            val validityText =
                if (validity.validity == -1)
                    stringResource(R.string.unlimited)
                else
                    localizeComposable("${validity.validity ?: 0}") + " " + (validity.validityUnit
                        ?: stringResource(R.string.day))

            IconText(
                modifier = Modifier.wrapContentWidth().padding(end = 16.dp),
                iconRes = R.drawable.clock,
                iconTint = rowColor(),
                text = validityText,
                textColor = rowColor(),
                textStyle = if (isAdvanced) MaterialTheme.typography.textXsMedium else MaterialTheme.typography.textSmLight,
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                position = ImagePosition.PREFIX,
                iconSpacing = 4.dp,
            )
        }

        offer.applicablePersons?.let { persons ->
            val personsText = stringResource(
                R.string.for_x_persons,
                persons.toInt().formatNumber()
            )

            IconText(
                modifier = Modifier.wrapContentWidth().padding(end = 16.dp),
                iconRes = R.drawable.ic_user_simple,
                iconTint = rowColor(),
                text = personsText,
                textColor = rowColor(),
                textStyle = MaterialTheme.typography.labelStyle(),
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                position = ImagePosition.PREFIX,
                iconSpacing = 4.dp,
            )
        }

        // Uses the same currency rule as the cashback row: only a lowercase "usd" unit gives "$",
        // and anything else gives the taka sign.
        if (!isAdvanced) {
            val currency = if (offer.price?.unit == "usd") "$" else "৳"

            cashback?.let {
                FilledBox(color = Color.Transparent) {
                    with(RegularPackDetailRowLambda(currency, it)) { invoke() }
                }
                Spacer(modifier = Modifier.width(8.dp))
            }

            price?.let {
                Text(
                    text = "$currency ${it.formatNumberCompose(offer.price?.unit == "usd")}",
                    color = hintColor(),
                    style = MaterialTheme.typography.priceStyle(),
                )
            }
        } else {
            offer.advancedPackBenefits?.rateCutter?.takeIf { it.isNotBlank() }?.let {
                RateCutterText(benefits = offer.advancedPackBenefits)
            }
        }

        // The subtitle is placed after the prices with an 8dp start gap, limited to one line and
        // cut with an ellipsis.
        subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = colorResource(R.color.danger_500),
                modifier = Modifier.padding(start = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.captionStyle(),
            )
        }

        // Here this spacer is the row's only weighted child. Without the badge, all items stay
        // packed at the start. With it, the badge is pushed to the end.
        offer.targetLoyaltyCategory?.let { targetCategory ->
            if (!isLoyaltyHidden) {
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    Spacer(modifier = Modifier.height(8.dp))
                    EliteOfferItem()
                }
            }
        }
    }
}

/**
 * The shimmer modifier is applied before fillMaxWidth, on the same card colour as the real item.
 * The two flags go straight into PackDetailShimmerItemLambda.
 */
@Composable
fun PackDetailShimmerItem(
    showLeadingIcon: Boolean,
    showTrailingIcon: Boolean
) {
    Card(
        colors = CardDefaults.cardColors().copy(containerColor = outlineColor()),
        modifier = Modifier
            .rasaShimmer()
            .fillMaxWidth()
    ) {
        with(PackDetailShimmerItemLambda(showLeadingIcon, showTrailingIcon)) { invoke() }
    }
}

/**
 * Wraps the card body in a 15dp rounded, clickable Card. The shadow colour is picked per theme by
 * pickByTheme, using either the given translucent grey or Color.Transparent. A null onInfoClick is
 * replaced by a no-op before it becomes the arrow callback.
 */
@Composable
fun RegularPackSelectionItem(
    onClick: () -> Unit,
    modifier: Modifier,
    isAdvancedPack: Boolean,
    offer: Offer,
    isHighlighted: Boolean,
    isSelected: Boolean,
    isLoading: Boolean,
    title: String?,
    cashback: Float?,
    price: Float?,
    subtitle: String?,
    isEnabled: Boolean,
    onSelect: (() -> Unit)?,
    subscriptions: List<OfferFreeSubscriptions.FreeSubItem?>?,
    showDetails: Boolean,
    addons: List<AddOn>,
    onInfoClick: (() -> Unit)?,
    minPrice: Float?,
    loanDetails: LoanDetails?,
    isExpanded: Boolean,
    amount: Float,
    onQuantityChange: (Float) -> Unit,
    onOptionChange: (Float) -> Unit,
) {
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors().copy(containerColor = outlineColor()),
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                offsetY = 10.dp,
                blurRadius = 6.dp,
                color = pickByTheme(
                    Color(0x1AB4B4B4),
                    Color.Transparent
                ),
            ),
        // The card body: the selection icon shows on selectable (enabled) items, the regular and
        // offer prices go in as start and end, and the loan row uses amount with the two loan
        // callbacks.
        content = RegularPackSelectionItemLambda(
            isAdvanced = isAdvancedPack,
            onArrowClick = onInfoClick ?: {},
            offer = offer,
            isLoyaltyHighlight = isHighlighted,
            showIcon = isEnabled,
            isIconActive = isSelected,
            startProgress = cashback,
            endProgress = price,
            label = subtitle,
            name = title.orEmpty(),
            showArrow = showDetails,
            showLoan = isExpanded,
            loanDetails = loanDetails,
            loanFraction = amount,
            onLoanChange = onQuantityChange,
            onLoanFailure = onOptionChange,
        )
    )
}

/**
 * Returns true when the add-on list has any entry or the free subscription list has any entry.
 * Null lists count as empty. Null items inside the subscription list still count as entries.
 */
@Composable
fun Offer.hasAddonsOrSubscriptions(): Boolean {
    return !addons.isNullOrEmpty() || freeSubscriptions?.items.orEmpty().isNotEmpty()
}
