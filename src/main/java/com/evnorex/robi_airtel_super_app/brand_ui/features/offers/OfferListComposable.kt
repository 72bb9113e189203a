/*
 * Renders the offer list for one pager tab from that tab's state flow on the offers view model,
 * and crossfades whenever the loaded offers list changes. A placeholder list is shown until state
 * arrives whose selectedPagerIdx matches this tab. After that, OfferListItemsBuilder fills a
 * LazyColumn if there is a header or at least one offer. With neither, only the empty-offers
 * message is shown.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.offers

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.CtaLambdaDispatcher
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.isRoamingTab
import com.evnorex.robi_airtel_super_app.ui.features.offers.getCurrentOfferByPageIdx
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.NoOffersComposable
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.DefaultHeight

@Composable
fun OfferListComposable(
    modifier: Modifier,
    tab: TabItem<*>,
    roamingViewModel: RoamingViewModel,
    offersViewModel: OffersViewModel = hiltViewModel(),
    tabIndex: Int,
    header: (@Composable () -> Unit)?
) {
    // Looked up once and kept for the life of this composition; remember has no keys, so a later
    // tabIndex change does not fetch a different flow.
    val currentStatesFlow = remember {
        offersViewModel.getCurrentOfferByPageIdx(tabIndex)
    }
    // Starts as null until the flow first emits, which keeps the placeholder branch below active.
    val currentState by currentStatesFlow.collectAsState(null)
    // derivedStateOf notifies readers only when the offers list it returns changes, so Crossfade
    // animates on new offers rather than on every other change to the state object.
    val offerListState by remember {
        derivedStateOf { currentState?.offers }
    }
    Crossfade(
        targetState = offerListState,
        label = ""
    ) { state ->
        // Show the placeholder until data for this tab has been loaded
        if (
            currentState == null || currentState?.selectedPagerIdx != tabIndex
        ) OfferListPlaceholder(modifier) else {
            // A header alone is enough to show the list, and the builder then draws the empty
            // message beneath it.
            val hasContent = !state.isNullOrEmpty() || header != null
            if (hasContent) {
                // Keyed on tab so that a different tab starts with a fresh scroll position instead
                // of reusing the previous one.
                val listState = key(tab) { rememberLazyListState() }
                // Rebuilt only when one of these five inputs changes, so ordinary recompositions
                // reuse the same builder instance.
                val dispatcher = remember(
                    header, state, tab, offersViewModel, roamingViewModel
                ) {
                    OfferListItemsBuilder(
                        header, state, tab, offersViewModel, roamingViewModel
                    )
                }
                LazyColumn(
                    modifier = modifier,
                    state = listState,
                    contentPadding = PaddingValues(bottom = DefaultHeight + 20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    dispatcher.invoke(this)
                }
            } else {
                // Reached only when there are no offers and no header.
                NoOffersComposable(
                    modifier = Modifier
                        .padding(top = 64.dp)
                        .fillMaxSize(),
                    tab.isRoamingTab()
                )
            }
        }
    }
}

@Composable
fun OfferListPlaceholder(modifier: Modifier) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = DefaultHeight + 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CtaLambdaDispatcher(4).invoke(this)
    }
}
