/*
 * Lays out the VAS activation screen as a tab bar on top and, below it, a scrolling column holding
 * the sections of the selected tab. The bar reports picks through onTabSelected. The caller holds
 * the selection and passes it back as tab, so the only state kept here is the scroll position.
 * Item and offer maps and the click callbacks go unchanged to RenderVasTabSection for each
 * section.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTab
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.VasActivateTopBar

@Composable
fun VasActivateContent(
    tabData: List<VasTab>,
    tab: VasTab?,
    onTabSelected: (VasTab?) -> Unit,
    itemMap: Map<Int, VasItem>,
    packageMap: Map<Int, Offer>,
    onVasItemClick: (VasItem) -> Unit,
    onViewMore: (List<VasItem>) -> Unit,
    onOfferViewMoreClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        VasActivateTopBar(
            modifier = Modifier.fillMaxWidth(),
            tabData = tabData,
            onSelection = onTabSelected,
        )

        // The tab bar sits outside this column, so it stays fixed while only the sections scroll.
        // The column adds 32dp of padding above and below and a 32dp gap between sections.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    vertical = 32.dp
                ),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // A null tab or a null sections list renders an empty body, and null entries inside
            // the list are skipped.
            tab?.sections?.filterNotNull()?.forEach { section ->
                RenderVasTabSection(
                    section = section,
                    itemMap = itemMap,
                    packageMap = packageMap,
                    onVasItemClick = onVasItemClick,
                    onViewMore = onViewMore,
                    onOfferViewMoreClick = onOfferViewMoreClick,
                )
            }
        }
    }
}
