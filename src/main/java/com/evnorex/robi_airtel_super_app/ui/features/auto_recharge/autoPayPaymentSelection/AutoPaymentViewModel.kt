package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository
import com.evnorex.robi_airtel_super_app.domain.autopay.PayPaymentMethodsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

/**
 * Holds the payment selection state for auto pay.
 */
@HiltViewModel
class AutoPaymentViewModel @Inject constructor(
    private val paymentMethodsUseCase: PayPaymentMethodsUseCase,
    val autoPayRepository: AutoPayRepository
) : ViewModel() {

    /**
     * Stays null until loadPaymentMethods completes, so methods emits nothing before then.
     */
    private val _rechargeInfo =
        MutableStateFlow<RechargeInfoResponse?>(null)
    val rechargeInfo: StateFlow<RechargeInfoResponse?> = _rechargeInfo.asStateFlow()

    /**
     * Both selections start as null, meaning nothing is chosen yet.
     */
    private val _selectedMethod = MutableStateFlow<Method?>(null)
    val selectedMethod: StateFlow<Method?> = _selectedMethod.asStateFlow()

    private val _selectedPaymentId = MutableStateFlow<String?>(null)
    val selectedPaymentId: StateFlow<String?> = _selectedPaymentId.asStateFlow()



    // Derived flows
    val methods: Flow<List<Method>> = _rechargeInfo.mapNotNull { it?.methods?.filterNotNull() }


    /**
     * Starts as false, so nothing is saved unless the user opts in.
     */
    private val _saveSelected = MutableStateFlow(false)
    val saveSelected: StateFlow<Boolean> = _saveSelected.asStateFlow()

    val isSaveSelected = combine(_selectedPaymentId,saveSelected,selectedMethod){
            paymentId, save, method ->

    }



    /**
     * Suspends in the caller's scope. Each call replaces the stored response, and methods then
     * emits its list again.
     */
    suspend fun loadPaymentMethods() {
        val data = paymentMethodsUseCase.fetchAllSavablePaymentData()
        _rechargeInfo.value = data
    }

}
