/*
 * Renders one roaming offer card as a column. Its first row has the title and country on the left
 * and the validity and price on the right, and a buy button sits below that row. RoamingOfferItem
 * maps the Offer into plain values: name, region names, the first region's flag, days and price.
 * It passes these to TitleAndCountrySection, ValidityAndPriceSection and BuyRoamingOfferButton, so
 * those pieces take no Offer themselves. The button click goes straight back to the caller through
 * onBuyOfferClicked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.theme.textLg
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

@Composable
fun RoamingOfferItem(modifier: Modifier = Modifier, offer: Offer, onBuyOfferClicked: () -> Unit) {
    // The caller's modifier comes first and the 20 dp padding is added after it, so any size or
    // background the caller sets lies outside the padding.
    Column(
        modifier = modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both sections get weight 1f, so the row splits its available width evenly between them
        // whatever the length of their text.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Every region name is listed, joined with ", " by the joinToString default. The flag
            // comes only from the first region; with no regions an empty image is shown.
            TitleAndCountrySection(
                modifier = Modifier.weight(1f),
                title = offer.name,
                country = offer.regions.joinToString { it.name },
                contentColor = colorResource(R.color.white),
                countryImage = offer.regions.firstOrNull()?.images ?: Images()
            )
            // A missing day count or price is shown as the literal "N/A" instead of hiding that
            // part of the card.
            ValidityAndPriceSection(
                modifier = Modifier.weight(1f),
                day = offer.info.days ?: "N/A",
                priceWithCurrency = offer.info.price ?: "N/A",
                contentColor = colorResource(R.color.white_70)
            )
        }
        // The button label is a fixed string, not a string resource.
        BuyRoamingOfferButton(
            label = "Buy Offer",
            onClick = onBuyOfferClicked
        )
    }
}

/**
 * Stacks the title over a row holding the flag and country name, 15 dp apart. When country is null
 * the flag is still drawn, and only the name text is left out.
 */
@Composable
fun TitleAndCountrySection(
    modifier: Modifier = Modifier,
    title: String,
    country: String?,
    contentColor: Color,
    countryImage: Images
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The explicit lineHeight taken from textLgBold overrides the line height of the textLg
        // style that supplies the rest of the text style.
        Text(
            text = title,
            lineHeight = textLgBold().lineHeight,
            color = colorResource(R.color.white),
            style = textLg()
        )
        // The flag and name are 8 dp apart and centred vertically, so a one-line name lines up
        // with the middle of the 24 dp flag.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RoamingOfferFlags(images = countryImage)
            country?.let {
                Text(
                    text = it,
                    color = colorResource(id = R.color.grey_a4),
                    style = textMd()
                )
            }
        }
    }
}

/**
 * This preview also builds its Offer by parsing JSON with Gson and passes a no-op click handler.
 */
@Preview(showBackground = true)
@Composable
private fun RoamingOfferItemPev() {
    val offer = Gson().fromJson<Offer>("", object : TypeToken<Offer>() {}.type)
    RoamingOfferItem(
        offer = offer,
        onBuyOfferClicked = {}
    )
}
