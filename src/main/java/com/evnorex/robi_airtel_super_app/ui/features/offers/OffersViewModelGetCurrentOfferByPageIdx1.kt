package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun OffersViewModel.getCurrentOfferByPageIdx(pageIdx: Int): Flow<OfferListByTabData> {
    // combine emits nothing until all five sources have emitted once, then recomputes on any
    // change.
    return combine(
        getRegionCurrencyChanges(),
        targetCountriesCodesByTapMode,
        getRoamingQuotaCacheDataOnTabCurrency(mustExists = true),
        tabDataChangesBySelectedIdx(pageIdx),
        tabFilterChangesPagerIndexed(pageIdx)
    ) { regionCurrency, targetCountryCodes, quotaCacheData, offerListByIdx, tabFilters ->

        val currentTabAndSubTab = getTabAndSubTabByPageIndex(pageIdx)

        val currentTab = offerListByIdx.selectedTab
        val subTab = offerListByIdx.subTab

        // Sub tab items win over tab items; null entries are dropped and missing items give an
        // empty list.
        var offerListByTabData =
            OfferListByTabData(pageIndex = pageIdx, offers = (subTab?.items ?: currentTab?.items)?.filterNotNull() ?: emptyList())

        if (currentTab.isRoamingTab) {
            if (currentTabAndSubTab == null) return@combine offerListByTabData

            // Roaming offers are narrowed down by currency, remaining quota and target countries
            if (currentTabAndSubTab.primaryTabId == "roaming") {
                // Without quota data, BDT offers have no price cap.
                val remainingQuotaInBdt = quotaCacheData?.remainingQuotaInBdt?.amount?.value ?: Double.MAX_VALUE

                val list = offerListByTabData.offers.filter { offer ->
                    val isCurrencyEqualsTo = when (regionCurrency) {
                        Currency.USD -> offer.isUsdCategoryPack
                        Currency.BDT -> {
                            val remainigQuotaIsGreater =
                                offer.price?.totalPrice.floatOrZero() <= remainingQuotaInBdt.toDouble()
                            !offer.isUsdCategoryPack && remainigQuotaIsGreater
                        }

                        else -> true
                    }

                    // Null target codes act as an empty set, so only offers with a null country
                    // list are excluded.
                    val hasAllTargetCoutryCodes =
                        offer.countries?.containsAll(targetCountryCodes ?: setOf()) == true

                    isCurrencyEqualsTo && hasAllTargetCoutryCodes
                }
                offerListByTabData = offerListByTabData.copy(offers = list)
            }
        }

        // Filters apply only when they belong to the displayed tab and sub tab; otherwise the
        // unfiltered list is emitted.
        if (tabFilters == null || tabFilters.selectedTab?.tab != currentTab?.tab || tabFilters.subTab?.tab != subTab?.tab)
            return@combine offerListByTabData

        return@combine offerListByTabData.let { offerListByTabData ->

            val regionCurrency = if (tabFilters.selectedTab.isRoamingTab) regionCurrency.name else null

            val offers = tabFilters.applyFilterSort(
                currency = regionCurrency,
                items = offerListByTabData.offers
            )

            offerListByTabData.copy(offers = offers?.filterNotNull() ?: emptyList())
        }
    }
}
