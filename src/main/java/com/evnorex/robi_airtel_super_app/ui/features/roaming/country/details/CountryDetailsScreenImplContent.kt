/*
 * Renders the roaming country details screen from already-fetched data: a centred spinner while
 * the country item is null, otherwise a scrolling column. The column stacks a header card with
 * backdrop, flag and name, then either the roaming pack section or a no-offers view, then a titled
 * partner section built by ItemContentChunk when the country lists partners. The pack section's
 * click callback navigates through RoamingBillsNavAction on the given controller, and partner
 * selection is passed up through onPartnerSelected with the partner id. No state is held here, so
 * each branch is chosen again from the nullable arguments on every recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.NoOffersComposable
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsNavAction
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * Shows a spinner until item arrives; packs drives the pack section, while item.partners drives
 * the available-partners list.
 */
@Composable
fun CountryDetailsScreenImplContent(
    contentPadding: PaddingValues,
    item: RoamingCountryResponse.ItemResponse?,
    packs: List<Offer>?,
    navController: NavHostController,
    roamingStatus: RoamingStatusResponse?,
    onPartnerSelected: (Int?) -> Unit
) {
    // A null item is the only loading signal for the whole screen, so the spinner gives way to
    // content as soon as item is set, even while packs or roamingStatus are still null.
    if (item == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        // Content padding is applied before verticalScroll, so the scroll container sits inside
        // the insets.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // In the header card, clip comes before border, so the cropped backdrop is cut to the
            // 16.dp rounded corners and the 1.dp outline follows the same shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(72.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, colorResource(R.color.SecondaryLightBackground), RoundedCornerShape(16.dp))
            ) {
                // The backdrop is drawn first so the Row below stacks on top of it; with no
                // backdrop, the card shows only its border and the flag row.
                item.backdrop?.ToComposable(
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    crossfade = true
                )

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag is clipped to a circle before it is sized, which gives a 44.dp
                    // round icon at the start of the row.
                    item.roundedFlag.ToComposable(
                        modifier = Modifier.clip(CircleShape).size(44.dp),
                        crossfade = true
                    )

                    // The title is left out when the name is null, so the flag stands alone in the
                    // row.
                    item.name?.let { name ->
                        Text(
                            text = name,
                            color = colorResource(R.color.onSurface),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Null packs means still loading and shows the pack section's loading state; only
            // an empty, non-null list shows the no-offers view.
            if (packs != null && packs.isEmpty()) {
                // This full-width placeholder, centred in the column, takes the place of the pack
                // section.
                NoOffersComposable(
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
                )
            } else {
                // roaming pack section
                // "View all" opens the roaming offers.
                PacksYouMayLikeSectionUi(
                    items = packs.orEmpty(),
                    title = stringResource(R.string.roaming_pack_you_may_like_subtitle),
                    onClick = remember(navController) { RoamingBillsNavAction(navController, 3) }
                )
            }
            // add partners
            if (!item.partners.isNullOrEmpty()) {
                // The gap and titled container appear only when the partner list has at least one
                // entry. A list that holds only null entries still passes this check, and the
                // container then renders no rows because ItemContentChunk drops nulls.
                Spacer(modifier = Modifier.height(32.dp))

                // The whole item and the nullable roamingStatus are passed down so each partner
                // row can work out its own expanded and selectable state.
                TitledContainer(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(R.string.available_partners),
                    content = {
                        ItemContentChunk(
                            item = item,
                            roamingStatus = roamingStatus,
                            onPartnerSelected = onPartnerSelected
                        )
                    }
                )
            }
        }
    }
}
