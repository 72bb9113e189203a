/*
 * Shows carry-forward eligible offers in a Material 3 modal bottom sheet, optionally headed by the
 * pack the user is buying against; the opt-in covers the experimental ModalBottomSheet API. The
 * public composable decides whether to show the sheet, gets the shared offer click handler and
 * remembers the sheet state. It then hosts a private content composable inside the theme wrapper.
 * The content caps its height, draws the optional pack card and a heading, then hands the offers,
 * the click handler and onDismiss to CarryForwardOfferListContent. Two previews render the content
 * directly, one with a sample pack and Gson-parsed offers and one with no pack and an empty list.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.components.carry_forward

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.theme.labelTextStyle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward.CarryForwardOfferListContent
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.commonOfferItemClickListener
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

/**
 * Bottom sheet component for displaying carry forward eligible packs
 * Uses Material 3 ModalBottomSheet
 */
@Composable
fun CarryForwardPacksBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    pack: BuyingAgainstPack?,
    carryForwardList: List<Offer>
) {
    // Returning before any remember call drops the sheet state from composition while the sheet is
    // hidden, so each time visible turns true the sheet starts fresh; closing it relies on the
    // caller setting visible to false from onDismiss.
    if (!visible) return

    // The offers' own click action: it opens the screen that fits the chosen pack.
    val onOfferSelected = commonOfferItemClickListener()

    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A swipe down or a tap outside reaches the caller through onDismiss. In dark theme the
    // container uses a fixed color; in light theme it uses secondaryColor().
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = secondaryColor().let { color -> if (isDarkTheme()) Color(0xFF141414) else color }
    ) {
        // The sheet body is wrapped in ThemeContent, the same wrapper the previews use, so the
        // content is drawn under the same theme in both places.
        ThemeContent {
            // The same onDismiss given to the sheet also goes to the list, so the list can close
            // the sheet as well.
            CarryForwardPacksBottomSheetContent(
                onOfferSelected = onOfferSelected,
                pack = pack,
                carryForwardList = carryForwardList,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * Composable for rendering the bottom sheet content
 */
@Composable
private fun CarryForwardPacksBottomSheetContent(
    onOfferSelected: (Offer) -> Unit,
    pack: BuyingAgainstPack?,
    carryForwardList: List<Offer>,
    onDismiss: () -> Unit
) {
    // Screen height in dp and the current density are read from composition locals to size the
    // sheet body below.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The cap is 80% of the screen height, so a screenHeightDp of 800 gives a maximum of 640.dp.
    // Because remember has no keys, the value is computed once for as long as this content stays
    // in composition.
    val maxHeight = remember {
        with(density) {
            (configuration.screenHeightDp * 0.8f).dp
        }
    }

    // navigationBarsPadding keeps the bottom of the list clear of the system navigation bar.
    // heightIn sets only a ceiling, so a short list lets the sheet stay shorter than the cap.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The "buying for" label, the pack card and the spacer are drawn only when a pack is
        // given; with a null pack the sheet starts directly at the carry-forward heading.
        if (pack != null) {
            Text(
                text = stringResource(R.string.buying_for),
                modifier = Modifier.padding(bottom = 12.dp),
                style = MaterialTheme.labelTextStyle().copy(
                    color = hintColor()
                )
            )
            // Show the selected pack details
            BuyingAgainstCard(buyingAgainstPack = pack)

            // The 24.dp gap separates the pack card from the offer section below it.
            Spacer(modifier = Modifier.height(24.dp))
        }

        // This heading is drawn in every case, even when the offer list is empty.
        Text(
            text = stringResource(R.string.renew_with_carryforward),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.labelTextStyle().copy(
                color = hintColor()
            )
        )

        // Show the list of carry forward eligible packs
        CarryForwardOfferListContent(
            carryForwardList = carryForwardList,
            onDismiss = onDismiss,
            onPackClicked = onOfferSelected
        )
    }

}

/**
 * Preview for the Carry Forward Packs Bottom Sheet
 */
@Preview(device = "spec:width=1440px,height=3200px,dpi=480,isRound=false,chinSize=0dp,orientation=landscape", group = "Main")
@Composable
private fun CarryForwardPacksBottomSheetPreview(modifier: Modifier = Modifier) {
    // The preview calls the content composable directly, without the ModalBottomSheet, so it needs
    // no visible flag or sheet state.
    ThemeContent {
        // The sample offers are built by parsing JSON strings into Offer with Gson and a
        // TypeToken, and the click and dismiss callbacks are empty lambdas.
        CarryForwardPacksBottomSheetContent(
            onOfferSelected = { },
            pack = BuyingAgainstPack(
                title = "Internet: 10GB",
                remainingData = "6GB",
                totalData = "10GB",
                validTill = "15th Mar 2024"
            ),
            carryForwardList = listOf(
                Gson().fromJson<Offer>(
                    """
                    {
                          "category": "cat-1",
                          "offer_id": "offer-1",
                          "name": "10GB Data Pack [CF]",
                          "description": "10GB Data Pack with 30 days validity",
                          "duration": "30",
                          "charge": "10",
                          "is_bill_day_offer": "0",
                          "autoculum": "0",
                          "live": "0",
                          "attribute": {}
                    }
                    """.trimIndent(),
                    object : TypeToken<Offer>() {}.type
                ),
                Gson().fromJson<Offer>(
                    """
                    {
                          "category": "cat-2",
                          "offer_id": "offer-2",
                          "name": "Social Bundle [CF]",
                          "description": "Social Bundle with 10GB data",
                          "duration": "30",
                          "charge": "100",
                          "is_bill_day_offer": "0",
                          "autoculum": "0",
                          "live": "1",
                          "attribute": {}
                    }
                    """.trimIndent(),
                    object : TypeToken<Offer>() {}.type
                ),
                Gson().fromJson<Offer>(
                    """
                    {
                          "category": "cat-3",
                          "offer_id": "offer-3",
                          "name": "10GB data + 60 Min + 500 SMS",
                          "duration": "30",
                          "charge": "20",
                          "is_bill_day_offer": "0",
                          "autoculum": "0",
                          "live": "1",
                          "attribute": {}
                    }
                    """,
                    object : TypeToken<Offer>() {}.type
                ),
                Gson().fromJson<Offer>(
                    """
                    {
                          "category": "cat-4",
                          "offer_id": "offer-4",
                          "name": "10GB data + 60 MIN + 500 SMS",
                          "duration": "30",
                          "charge": "-1",
                          "is_bill_day_offer": "0",
                          "autoculum": "0",
                          "live": "0",
                          "attribute": {}
                    }
                    """,
                    object : TypeToken<Offer>() {}.type
                )
            ),
            onDismiss = { }
        )
    }
}

/**
 * Preview for the Carry Forward Packs Bottom Sheet with empty packs list
 */
@Preview(device = "spec:width=1440px,height=3200px,dpi=480,isRound=false,chinSize=0dp,orientation=landscape", group = "Main")
@Composable
private fun CarryForwardPacksBottomSheetEmptyPreview(modifier: Modifier = Modifier) {
    // Passing a null pack and an empty list shows the smallest layout: just the heading, followed
    // by whatever CarryForwardOfferListContent draws for no offers.
    ThemeContent {
        CarryForwardPacksBottomSheetContent(
            onOfferSelected = { },
            pack = null,
            carryForwardList = emptyList(),
            onDismiss = { },
        )
    }
}
