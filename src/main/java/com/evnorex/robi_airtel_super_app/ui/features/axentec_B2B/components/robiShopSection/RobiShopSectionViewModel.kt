/*
 * Fetches corporate products from the repository and maps each one into a shop item UI model. The
 * mapping runs as the loader passed to a CachedDataFetcher.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.AxentecRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.CachedDataFetcher
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.model.RobiShopItemUIModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RobiShopSectionViewModel @Inject constructor(
    private val repository: AxentecRepository
) : ViewModel() {

    val cachedDataFetcher = CachedDataFetcher.create {
        loadCorporateProducts()
    }

    private suspend fun loadCorporateProducts(): List<RobiShopItemUIModel> {
        // A null response or a null item list gives an empty list, and null entries become models
        // with all-null fields.
        return repository.getCorporateProducts()?.items?.map {
            // The previous price is set only when it differs from the total price. For example,
            // regular 500 and total 500 give null.
            RobiShopItemUIModel(
                image = it?.image,
                title = it?.title,
                currentPrice = it?.price?.totalPrice,
                previousPrice = if (it?.price?.regularPrice == it?.price?.totalPrice) null else it?.price?.regularPrice,
                link = it?.link
            )
        } ?: emptyList()
    }
}
