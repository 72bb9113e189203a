/*
 * Drives the roaming payment screen by writing balance, roaming status and payment responses into
 * mutableUiState, which uiState merges with the observed profile. initPayment needs a parseable
 * inputAmount and a loaded roamingStatus, so updateAmount and getRoamingStatus must run before it,
 * or it returns without doing anything.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class RoamingPaymentViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val roamingRepository: RoamingRepository
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow(RoamingPaymentUIState())

    val uiState: StateFlow<RoamingPaymentUIState> = combine(
        mutableUiState,
        profileRepository.observeProfile()
    ) { uiState, response ->
        when {
            // The profile's payType and msisdn are applied only while payType is null. The copy is
            // emitted but not written back, so mutableUiState.value never holds these two fields.
            uiState.payType == null -> uiState.copy(
                payType = response?.paytype,
                msisdn = response?.msisdn
            )

            else -> uiState
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = RoamingPaymentUIState()
        )

    suspend fun getBalance(isNonRoamingUser: Boolean) {
        val balanceResponse = roamingRepository.getBalance(isNonRoamingUser)
        mutableUiState.update { it.copy(balanceResponse = balanceResponse) }
    }

    suspend fun getRoamingStatus() {
        val response = roamingRepository.getRoamingStatus(false)
        mutableUiState.update { it.copy(roamingStatus = response) }
    }

    suspend fun initPayment() {
        val currentState = mutableUiState.value
        val inputAmount = currentState.inputAmount
        val amount = inputAmount.toDoubleOrNull() ?: return

        val currency = currentState.roamingStatus?.unit ?: return

        // The status is fetched again here, so rechargeType follows the fresh response rather than
        // the stored roamingStatus.
        val response = roamingRepository.getRoamingStatus(false)

        // A null response counts as inactive and gives 1.
        val rechargeType = if (response?.isActive == true) 2 else 1

        val paymentInitiatorResponse = roamingRepository.initiatePayment(
            amount = amount,
            currency = currency,
            origin = "",
            rechargeType = rechargeType
        )
        mutableUiState.update { it.copy(paymentInitiatorResponse = paymentInitiatorResponse) }
    }

    fun updateAmount(amount: String) {
        val floatAmount = amount.toFloatOrNull()
        // A missing status or minimum becomes 0, so any parsed number of zero or more is valid;
        // with a minimum of 500, "499.5" fails and "500" passes.
        val minAmount = mutableUiState.value.roamingStatus?.minimumPayableAmount ?: 0

        val isValid = floatAmount?.let { it >= minAmount } ?: false


        // Text that does not parse is invalid and shows "0.00", but inputAmount still keeps the
        // raw text; "12.5" shows "12.50".
        val showableAmount = floatAmount?.let {
            String.format("%.2f", floatAmount)
        } ?: "0.00"
        mutableUiState.update {
            it.copy(
                inputAmount = amount,
                isValidInput = isValid,
                showableAmount = showableAmount
            )
        }
    }
}
