/*
 * Builds one ExpandablePartnerDetails row for each non-null partner of a country, stacked 16.dp
 * apart. Each row keeps its own remembered expand flag, and its select callback reports that
 * partner's id to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse

@Composable
fun BoxScope.ItemContentChunk(
    item: RoamingCountryResponse.ItemResponse, roamingStatus: RoamingStatusResponse?,
    onPartnerSelected: (Int?) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // add partners
        item.partners.orEmpty().filterNotNull().forEachIndexed { index, partner ->
            // Only the first partner starts expanded
            val isExpanded = remember { mutableStateOf(index == 0) }
            // Expansion state is remembered by loop position, so if the partner list is reordered,
            // the open or closed state stays with the index rather than the partner.
            val toggleExpanded = remember { { isExpanded.value = !isExpanded.value } }

            // Locked unless this partner is the currently latched one
            val isLocked = roamingStatus?.latchedPartner?.id?.let { lockedId ->
                partner.id != lockedId
            } ?: true

            // This callback is rebuilt only when the partner or onPartnerSelected changes, and the
            // id it reports may be null.
            val selectedPartnerCallback = remember(partner, onPartnerSelected) {
                { onPartnerSelected(partner.id) }
            }
            // With no roamingStatus or no latched partner id, every row gets isSelectionEnabled
            // true; otherwise only the latched partner's row gets false.
            ExpandablePartnerDetails(
                modifier = Modifier,
                isExpanded = isExpanded.value,
                partner = partner,
                onLatchedPartnerBtnClick = toggleExpanded,
                isSelectionEnabled = isLocked,
                onSelectBtnClicked = selectedPartnerCallback
            )
        }
    }
}
