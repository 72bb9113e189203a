/*
 * Lays out the SIM detail screen as one vertically scrolling column. SimDetailContent splits the
 * SIM info list: the first three entries go to SimInfoSection, and any entries from index 3 on go
 * to SimOfferGrid, so each entry is shown once. A packs section follows, built from the non-null
 * offers in the supplied pack data. SimInfoSection shows its first entry as a card on the left and
 * up to two more stacked on the right.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimDetailUiModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimInfoUiModel

/**
 * Expects at least one item: item 0 fills the left card, and up to two more stack beside it.
 */
@Composable
fun SimInfoSection(
    images: Images?,
    simInfoList: List<SimInfoUiModel>,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Indexing item 0 needs a non-empty list. SimDetailContent only calls this section after
        // checking that its list is not empty.
        MsisdnCardComponent(
            modifier = Modifier.weight(1f),
            simInfoUiModel = simInfoList[0],
            images = images
        )

        // Both sides carry weight 1f, so whatever width is left after this 16dp gap is split
        // evenly between the card and the column.
        Spacer(modifier = Modifier.width(16.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The upper bound is capped at the list size, so a one-item list gives subList(1, 1),
            // which is empty. Two items give index 1 only, and five items give indexes 1 and 2.
            simInfoList.subList(1, minOf(3, simInfoList.size)).forEach {
                SimInfoItemUI(simInfoUiModel = it)
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
    }
}

@Composable
fun SimDetailContent(
    modifier: Modifier,
    isCompact: Boolean,
    isExpanded: Boolean,
    simDetailUiModel: SimDetailUiModel,
    simOfferUiModels: List<PackData>,
    onItemClick: (SimInfoUiModel) -> Unit,
    viewMore: () -> Unit
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (simDetailUiModel.simInfoList.isNotEmpty()) {
            // At most the first three entries are passed on. With five entries, indexes 0 to 2
            // land here and indexes 3 and 4 go to the grid below.
            SimInfoSection(
                simDetailUiModel.operatorImage,
                if (simDetailUiModel.simInfoList.size > 3) simDetailUiModel.simInfoList.subList(
                    0,
                    3
                ) else simDetailUiModel.simInfoList
            )
            // Items from index 3 on go to the grid, whenever the list holds at least four.
            if (simDetailUiModel.simInfoList.size > 3) {
                SimOfferGrid(
                    simInfoList = simDetailUiModel.simInfoList.subList(
                        3,
                        simDetailUiModel.simInfoList.size
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Keyed on simDetailUiModel and simOfferUiModels, so a change to either rebuilds the
        // list. Entries with a null offer are dropped.
        val packs = remember(simDetailUiModel, simOfferUiModels) {
            val list = arrayListOf<Offer>()
            for (i in simOfferUiModels) {
                i.offer?.let { list.add(it) }
            }
            list
        }
        PacksYouMayLikeSectionUi(
            title = stringResource(R.string.packs_you_may_like),
            items = packs,
            onClick = viewMore,
        )
        Spacer(modifier = Modifier.height(100.dp))
    }
}

@Composable
fun SimOfferGrid(simInfoList: List<SimInfoUiModel>) {

    // Pairs entries into rows of two, and only the last row can hold a single entry. For example,
    // three entries become [[a, b], [c]].
    val grid = simInfoList.chunked(2)

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {

        grid.forEach { pair ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                pair.forEach {
                    // Each cell takes weight 1f, so two cells in a row split the width evenly
                    // after the 16dp spacing.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SimInfoItemUI(it)
                    }

                }
                // A lone entry in the last row would otherwise take the full width. The weighted
                // spacer holds the empty second slot, so the entry stays half width and lines up
                // with the column above it.
                if (pair.size < 2) {
                    Spacer(modifier = Modifier.weight(1f)) // Placeholder for alignment
                }
            }
        }
    }

}
