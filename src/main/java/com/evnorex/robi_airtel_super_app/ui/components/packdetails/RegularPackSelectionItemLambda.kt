/*
 * Builds the content of one pack-selection card from an offer and a set of display flags, and
 * returns it for the caller to place inside its own column. The content runs top to bottom. First
 * comes an optional top tag for packs with addons or subscriptions. Next is the main row: a
 * selection icon, a text column and a right column holding the top tag and an arrow. After that
 * come an optional point-label badge, a loan component and an elite upgrade message.
 * offer.hasAddonsOrSubscriptions() decides where the top tag and the top paddings go. pointLabel,
 * targetLoyaltyCategory and isLoyaltyHighlight together decide the spacing under the row and which
 * bottom element appears.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward.CarryForwardBadge
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryIconColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.components.loan.renderLoanComponent
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.SubscriptionImages
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.TagBadge
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ShowIfNotBlank

/**
 * The function returns a composable lambda with a ColumnScope receiver instead of emitting UI
 * itself. Every argument is captured when the lambda is created, and the loan callbacks pass
 * through unchanged.
 */
fun RegularPackSelectionItemLambda(
    isAdvanced: Boolean,
    onArrowClick: () -> Unit,
    offer: Offer,
    isLoyaltyHighlight: Boolean,
    showIcon: Boolean,
    isIconActive: Boolean,
    startProgress: Float?,
    endProgress: Float?,
    label: String?,
    name: String,
    showArrow: Boolean,
    showLoan: Boolean,
    loanDetails: LoanDetails?,
    loanFraction: Float,
    onLoanChange: (Float) -> Unit,
    onLoanFailure: (Float) -> Unit
): @Composable ColumnScope.() -> Unit = {

    Column {
        // Render Addons/Subscriptions Top Tag if exists
        if (offer.hasAddonsOrSubscriptions()) {
            // For packs with addons or subscriptions, the top tag sits right-aligned above the
            // main row. Other packs show it in the row's right column instead.
            Column(
                modifier = Modifier.align(Alignment.End),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null, empty or whitespace-only topTag counts as absent, and a 12.dp spacer
                // takes its place.
                if (offer.topTag.isNullOrBlank().not()) {
                    CarryForwardBadge(
                        modifier = Modifier.align(Alignment.End),
                        text = offer.topTag
                    )
                } else {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }


        // This needs both a non-blank tag and isAdvanced, the same condition that shows the
        // TagBadge inside the text column.
        val isEliteAvailable = offer.tag.isNullOrBlank().not() && isAdvanced


        // The flag is true when a point label exists, or when a loyalty category exists but is not
        // highlighted. For example, a null pointLabel with a category and isLoyaltyHighlight true
        // gives false.
        val isHighlightTagPresent = offer.pointLabel != null ||
                (offer.targetLoyaltyCategory != null && !isLoyaltyHighlight)


        // Spacing below the main row depends on which badges are shown
        val spacingHeight = when {
            // The when branches are checked in order, so the first match wins. An advanced pack
            // with a tag and a highlighted loyalty category gets 0.dp, not 6.dp.
            isEliteAvailable || isHighlightTagPresent -> {
                0.dp // No gap when a tag or highlight badge is present
            }

            // This branch is reached only with a null pointLabel, because any point label already
            // matched the first branch. That is the same case in which EliteUpgradeMessage is
            // drawn at the bottom.
            offer.targetLoyaltyCategory != null && isLoyaltyHighlight -> {
                6.dp // Smaller gap for loyalty-specific highlights
            }

            else -> {
                12.dp // Default gap
            }
        }


        // ===== BEGIN: MAIN CONTENT ROW ===== //
        Row(
            modifier = Modifier
                .padding(top = 0.dp, bottom = spacingHeight, start = 16.dp, end = 0.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Advanced packs pin the icon to the top of the row. Without addons or subscriptions
            // it also gets 12.dp of top padding, matching the text column's own 12.dp top padding.
            if (showIcon) {
                Image(
                    painter = painterResource(if (isIconActive) R.drawable.ic_success_full else R.drawable.ic_success_empty),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = if (offer.isAdvancedPackType && !offer.hasAddonsOrSubscriptions()) 12.dp else 0.dp
                        )
                        .size(24.dp)
                        .align(if (offer.isAdvancedPackType) Alignment.Top else Alignment.CenterVertically)
                )
            }

            // ===== BEGIN: TEXT CONTENT COLUMN ===== //
            Column(
                modifier = Modifier
                    .padding(top = if (!offer.hasAddonsOrSubscriptions()) 12.dp else 0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The name takes all width left after the prices and is cut to one ellipsized
                    // line, so the prices keep their space.
                    Text(
                        modifier = Modifier.weight(1f),
                        color = primaryColor(),
                        style = MaterialTheme.typography.bodyMedium,
                        text = name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    if (offer.isAdvancedPackType) {
                        Row(
                            modifier = Modifier.padding(end = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The prefix is the price unit plus a trailing space, or an empty
                            // string when the unit is null or blank. A unit U gives "U ".
                            val price = buildString {
                                val priceUnit = offer.price?.unit
                                if (!priceUnit.isNullOrBlank()) {
                                    append("${priceUnit ?: ""} ")
                                }
                            }

                            // Regular and total price are each formatted with formatNumberCompose
                            // and handed, with the same unit prefix, to their own lambda. A
                            // missing price passes null to ShowIfNotBlank.
                            ShowIfNotBlank(offer.price?.regularPrice?.formatNumberCompose()) { RegularPackPriceLambda(price)(it) }

                            ShowIfNotBlank(offer.price?.totalPrice?.formatNumberCompose()) { RegularPackTotalPriceLambda(price)(it) }
                        }
                    }
                }

                offer.packType
                // The cashback row is used when the offer has any addon or any free-subscription
                // item; otherwise the regular row is used. Both receive the same arguments.
                if (!offer.addons.isNullOrEmpty() || !offer.freeSubscriptions?.items.isNullOrEmpty()) {
                    CashbackPackDetailRow(offer, isLoyaltyHighlight, isAdvanced, startProgress, endProgress, label)
                } else {
                    RegularPackDetailRow(offer, isLoyaltyHighlight, isAdvanced, startProgress, endProgress, label)
                }

                // Subscriptions
                if (isAdvanced && offer.advancedPackBenefits?.subscriptions.isNullOrEmpty().not()) {
                    // The non-null assertion relies on the check above. A null
                    // advancedPackBenefits makes the chained subscriptions null, so
                    // isNullOrEmpty() is true and this line is skipped.
                    SubscriptionImages(
                        benefits = offer.advancedPackBenefits!!
                    )
                }

                // Advanced Tag
                if (isAdvanced && offer.tag.isNullOrBlank().not()) {
                    // The Box fills the width so the badge can be aligned to the end of the text
                    // column.
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        TagBadge(modifier = Modifier.align(Alignment.CenterEnd), tag = offer.tag)
                    }
                }
            }

            // Top Tag (for packs without Addons/Subs)
            if (!offer.hasAddonsOrSubscriptions()) {
                // fillMaxHeight follows the row's height(IntrinsicSize.Min), so this column spans
                // the row's measured height, with the tag and arrow stacked from the top.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Top
                ) {
                    if (offer.topTag.isNullOrBlank().not()) {
                        CarryForwardBadge(
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .align(Alignment.End),
                            text = offer.topTag
                        )
                    } else {
                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    // The arrow appears only for packs without addons or subscriptions, since it
                    // lives in this branch. A tap calls onArrowClick.
                    if (showArrow) {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_up),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 1.dp, end = 16.39.dp)
                                .size(width = 24.49.dp, height = 24.dp)
                                .align(Alignment.End)
                                .clickable { onArrowClick() },
                            tint = primaryIconColor()
                        )
                    }
                }
            } else {
                // Packs with addons or subscriptions get a spacer in the right slot, because their
                // top tag is drawn above the row.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        // The point-label badge is right-aligned under the row and capped at 130.dp wide.
        if (offer.pointLabel != null) {
            DiscountMultiplierBadge(
                modifier = Modifier
                    .align(Alignment.End)
                    .widthIn(max = 130.dp), offer.pointLabel, false, offer
            )
        }
        // The loan component needs both non-null loanDetails and showLoan. It receives
        // onLoanChange as addWithPackPrice and onLoanFailure as minusFromPackPrice.
        loanDetails?.let {
            if (showLoan) {
                // With a loyalty category set, bottom padding drops to 0.dp and rounded is false.
                // Without one, bottom padding is 1.dp and rounded is true.
                val hasTargetLoyalty = offer.targetLoyaltyCategory != null
                renderLoanComponent(
                    modifier = Modifier.padding(
                        start = 1.dp,
                        top = 0.dp,
                        end = 1.dp,
                        bottom = if (!hasTargetLoyalty) 1.dp else 0.dp
                    ),
                    loanDetails = it,
                    value = loanFraction,
                    addWithPackPrice = onLoanChange,
                    minusFromPackPrice = onLoanFailure,
                    rounded = !hasTargetLoyalty
                )
            }
        }

        // The message requires a highlighted loyalty category and no point label. With a point
        // label, the discount badge above is shown instead.
        if (offer.targetLoyaltyCategory != null && isLoyaltyHighlight && offer.pointLabel == null)
            EliteUpgradeMessage(
                modifier = Modifier.padding(start = 1.dp, end = 1.dp, top = 0.dp, bottom = 1.dp),
                offer = offer,
                isHighlighted = true
            )
    }

}
