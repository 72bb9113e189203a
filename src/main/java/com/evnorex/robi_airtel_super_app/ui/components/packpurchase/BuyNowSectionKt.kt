/*
 * Renders the bottom purchase bar of a pack screen: an optional expiry countdown, the total price
 * with an optional breakdown, and the call-to-action button. The price figures come from
 * PriceCalculationViewModel.calculatePrices, started in a LaunchedEffect keyed on price and
 * addOns, and are kept in local state; while that state is null, shimmer placeholders are shown
 * instead. The free-pack flag, the override text and the countdown all write the shared ctaText
 * and offValid states. Those two states decide the button label and whether the button gets a
 * click handler.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packpurchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.Timer
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyBold
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.coloredShadow
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import com.valentinilk.shimmer.shimmer
import com.evnorex.robi_airtel_super_app.R
import kotlinx.coroutines.delay

@Composable
fun BuyNowSection(
    modifier: Modifier,
    price: Price?,
    addOns: List<AddOn> = listOf(),
    expiryTime: Long? = null,
    isEnabled: Boolean,
    claimOffer: Boolean = false,
    onBuyNow: () -> Unit,
    isFreePack: Boolean = false,
    ctaTextOverride: String? = null,
    priceCalculationViewModel: PriceCalculationViewModel = viewModel()
) {

    // A null price gives an empty unit label, so the price rows still render with no currency
    // prefix.
    val priceUnit = remember(price) { price?.displayUnit ?: "" }
    // A caller-supplied override takes priority over both the claim and the buy resource strings.
    val defaultCtaText = ctaTextOverride ?: stringResource(if (claimOffer) R.string.claim_now else R.string.buy_now)
    val claimNow = stringResource(R.string.claim_now_short)
    val keyButton = "buy_now_button"
    var ctaText by remember { mutableStateOf(defaultCtaText) }
    // ctaText is reassigned on every recomposition, so the label always starts from the free-pack
    // or default text. Only the expired branch further down can overwrite it later in the same
    // pass.
    ctaText = if (isFreePack) claimNow else defaultCtaText
    // Nothing in this function sets offValid back to true. Once the countdown marks the offer
    // invalid, the button stays disabled for as long as this composable stays in composition.
    var offValid: Boolean by remember { mutableStateOf(true) }


    // isEnabled is captured through the remember key, while offValid is read as state inside
    // derivedStateOf. The enabled value is therefore recomputed when either input changes.
    val ctaEnabled = remember(isEnabled) {
        derivedStateOf { isEnabled && offValid }
    }

    // Sync ctaText when isFreePack is true
    LaunchedEffect(isFreePack) {
        if (isFreePack) {
            ctaText = claimNow
        }
    }

    // Null means the calculation is still pending; the price column renders shimmer placeholders
    // until a result arrives.
    var priceCalculation by remember { mutableStateOf<PriceCalculationResult?>(null) }

    // Calculate price in the background, a loader is shown meanwhile
    LaunchedEffect(price, addOns) {
        // A change to price or addOns cancels the running effect and starts a new one.
        // priceCalculation is not cleared first, so the previous figures stay on screen until the
        // new result is assigned.
        priceCalculation = priceCalculationViewModel.calculatePrices(price, addOns)
    }

    // Only the top corners are rounded. The shadow colour comes from pickByTheme, which chooses
    // between a colour resource and black.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .coloredShadow(pickByTheme(colorResource(R.color.shadow_color), Color.Black)),
        shape = RoundedCornerShape(
            topStart = 28.dp,
            topEnd = 28.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        color = primaryColor()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // expiryTime is taken to be in seconds, judging by the multiply by 1000 against
            // currentTimeMillis. For example, an expiry 90 seconds from now gives (now+90)*1000 -
            // now in milliseconds, which divided by 1000 yields 90.
            expiryTime?.let {
                // remember has no key here, so a later change to expiryTime does not reset the
                // countdown while this block stays composed.
                var timeRemaining by remember {
                    mutableLongStateOf((it * 1000 - System.currentTimeMillis()) / 1000)
                }
                // Keyed on Unit, the loop runs once per entry into composition and decrements one
                // second per delay until it reaches zero.
                LaunchedEffect(Unit) {
                    while (timeRemaining > 0) {
                        delay(1000L)
                        timeRemaining--
                    }
                }
                if (timeRemaining > 0) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = stringResource(R.string.expires_in),
                            color = textColor(),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The seconds are split into hours, minutes and seconds. For example, 3725
                        // gives 3725/3600 = 1 hour, 3725%3600/60 = 2 minutes and 3725%60 = 5
                        // seconds.
                        Timer(
                            localizeString(timeRemaining / 3600),
                            localizeString(timeRemaining % 3600 / 60),
                            localizeString(timeRemaining % 60)
                        )
                    }
                }
                else {
                    // This branch is reached either when the countdown hits zero or when the
                    // expiry is already past at the first composition. It replaces the label and
                    // invalidates the offer, which disables the button through ctaEnabled.
                    ctaText = stringResource(R.string.expired)
                    offValid = false
                }
            }

            // The caller's modifier is applied only to this price-and-button row, not to the
            // Surface.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier.fillMaxWidth()
            ) {
                Column {
                    val calc = priceCalculation
                    if (calc != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = priceUnit,
                                color = textColor(),
                                style = MaterialTheme.typography.textMdLight
                            )
                            // The headline price is basePrice plus additionalPrice. For example,
                            // 100 and 20 are shown as the formatted value 120.
                            Text(
                                text = (calc.basePrice + calc.additionalPrice).formatNumber(includeDecimal = true),
                                color = textColor(),
                                style = MaterialTheme.typography.textMdLight
                            )
                        }
                        // Show price breakdown when the calculation asks for it
                        if (calc.showBreakdown) {
                            val oldPriceString = stringResource(R.string.old_price, "$priceUnit ${(calc.originalPrice).formatNumber(includeDecimal = true)}")
                            // The add-on part is included only when addOnsPrice is not exactly
                            // 0.0f.
                            val addonsString = if (calc.addOnsPrice != 0.0f) stringResource(R.string.addons_price, "$priceUnit ${(calc.addOnsPrice).formatNumber(includeDecimal = true)}") else null
                            // A discount line needs both the hasDiscount flag and a non-zero
                            // amount. A flagged discount of 0.0f is omitted.
                            val discountString = if (calc.hasDiscount && calc.discountAmount != 0.0f) stringResource(R.string.discount, "$priceUnit ${(calc.discountAmount).formatNumber(includeDecimal = true)}") else null
                            // The breakdown builds a parenthesised old price, an optional " + "
                            // add-on part, and then an optional discount. The discount goes on a
                            // new line in the discount colour, so the closing parenthesis follows
                            // it on that second line.
                            val priceBreakdown = buildAnnotatedString {
                                append("(")
                                append(oldPriceString)
                                if (addonsString != null) {
                                    append(" + ")
                                    append(addonsString)
                                }
                                if (discountString != null) {
                                    append('\n')
                                    withStyle(style = SpanStyle(color = colorResource(R.color.discount_text))) {
                                        append(" - ")
                                        append(discountString)
                                    }
                                }
                                append(")")
                            }
                            Box(modifier = Modifier.height(4.dp))
                            Text(
                                text = priceBreakdown,
                                color = hintColor(),
                                style = MaterialTheme.typography.textTinyBold
                            )
                        }
                    } else {
                        // Show loader while calculating price
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The two shimmer blocks stand in for the unit and amount texts. The
                            // block below stands in for the breakdown line.
                            Box(
                                modifier = Modifier
                                    .width(30.dp)
                                    .height(20.dp)
                                    .shimmer()
                            )
                            Box(
                                modifier = Modifier
                                    .width(80.dp)
                                    .height(20.dp)
                                    .shimmer()
                            )
                        }
                        Box(modifier = Modifier.height(4.dp))
                        Box(
                            modifier = Modifier
                                .width(120.dp)
                                .height(14.dp)
                                .shimmer()
                        )
                    }
                }

                // When ctaEnabled is false, onClick is passed as null instead of onBuyNow. The
                // test tag literally contains the backticks around the value of keyButton.
                PrimaryCta(
                    modifier = Modifier
                        .width(179.dp)
                        .height(48.dp)
                        .testTag("android:id/`$keyButton`"),
                    onClick = if (ctaEnabled.value) onBuyNow else null, text = ctaText
                )
            }
        }
    }
}
