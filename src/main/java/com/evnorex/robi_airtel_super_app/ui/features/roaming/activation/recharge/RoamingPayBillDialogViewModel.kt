/*
 * Backs a roaming pay-bill dialog by exposing the user's pay type from profile updates and turning
 * a fetched balance into bill figures for the bottom sheet. Callers run getBalance, which writes
 * into balance, and payBillData maps each non-null balance into PayBillBottomSheetUiData. Both
 * derived flows start as null and keep their upstream active for five seconds after the last
 * collector leaves.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.PayBillBottomSheetUiData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RoamingPayBillDialogViewModel @Inject constructor(
    profileRepository: ProfileRepository,
    private val roamingRepository: RoamingRepository
    ) : ViewModel() {
    /**
     * Null until the first profile emission, and also whenever the emitted profile is null.
     */
    val payType: StateFlow<PayType?> = profileRepository.observeProfileChanges()
        .map { it?.paytype }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val balance = MutableStateFlow<BalanceResponse?>(null)

    /**
     * Because of filterNotNull, this stays null until a balance arrives, and resetting balance to
     * null keeps the last bill data.
     */
    val payBillData: StateFlow<PayBillBottomSheetUiData?> = balance
        .filterNotNull()
        .map {
            // Positional arguments: the total bill first, then last month's bill.
            PayBillBottomSheetUiData(
                it.totalBill,
                it.lastMonthBill
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // A null response leaves the current balance untouched
    suspend fun getBalance(useCache: Boolean) {
        // useCache is passed to the repository as is.
        roamingRepository.getBalance(useCache)?.let {
            balance.value = it
        }
    }
}
