/*
 * Renders the roaming offers screen from a RoamingPacksUIState, picking one of three layouts. With
 * no selected country it shows a prompt whose button calls changeCountry. With a country it shows
 * a currency card, then either a no-offers view or a titled pack list. All user actions are passed
 * back to the caller through the callback parameters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleViewMore
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.NoOffersComposable
import com.evnorex.robi_airtel_super_app.ui.features.roaming.component.RoamingInitialPrompt
import com.evnorex.robi_airtel_super_app.ui.features.roaming.showing_for_country.ShowingForCountryCard

/**
 * The caller's modifier is applied only to the initial prompt; the country layout builds its own
 * modifiers.
 */
@Composable
fun RoamingOffersContent(
    modifier: Modifier,
    uiState: RoamingPacksUIState,
    loading: Boolean,
    onViewMoreRoamingOffersClicked : () -> Unit,
    onCurrencySelected: (Currency) -> Unit,
    changeCountry: () -> Unit
) {
    // Both a null list and an empty list count as "no country chosen" and lead to the prompt.
    if (uiState.selectedCountryList != null && uiState.selectedCountryList.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The card shows uiState.selectedCurrency and reports a new choice through
            // onCurrencySelected; it does not change state itself.
            ShowingForCountryCard(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                currency = uiState.selectedCurrency,
                onCurrencySelected = onCurrencySelected
            )

            // A Spacer with padding but no size takes the padding on each side, giving a 32dp gap
            // here.
            Spacer(modifier = Modifier.padding(16.dp))

            val roamingPacks = uiState.roamingPacks
            // Only a non-null empty list shows the no-offers view: emptyList() shows it, while
            // null falls through to the titled section with no items.
            if (roamingPacks != null && roamingPacks.isEmpty()) {
                // Show no offers composable
                NoOffersComposable(
                    modifier = Modifier.fillMaxSize(),
                    showAlternate = true
                )
            } else {
                // Show "Roaming Offers" title and list; a missing list is shown as empty
                FeatureTitleViewMore(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    title = stringResource(R.string.roaming_offers),
                    onViewMoreClicked = onViewMoreRoamingOffersClicked
                )

                // This gives a 16dp gap, half the gap above.
                Spacer(modifier = Modifier.padding(8.dp))

                // filterNotNull drops null entries, so [a, null, b] reaches the section as [a, b].
                val tempRoamingPacks = uiState.roamingPacks
                // This logs on every recomposition of this branch, not only when the list changes.
                logMessage(tempRoamingPacks, tag = "ROAMING_OFFERS")
                // A missing list is shown as empty.
                PacksYouMayLikeSectionUi(
                    modifier = Modifier
                        .fillMaxWidth(),
                    title = stringResource(R.string.roaming_offers),
                    items = tempRoamingPacks?.filterNotNull() ?: emptyList(),
                    onClick = onViewMoreRoamingOffersClicked
                )
            }
        }
    } else {
        RoamingInitialPrompt(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.plan_your_global_connectivity),
            description = stringResource(R.string.click_here_to_select_country_and_see_packages),
            buttonText = stringResource(R.string.choose_country),
            onButtonClick = changeCountry
        )
    }
}
