/*
 * Holds roaming-activation screen state: the user's pay type and number come from the observed
 * profile, while balance, minimum payable amount, unit and pack list are filled by suspend calls
 * to the roaming repository. Callers must run those suspend functions from their own coroutine;
 * until they do, each flow holds its initial value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RoamingActivationViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    internal val roamingRepository: RoamingRepository
) : ViewModel() {

    /**
     * Both profile-derived flows start as null, stay null while no profile exists, and keep the
     * upstream alive for 5 seconds after the last collector leaves, so brief UI re-subscriptions
     * don't restart it.
     */
    val payType = profileRepository.observeProfile()
        .map { it?.paytype }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val msisdn = profileRepository.observeProfile()
        .map { it?.msisdn }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _minimumPayableAmount = MutableStateFlow<Int>(0)
    val minimumPayableAmount: StateFlow<Int> = _minimumPayableAmount.asStateFlow()

    private val _unit = MutableStateFlow<String>("")

    val unit: StateFlow<String> = _unit.asStateFlow()

    private val _balance = MutableStateFlow<BalanceResponse?>(null)
    val balance: StateFlow<BalanceResponse?> = _balance.asStateFlow()

    private val _activation = MutableStateFlow<Any?>(null)
    val activation: StateFlow<Any?> = _activation

    private val _deactivation = MutableStateFlow<Any?>(null)
    val deactivation: StateFlow<Any?> = _deactivation

    private val _packList = MutableStateFlow<RoamingPackListResponse?>(null)
    val packList: StateFlow<RoamingPackListResponse?> = _packList.asStateFlow()

    suspend fun getBalance(
        payType: Boolean,
    ) {
        // A null response is ignored, so the previous balance stays visible rather than being
        // cleared.
        roamingRepository.getBalance(payType)?.let { response ->
            _balance.value = response
        }
    }

    suspend fun getRoamingStatus() {
        // Missing fields fall back to 0 and "bdt"; a null response keeps both earlier values.
        roamingRepository.setPassportVisible(false)?.let { response: RoamingStatusResponse ->
            _minimumPayableAmount.value = response.minimumPayableAmount ?: 0

            _unit.value = response.unit ?: "bdt"

        }
    }

    suspend fun getRoamingPacks() {
        // As with balance, a null result leaves the earlier pack list in place.
        roamingRepository.getPacks()?.let { response ->
            _packList.value = response

        }
    }


}
