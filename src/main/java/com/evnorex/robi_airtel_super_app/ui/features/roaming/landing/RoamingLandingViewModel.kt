/*
 * Holds the roaming landing screen's state and fills it from the roaming and profile repositories.
 * The init block streams the profile's pay type into the UI state for as long as the ViewModel
 * lives. The screen calls the suspend loaders, and each loader writes one field of the state
 * through update. Video tips sit in their own flow, apart from the main state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.video_tips.RoamingVideoTipsResponse
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RoamingLandingViewModel @Inject constructor(
    private val roamingRepository: RoamingRepository,
    private val profileRepository: ProfileRepository,
    private val getRoamingVideoTipsUseCase: GetRoamingVideoTipsUseCase,
) : ViewModel() {

    /**
     * A single immutable state object is replaced through copy, so collectors always receive one
     * consistent snapshot.
     */
    private val _uiState = MutableStateFlow(RoamingLandingUIState())
    val uiState = _uiState.asStateFlow()

    init {
        // Keep the pay type in the UI state in sync with the profile
        viewModelScope.launch {
            // A null profile yields a null payType, and distinctUntilChanged drops repeated
            // values, so the state only changes when the pay type really differs.
            profileRepository.observeProfile()
                .map { profile ->
                    profile?.paytype
                }
                .distinctUntilChanged()
                .collectLatest { type ->
                    _uiState.update {
                        it.copy(payType = type)
                    }
                }
        }
    }

    /**
     * Stays null until fetchRoamingVideoTips has finished.
     */
    private val _videoTips = MutableStateFlow<RoamingVideoTipsResponse?>(null)
    val videoTips = _videoTips.asStateFlow()

    suspend fun fetchRoamingVideoTips() {
        // Has no cache check, so every call overwrites the previous tips, including with null.
        _videoTips.value = getRoamingVideoTipsUseCase(false)
    }

    suspend fun getBalance(refresh: Boolean) {
        // Fetches at most once: a non-null field short-circuits the call. A null repository result
        // leaves the field null, so the next call tries again. The same rule applies to every
        // loader below.
        if (_uiState.value.balanceResponse != null) return
        val balanceResponse = roamingRepository.getBalance(
            refresh
        )
        _uiState.update {
            it.copy(balanceResponse = balanceResponse)
        }
    }

    suspend fun getLatchStatus() {
        if (_uiState.value.roamingStatusResponse != null) return
        val latchStatusResponse = roamingRepository.getLatchStatus()
        _uiState.update {
            it.copy(roamingStatusResponse = latchStatusResponse)
        }
    }

    suspend fun getPassportStatus(refresh: Boolean) {
        if (_uiState.value.passportStatusResponse != null) return
        val passportStatusResponse = roamingRepository.getPassportStatus()
        _uiState.update {
            it.copy(passportStatusResponse = passportStatusResponse)
        }
    }

    suspend fun getRoamingMoreOptions() {
        if (_uiState.value.moreOptions != null) return
        val _moreOptions = roamingRepository.getRoamingMoreOptions()
        _uiState.update {
            // Null entries are dropped. A null response or list stores null rather than an empty
            // list, so the loader stays retryable.
            it.copy(moreOptions = _moreOptions?.roamingMoreOptions?.filterNotNull())
        }
    }

    suspend fun getPurchasedRoamingPacks() {
        if (_uiState.value.purchasedRoamingPacks != null) return
        // The purchased packs are read from the result of submitSelections with an empty list.
        // Only its non-null items are kept.
        val _packs = roamingRepository.submitSelections(emptyList())
        _uiState.update {
            it.copy(purchasedRoamingPacks = _packs?.items?.filterNotNull())
        }
    }
}
