/*
 * Fetches the balance through the repository and turns it into the bill figures for the pay-bill
 * dialog. getBalance writes each non-null response into a private state flow. balance skips that
 * flow's starting null and maps totalBill and lastMonthBill into PayBillBottomSheetUiData. It
 * shares the result in viewModelScope and keeps sharing for five seconds after the last collector
 * leaves. balance stays null until a fetch returns data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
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
class EBillDialogViewModel @Inject constructor(
    val mainRepository: MainRepository
) : ViewModel() {

    /**
     * Starts as null, so filterNotNull holds back any mapping until the first fetch returns a
     * value.
     */
    private val balanceState = MutableStateFlow<BalanceResponse?>(null)

    val balance: StateFlow<PayBillBottomSheetUiData?> = balanceState
        .filterNotNull()
        .map { response ->
            PayBillBottomSheetUiData(
                currentMonthBill = response.totalBill,
                lastMonthBill = response.lastMonthBill
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * updateCache is passed on as saveInCache. A null result from fetchBalance keeps the last
     * stored response, so the dialog keeps showing earlier figures rather than clearing them.
     */
    suspend fun getBalance(updateCache: Boolean) {
        mainRepository.fetchBalance(saveInCache = updateCache)?.let {
            balanceState.value = it
        }
    }
}
