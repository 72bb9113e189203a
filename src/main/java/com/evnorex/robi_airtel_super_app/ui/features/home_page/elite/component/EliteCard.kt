/*
 * Draws a loyalty partner card and a loading placeholder with the same layout. EliteCard splits a
 * padded row into two equal-weight halves. The left half shows the partner logo, the name and a
 * read-more link. The right half shows the discount tag, the value with a unit suffix, and a
 * caption chosen by discount type. Tapping the card surface hands the whole EliteData to the
 * caller, while the read-more link navigates on its own through the root nav controller.
 * EliteCardShell repeats the card's paddings, weights and 16.dp corners with translucent grey
 * boxes under a shimmer modifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountItemResponse
import com.evnorex.robi_airtel_super_app.ui.components.ReadMoreButton
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AutoScalingText
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EliteRoutes
import com.evnorex.robi_airtel_super_app.ui.theme.displayLg
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXl
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * Two separate actions exist here: the caller's onClick for the card itself, and a built-in
 * navigation to the elite landing route for the read-more link.
 */
@Composable
fun EliteCard(
    modifier: Modifier,
    eliteData: EliteData,
    onClick: (EliteData) -> Unit
) {
    // The result is only ever used with a safe call, so when it is null the read-more tap does
    // nothing instead of failing.
    val navController = runUnlessInspecting { rootNavHostController() }

    // The Surface's onClick covers the whole card, and it forwards the unchanged eliteData so the
    // caller decides what a card tap means.
    Surface(
        onClick = {
            onClick(eliteData)
        },
        color = outlineColor(),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        shape = RoundedCornerShape(16.dp),
        modifier = modifier,
    ) {

        // Both children use weight(1f), so after the 18.dp horizontal padding each half gets the
        // same width whatever its text length.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 20.dp)
                .fillMaxWidth()
        ) {

            // Left half: the logo and name group comes first, followed by the read-more link.
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The 5.dp spacing applies only between items that actually render, so a missing
                // logo or name leaves no gap.
                Column(
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // When logo is null nothing is drawn and the name moves up. When present, the
                    // image is cropped into a 40.dp square with a placeholder drawable.
                    eliteData.logo?.ToComposable(
                        modifier = Modifier.size(40.dp),
                        placeholder = R.drawable.poi,
                        contentScale = ContentScale.Crop
                    )

                    // A null name skips the Text entirely. Long names stop at two lines and end
                    // with an ellipsis.
                    eliteData.name?.let { name ->
                        Text(
                            text = name,
                            style = MaterialTheme.typography.bodyMedium,
                            color = rowColor(),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                // The link uses debouncedClickable rather than the Surface click, and each tap
                // builds a fresh EliteLandingRoute.
                ReadMoreButton(
                    text = stringResource(R.string.txt_elite_member_read_more),
                    modifier = Modifier.debouncedClickable { navController?.navigate(EliteRoutes.EliteLandingRoute()) },
                    color = colorResource(R.color.text_brand_primary)
                )
            }

            // The 20.dp start padding is the gap between the halves and comes out of this half's
            // weighted width.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The discount is read once so the tag, value, suffix and caption below all
                    // test the same value.
                    val discount = eliteData.discount

                    // A discount with a null tag still renders an empty Text line, so the value
                    // row stays at the same height. With no discount at all, the tag line is
                    // dropped.
                    discount?.let { discountValue ->
                        Text(
                            discountValue.tag.orEmpty(),
                            color = hintColor(),
                            maxLines = 2,
                            style = MaterialTheme.typography.textXsBold,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // With a null discount the value is skipped, but the suffix Text below
                        // still renders, as an empty string.
                        discount?.let { discountValue ->
                            DiscountValueText(response = discountValue)
                        }

                        // Unit suffix shown after the discount value
                        Text(
                            when(discount?.type) {
                                "percentage" -> "%"
                                "flat" -> "৳"
                                else -> ""
                            },
                            style = MaterialTheme.typography.textXl
                        )
                    }

                    // Only type "offer" picks the offer caption. Any other type, and a null
                    // discount, falls through to the online caption.
                    Text(
                        stringResource( if(discount?.type == "offer") R.string.txt_elite_member_offer else R.string.txt_elite_member_online ),
                        maxLines = 1,
                        color = hintColor(),
                        style = MaterialTheme.typography.textSmBold
                    )
                }
            }
        }
    }
}

/**
 * Turns one discount into the large headline string that EliteCard places before its unit suffix.
 */
@Composable
private fun DiscountValueText(response: LoyaltyDiscountItemResponse.DiscountResponse){
    // For "percentage" and unknown types, the amount is stringified and then localized. For
    // "offer", displayText is shown as is, and a null displayText becomes an empty string.
    // Example: type "percentage" gives the localized amount, and the caller appends "%".
    val hasDiscount = when (response.type) {
        "percentage" -> response.amount.toString().localizeComposable()
        "offer" -> response.displayText ?: ""
        else -> response.amount.toString().localizeComposable()
    }

    // Font padding is turned off so the tall displayLg glyphs line up vertically with the textXl
    // suffix beside them in the row.
    AutoScalingText(
        text = hasDiscount,
        style = MaterialTheme.typography.displayLg.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        color = hintColor(),
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Has no onClick and takes no data. The shimmer is chained onto the caller's modifier, so anything
 * the caller passes stays in effect.
 */
@Composable
fun EliteCardShell(modifier: Modifier) {
    Surface(
        color = outlineColor(),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        shape = RoundedCornerShape(16.dp),
        modifier = modifier.rasaShimmer(),
    ) {
        // Unlike the real card, this row centers its children vertically.
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
            modifier = Modifier .padding(horizontal = 18.dp, vertical = 20.dp) .fillMaxWidth(),
        ) {

            Column(verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier .weight(1f) .fillMaxWidth(),
            ) {

                Column(verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This 40.dp circle stands in for the logo and matches the size of the real
                    // logo image.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .background(Color.Black.copy(0.06f), CircleShape),
                    )
                    // The name bar fills 85% of the column width, so it scales with the card
                    // instead of using a fixed size.
                    Box(
                        modifier = Modifier
                            .height(12.dp)
                            .fillMaxWidth(0.85f)
                            .background(Color.Black.copy(0.06f), RoundedCornerShape(12.dp)),
                    )
                }

                // These two fixed-width bars follow the logo group and fill the remaining area of
                // the left half.
                Box(
                    modifier = Modifier
                        .height(14.dp)
                        .width(60.dp)
                        .background(Color.Black.copy(0.06f), RoundedCornerShape(12.dp)),
                )

                Box(
                    modifier = Modifier
                        .height(12.dp)
                        .width(92.dp)
                        .background(Color.Black.copy(0.06f), RoundedCornerShape(12.dp)),
                )
            }

            // The extra 14.dp bottom padding lifts the right-hand placeholders off the card's
            // bottom edge.
            Box(modifier = Modifier .padding(start = 20.dp, bottom = 14.dp) .weight(1f) .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // This short bar stands in for the discount tag line.
                    Box(
                        modifier = Modifier
                            .height(12.dp)
                            .width(64.dp)
                            .background(Color.Black.copy(0.06f), RoundedCornerShape(12.dp)),
                    )

                    // The wrapper centers the 40.dp block vertically at the start edge, in the
                    // same spot as the value row.
                    Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
                        Box(
                            modifier = Modifier
                                .height(40.dp)
                                .width(118.dp)
                                .background(Color.Black.copy(0.06f), RoundedCornerShape(14.dp)),
                        )
                    }

                    // This last bar stands in for the offer or online caption.
                    Box(
                        modifier = Modifier
                            .height(12.dp)
                            .width(60.dp)
                            .background(Color.Black.copy(0.06f), RoundedCornerShape(12.dp)),
                    )
                }
            }
        }
    }
}
