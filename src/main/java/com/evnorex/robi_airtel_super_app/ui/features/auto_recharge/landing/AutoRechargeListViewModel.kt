/*
 * Exposes the auto-recharge list through a cached fetcher built from the repository, and lets
 * callers clear that cache directly or after deleting an entry so the next read loads it again.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayDeleteResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.CachedDataFetcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AutoRechargeListViewModel @Inject constructor(
    val autoRechargeRepository: AutoPayRepository,
) : ViewModel() {

    val autoRechargeList = CachedDataFetcher.create {
        // A null result from the repository becomes an empty list response, so the loader never
        // hands the fetcher null.
        autoRechargeRepository.getAutoPayList() ?: AutoPayListResponse(emptyList())
    }

    fun cleanListCache() {
        // Only drops the cached value on the IO dispatcher; nothing is fetched here, and the job
        // is cancelled along with the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            autoRechargeList.cachedData = null
        }
    }

    /**
     * The cache is cleared even when the response is null, but not if deleteAutoPay throws.
     */
    suspend fun deleteAutoPay(id: Int): AutoPayDeleteResponse? {
        val response = autoRechargeRepository.deleteAutoPay(id)
        // Drop the cached list so the next read fetches it again
        autoRechargeList.cachedData = null
        return response
    }
}
