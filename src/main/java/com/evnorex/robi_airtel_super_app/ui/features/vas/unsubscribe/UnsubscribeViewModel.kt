/*
 * Hilt-injected view model for the unsubscribe flow that serves two things. It exposes the
 * profile's name as a StateFlow, and it has a suspend call that loads unsubscribe reasons from the
 * VAS repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeReason
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.VasRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class UnsubscribeViewModel @Inject constructor(
    val vasRepository: VasRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {


    /**
     * Eager sharing starts collecting in viewModelScope as soon as the view model is built. The
     * value is null before the first emission and whenever the profile is null.
     */
    val userName = profileRepository.profileFlow().map { it?.name }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    suspend fun getUnsubscribeReason(): List<VasUnsubscribeReason>? {
        // Null entries are dropped first, and then an empty list becomes null, so a result like
        // [null, null] also returns null.
        return vasRepository.getActiveVasServices()?.items?.filterNotNull().takeIf {
            it?.isNotEmpty() == true
        }
    }

}
