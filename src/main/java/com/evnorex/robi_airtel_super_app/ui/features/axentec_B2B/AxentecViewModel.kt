/*
 * Supplies a corporate screen with two loaders, each wrapped by CachedDataFetcher.create: one maps
 * the repository's corporate sections into section UI models holding card models, the other
 * returns the corporate profile unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.repository.AxentecRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.CachedDataFetcher
import com.evnorex.robi_airtel_super_app.ui.components.dashboard.model.CardUIModel
import com.evnorex.robi_airtel_super_app.ui.components.dashboard.model.SectionUIModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AxentecViewModel @Inject constructor(
    val repository: AxentecRepository,
) : ViewModel() {

    val cachedSectionsFetcher = CachedDataFetcher.create {
        loadCorporateSections()
    }

    val cachedBannerFetcher = CachedDataFetcher.create {
        repository.getCorporateProfile()
    }

    private suspend fun loadCorporateSections(): List<SectionUIModel<CorporateItemResponse>>? {
        // Null sections are dropped; if the response or its items list is null, the whole result
        // becomes null.
        val unstableSections = repository.getCorporateSections()?.items?.filterNotNull()?.toList()

        // Builds the UI model of a single card item for the display type of its section
        val itemUiModelOf = { item: CorporateItemResponse, displayType: DashboardTypeResponse? ->
            CardUIModel(item, displayType)
        }

        // Example: a section with items [a, null, b] yields a SectionUIModel with two cards, both
        // given that section's displayType.
        val cardUIList: List<SectionUIModel<CorporateItemResponse>>? =
            unstableSections?.map { cardDto ->
                val cardItemsList = cardDto.items?.filterNotNull()
                // A section whose items list is null gets a null card list, not an empty one.
                val cardItemsUIList: List<CardUIModel<*>>? =
                    cardItemsList?.map { item -> itemUiModelOf(item, cardDto.displayType) }
                SectionUIModel(cardDto, cardItemsUIList)
            }
        // Null when the source was null; empty when no non-null sections remain.
        return cardUIList
    }

}
