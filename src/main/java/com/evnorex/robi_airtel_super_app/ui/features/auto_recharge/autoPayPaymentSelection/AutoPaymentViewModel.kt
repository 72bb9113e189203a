package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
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

    // The saved account chosen to pay with; null while a new method (or nothing) is chosen.
    private val _selectedPaymentId = MutableStateFlow<SavedMethod?>(null)
    val selectedPaymentId: StateFlow<SavedMethod?> = _selectedPaymentId.asStateFlow()



    // Derived flows
    val methods: Flow<List<Method>> = _rechargeInfo.mapNotNull { it?.methods?.filterNotNull() }


    /**
     * Starts as false, so nothing is saved unless the user opts in.
     */
    private val _saveSelected = MutableStateFlow(false)
    val saveSelected: StateFlow<Boolean> = _saveSelected.asStateFlow()

    /** Saving is on only for a new method that can be saved, with the switch turned on. */
    val saveSelectionFlow: Flow<Boolean> = combine(_selectedPaymentId, saveSelected, selectedMethod) { paymentId, save, method ->
        paymentId == null && save && method?.hasSavedOption == true
    }

    /** A new method replaces any saved account as the way to pay. */
    fun onMethodSelected(method: Method?) {
        _selectedMethod.value = method
        _selectedPaymentId.value = null
    }

    /** A saved account replaces any new method as the way to pay. */
    fun onSavedMethodSelected(savedMethod: SavedMethod?) {
        _selectedPaymentId.value = savedMethod
        _selectedMethod.value = null
    }

    fun onCheckedChange(checked: Boolean) {
        _saveSelected.value = checked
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
