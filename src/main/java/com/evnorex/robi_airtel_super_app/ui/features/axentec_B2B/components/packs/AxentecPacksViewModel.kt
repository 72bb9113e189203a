/*
 * Supplies the packs section with a CachedDataFetcher. Its loader reads the repository's corporate
 * dashboard packs and drops null items, and it yields null when the response or its item list is
 * null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.AxentecRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.CachedDataFetcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AxentecPacksViewModel @Inject constructor(
    private val axentecRepository: AxentecRepository,
) : ViewModel() {

    val cachedPacksFetcher = CachedDataFetcher.create {
        axentecRepository.getCorporateDashboardPacks()?.items?.filterNotNull()
    }
}
