/*
 * Shows a list of advance packs and lets the user select one, then confirm it. The selected pack
 * id lives in local saveable state seeded from selectedPackId. Tapping an item makes it the sole
 * selection. The bottom button looks up the offer with that id in the response and hands it to
 * onOfferClick. Heading and sub-heading appear only when they have text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ShowIfNotBlank

@Composable
fun AdvancePackContentComposable(
    modifier: Modifier,
    advancePackListResponse: AdvancePackListResponse,
    selectedPackId: String?,
    onOfferClick: (Offer) -> Unit,
) {
    // Keyed on selectedPackId, so a new value from the caller resets the local selection. The
    // state also survives configuration changes.
    var selectedPackIdState by rememberSaveable(selectedPackId) {
        mutableStateOf(selectedPackId)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The 36dp bottom padding keeps the button clear of the screen's lower edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 36.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ShowIfNotBlank(advancePackListResponse.heading) { heading -> Text(text = heading) }
            ShowIfNotBlank(advancePackListResponse.subHeading) { subHeading -> Text(text = subHeading) }
            // weight(1f) gives the list all space left in the Column, so the button stays pinned
            // below it while the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A null offers list shows nothing, and null entries are skipped.
                items(
                    items = advancePackListResponse.offers.orEmpty().filterNotNull()
                ) { offer ->
                    AdvancedOfferItemComponent(
                        modifier = Modifier.fillMaxWidth(1f),
                        offer = offer,
                        selected = offer.packId == selectedPackIdState,
                        onSelectionChange = { isChecked ->
                            selectedPackIdState = offer.packId
                        },
                    )
                }
            }
            PrimaryCta(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(1f),
                onClick = {
                    val selectedPack = advancePackListResponse.offers?.find {
                        // Searches the full list, nulls included. With no selection, a null entry
                        // matches first, so find returns null.
                        it?.packId == selectedPackIdState
                    }
                    if (selectedPack != null) {
                        // When nothing matches, the click does nothing and the callback is not
                        // invoked.
                        onOfferClick(selectedPack)
                    }
                },
                text = stringResource(R.string.offer_details_text)
            )
        }
    }
}
