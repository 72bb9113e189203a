/*
 * Loads roaming quota data from the repository and publishes it as a read-only StateFlow of
 * RoamingQuotaUIState for the screen to collect. getRoamingQuota suspends, so it must run from a
 * coroutine.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class RoamingQuotaViewModel @Inject constructor(
    private val repository: RoamingRepository,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(RoamingQuotaUIState())
    val uiState: StateFlow<RoamingQuotaUIState> = mutableUiState.asStateFlow()

    suspend fun getRoamingQuota() {
        repository.roamingQuota(false).apply {
            // Keeps the fixed order of total BDT, remaining BDT and remaining USD, dropping any
            // that are absent; a null response gives an empty list.
            val quotas = listOfNotNull(this?.quotaInBdt, this?.remainingQuotaInBdt, this?.remainingQuotaInUsd)
            mutableUiState.update {
                // A missing remaining BDT value counts as 0.0, so it marks the quota exceeded and
                // sets the balance to zero.
                it.copy(
                    quotas = quotas,
                    descriptions = this?.descriptions,
                    isQuotaExceeded = (this?.remainingQuotaInBdt?.amount?.value ?: 0.0) <= 0.0,
                    bdtRemainingQuota = this?.remainingQuotaInBdt?.amount?.value ?: 0.0
                )
            }
        }
    }
}
