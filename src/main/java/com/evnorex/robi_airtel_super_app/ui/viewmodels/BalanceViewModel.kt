package com.evnorex.robi_airtel_super_app.ui.viewmodels

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalance
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class BalanceViewModel @Inject constructor(
    private val mainRepository: MainRepository
) : ViewModel() {

    // Remote balance as a Flow, null until it has been fetched
    private val balanceState = MutableStateFlow<BalanceResponse?>(null)

    // The balance is fetched when collection starts and merged with the profile's paytype,
    // so one MainBalance object responds to changes of either source.
    val mainBalanceData: Flow<MainBalance?> = combine(
        balanceState.onStart {
            // The fetch runs each time a collector starts, so every new subscriber triggers a
            // fresh balance request.
            handleApiCall(
                block = {
                    balanceState.value = mainRepository.fetchBalance(false)
                }
            )
        },
        mainRepository.observeProfile()
    ) { balanceRes, profile ->
        val isPrepaid = profile?.paytype == PayType.prepaid
        // Emits null until a balance has arrived. A missing profile counts as not prepaid. Combine
        // waits for a first value from both sources.
        balanceRes?.let { res ->
            res.toMainBalance(
                isPrepaid = isPrepaid
            )
        }
    }

}
