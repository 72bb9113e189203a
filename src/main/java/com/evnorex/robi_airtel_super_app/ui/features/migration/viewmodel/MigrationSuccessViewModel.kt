/*
 * Loads follow-up content for the migration success screen. On creation it fetches the what-next
 * response and publishes its first item through whatNext. Separately, it requests the profile and
 * discards the result. The two requests run as independent coroutines, so neither waits on the
 * other.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextItem
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MigrationSuccessViewModel @Inject constructor(
    private val packageRepository: PackageRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val whatNextState: MutableStateFlow<WhatNextItem?> = MutableStateFlow(null)
    /**
     * Starts at null. WhileSubscribed(5000) keeps the private state collected for five seconds
     * after the last collector leaves.
     */
    val whatNext: StateFlow<WhatNextItem?> = whatNextState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    init {
        viewModelScope.launch {
            val res = packageRepository.getWhatNext()
            if (res != null) {
                // An absent or empty item list emits null. A null response emits nothing, so the
                // state stays at its initial null.
                val what = res.items?.firstOrNull()
                whatNextState.emit(what)
            }
        }

        viewModelScope.launch {
            profileRepository.getProfile(true)
        }
    }
}
