/*
 * Renders one selectable offer card for the offers list in Compose. The card shows a radio icon, a
 * heading, a price breakdown, a package-title line, an optional benefits box and an optional
 * corner tag. AdvancedOfferItemComponent builds the card's modifier, container colour and animated
 * border from `selected` and `offer.isAdvancedPackType`. It then calls RadioButton,
 * PriceComponent, BenefitCard and TagBadge, and BenefitCard in turn uses RateCutterText and
 * SubscriptionImages. No selection state is kept here: the card click and the radio icon both call
 * onSelectionChange with the negation of the `selected` they received, so the caller must store
 * the new value and recompose with it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import gradientBrush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AdvancedPackBenefits
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.usecase.orElseIfBlank
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.components.CustomStrikeThroughOverlay
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyBold
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ShowIfNotBlank
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

/**
 * Draws a 14dp rate-cutter icon next to one ellipsized line. The line joins benefits.rateCutter
 * with the per-minute suffix string, and each part has its own span style tinted with iconColor().
 */
@Composable
fun RateCutterText(modifier: Modifier = Modifier.fillMaxWidth(), benefits: AdvancedPackBenefits?, selected: Boolean = false) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Image(
            painter = painterResource(R.drawable.rate_cutter),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )

        // When selected, the value is bold and the suffix uses the plain textXs style. When not
        // selected, both parts use the medium weight.
        val textStyle = if (selected) MaterialTheme.typography.textXsBold else MaterialTheme.typography.textXsMedium
        val textStyleB = if (selected) MaterialTheme.typography.textXs else MaterialTheme.typography.textXsMedium

        Text(
            buildAnnotatedString {
                withStyle(textStyle.copy(color = iconColor()).toSpanStyle()) {
                    append(benefits?.rateCutter ?: "null")

                }
                withStyle(textStyleB.copy(color = iconColor()).toSpanStyle()) {
                    append(stringResource(R.string.rate_cut_per_mnt))

                }
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Lays out a whole offer card in this order: a header row, a divider, the package title, benefits
 * when present, and the tag or a spacer. The card itself is clickable and toggles the selection in
 * the same way as the radio icon.
 */
@Composable
fun AdvancedOfferItemComponent(modifier: Modifier, offer: Offer, selected: Boolean, onSelectionChange: (Boolean) -> Unit) {
        // Captures the `selected` value of this composition, so a click always reports its
        // opposite. For example, with selected=false a click calls onSelectionChange(true), and
        // nothing changes on screen until the caller passes true back.
        val handleToggle = { onSelectionChange(!selected) }

        // Advanced-pack offers get a linear gradient painted behind the card, clipped to the same
        // 12dp corners as the card shape. Other offers get only the sizing and the click. In both
        // branches debouncedClickable is chained last, so the whole card area reacts to taps.
        val updatedModifier = if (offer.isAdvancedPackType)
            modifier.fillMaxWidth().wrapContentHeight().background(
                Brush.linearGradient(
                    colors = listOf(
                        colorResource(id = R.color.gradientEnd),
                        colorResource(id = R.color.gradientStart),
                    )
                ),
                RoundedCornerShape(12.dp)
            ).debouncedClickable(onClick = handleToggle)
        else
            modifier.fillMaxWidth().wrapContentHeight().debouncedClickable(onClick = handleToggle)

        // Animates the border colour over 500 ms. Selected cards use the primary colour, and
        // unselected cards use the background colour, with the second pickByTheme option at 10%
        // alpha. The border therefore fades rather than jumps when the selection flips.
        val color by animateColorAsState(
            targetValue = if (selected) colorResource(id = R.color.primary) else pickByTheme(backgroundColor(), backgroundColor().copy(0.1f)),
            animationSpec = tween(durationMillis = 500),
            label = ""
        )

        // Advanced packs pass Color.White as the first pickByTheme option and cardColor() as the
        // second, while other offers always use cardColor().
        val containerColor =  if (offer.isAdvancedPackType) pickByTheme(Color.White, cardColor()) else cardColor()
        Card(
            modifier = updatedModifier,
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = containerColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, color = color),
        )
        {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            )
            {
                // The heading has weight 1f and takes the width left between the radio icon and
                // the price, so the price keeps its natural width at the end of the row. The
                // heading may wrap to two lines before it is ellipsized.
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 12.dp).padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    RadioButton(selected, onSelectionChange)
                    Text(
                        text = offer.advancePackHeading.orElseIfBlank { offer.title ?: "" },
                        style = MaterialTheme.typography.titleSmall,
                        color = textColor(),
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    // The `selected` flag here is isAdvancedPackType, not the card's selection. So
                    // the struck-through regular price appears for advanced packs whether or not
                    // the card is selected.
                    PriceComponent(selected = offer.isAdvancedPackType, price = offer.price)
                }


                Divider(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    thickness = 1.dp,
                    color = pickByTheme(backgroundColor(), backgroundColor().copy(alpha = 0.3f))
                )

                // pkg title
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                )
                {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ad_offer_pkg_deco),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        colorFilter = ColorFilter.tint(iconColor())
                    )
                    // The offer title and a trailing space are drawn in bold, followed by the
                    // unlimited-offer string in medium weight, both tinted with iconColor().
                    val textStyle = MaterialTheme.typography.textXsBold
                    val textStyleB = MaterialTheme.typography.textXsMedium
                    Text(
                        buildAnnotatedString {
                            withStyle(textStyle.copy(color = iconColor()).toSpanStyle()) {
                                append(offer.title ?: "")
                                append(" ")
                            }
                            withStyle(textStyleB.copy(color = iconColor()).toSpanStyle()) {
                                append(stringResource(id = R.string.is_unlimited_offer))
                            }
                        },
                    )
                }

                // benefits
                offer.advancedPackBenefits?.apply {
                    // The benefit box appears only when the subscriptions list is non-empty and
                    // rateCutter is not blank. If either is missing, return@apply leaves only this
                    // lambda and the rest of the card still renders.
                    if (this.subscriptions.isNullOrEmpty() || this.rateCutter.isNullOrBlank()) return@apply

                    BenefitCard(
                        Modifier.padding(horizontal = 12.dp), this
                    )
                }

                // tag
                offer.tag?.let {
                    // Only a non-blank tag on an advanced-pack offer gets a badge, aligned to the
                    // bottom-end of a full-width Box. Every other case, including a null tag, adds
                    // a 1dp spacer, so the column always ends with a child that carries the 12dp
                    // spacing below the last section.
                    if (it.isNotBlank() && offer.isAdvancedPackType)
                        Box(modifier = Modifier.fillMaxWidth())
                        {
                            TagBadge(Modifier.align(Alignment.CenterEnd),tag = it)
                        }
                    else
                        Spacer(modifier = Modifier.height(1.dp))
                } ?: Spacer(modifier = Modifier.height(1.dp))
            }
        }

}

/**
 * Shows the benefits box: a bold "you get" heading in the primary colour, then the rate-cutter
 * line when its text is not blank, then the subscription icons when the list is non-empty. The
 * gradient background is drawn behind the card under its 12dp corners. Both child calls pass
 * selected=true, so the rate text is bold and the icon row ends with the accordion title instead
 * of the select instruction.
 */
@Composable
fun BenefitCard(modifier: Modifier, benefits: AdvancedPackBenefits) {
    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight().background(
            gradientBrush(),
            RoundedCornerShape(12.dp)
        ),

        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = pickByTheme(Color.White, surfaceColor()),),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    )
    {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            Text(
                text = stringResource(R.string.you_are_get),
                style = MaterialTheme.typography.textXsBold,
                color = colorResource(id = R.color.primary)
            )
            ShowIfNotBlank(benefits.rateCutter) {
                Spacer(modifier = Modifier.height(4.dp))
                RateCutterText(benefits = benefits, selected = true)
            }
            if (!benefits.subscriptions.isNullOrEmpty()){
                Spacer(modifier = Modifier.height(12.dp))
                SubscriptionImages(benefits, true)
            }
        }

    }
}

/**
 * Renders nothing when price is null, and the currency unit falls back to "৳". For example, with
 * unitPrice 10, quantity 3 and totalPrice 30, the row reads "৳10 x 3 =" and then "৳30", with the
 * numbers passed through the number formatters. Each part only appears when its source value is
 * present.
 */
@Composable
fun PriceComponent(modifier: Modifier = Modifier, selected: Boolean, price: Price?) {
    price?.let { price ->
        Row(modifier = modifier.wrapContentWidth().wrapContentHeight(),verticalAlignment = Alignment.CenterVertically)
        {
            val unit = price.unit ?: "৳"

            // The unit-price breakdown needs both unitPrice and quantity to be non-null. The 4dp
            // spacer is added inside that same branch, so it is left out too when either value is
            // missing.
            price.unitPrice?.let { uPrice ->
                price.quantity?.let {quantity ->
                    Text("$unit${formatNumber(uPrice)} x ${quantity.localizeString()} =", color = iconColor(), style = MaterialTheme.typography.labelSmall)
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }

            // The struck-through regular price is shown only when `selected` is true and its
            // formatted text is not blank. It is followed by an 8dp gap before the total price.
            if (selected){
                ShowIfNotBlank(price.regularPrice?.formatNumberCompose(false)) { regularPrice ->
                    RegularPrice("$unit$regularPrice")
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }

            ShowIfNotBlank(price.totalPrice?.let { formatNumber(it) }) { totalPrice ->
                Text(text = "$unit$totalPrice", color = textColor(), style = MaterialTheme.typography.bodySmall)
            }
        }
    }

}

/**
 * Crossfades over 500 ms between the selected and unselected radio drawables. The click handler
 * uses the outer `selected` parameter, not the crossfade's targetState, so it reports the same
 * value as the card's own click.
 */
@Composable
fun RadioButton(selected: Boolean, onSelectionChange: (Boolean) -> Unit) {
    Crossfade(
        targetState = selected,
        label = "",
        animationSpec = tween(500)
    ) { targetState ->
        val iconId = if (targetState) R.drawable.ic_landing_page_radio_button_selected
        else R.drawable.ic_landing_page_radio_button_unselected

        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
                .debouncedClickable(onClick = {
                    onSelectionChange(!selected)
                }))
    }
}

/**
 * Draws the regular price inside CustomStrikeThroughOverlay, with Color.Transparent passed as its
 * colour argument. PriceComponent uses it next to the total price.
 */
@Composable
fun RegularPrice(text: String) {
    CustomStrikeThroughOverlay(Color.Transparent)
    {
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            color = iconColor()
        )
    }
}

/**
 * Builds one Images object per subscription, using the same url in all four slots; a null entry
 * gives an Images whose urls are all null. At most five 20dp icons are drawn, and any extra ones
 * are summarised in a "+N" circle. For example, 7 subscriptions show 5 icons and then "+2".
 */
@Composable
fun SubscriptionImages(benefits: AdvancedPackBenefits, selected: Boolean = false) {
    val items = benefits.subscriptions?.map { Images(it?.url, it?.url, it?.url, it?.url) } ?: emptyList()

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.take(5).forEach {
            // Each icon sits in its own Row, and the outer Row spaces these wrappers 8dp apart.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top
            ) {
                it.ToComposable(modifier = Modifier.size(20.dp), contentScale = ContentScale.Fit)
            }
        }

        // The size > 5 check already implies a non-empty list. The count shown is the number of
        // items beyond the first five taken above.
        if (items.isNotEmpty() && items.size > 5) {
            Box(
                modifier = Modifier.border(1.dp, colorResource(id = R.color.totalUserBorder), RoundedCornerShape(12.dp)).size(20.dp)
                    .background(backgroundColor(), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "+${(items.size - 5).localizeString()}",
                    style = MaterialTheme.typography.textTinyMedium,
                    color = textColor()
                )
            }
        }

        // When selected, a small accordion title follows the icons at its natural width. Otherwise
        // the select instruction, in the hint colour, takes weight 1f and fills the rest of the
        // row.
        if (selected)
        {
            Text(
                text = stringResource(R.string.advanced_pack2_accordion_title),
                style = MaterialTheme.typography.textTiny,
                color = iconColor()
            )

        }else
            Text(
                text = stringResource(R.string.advanced_pack_select_instruction),
                style = MaterialTheme.typography.textXsLight,
                color = hintColor(),
                modifier = Modifier.weight(1f)
            )
    }
}

/**
 * Rounds only the top-start corner to 12dp, then paints white under a tag gradient. The caller's
 * modifier, such as the alignment from the card's Box, is chained after the clip and backgrounds
 * and before the asymmetric padding. The text is limited to one ellipsized line in the
 * totalUserBorder colour.
 */
@Composable
fun TagBadge(modifier: Modifier, tag: String) {
    Text(
        text = tag,
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(Color.White)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.tagGradientEnd),
                        colorResource(R.color.tagGradientStart)
                    )
                )
            )
            .then(modifier)
            .padding(vertical = 7.dp)
            .padding(start = 15.dp)
            .padding(end = 11.dp),
        color = colorResource(id = R.color.totalUserBorder),
        style = MaterialTheme.typography.textTinyBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        textAlign = TextAlign.Center,
    )
}
