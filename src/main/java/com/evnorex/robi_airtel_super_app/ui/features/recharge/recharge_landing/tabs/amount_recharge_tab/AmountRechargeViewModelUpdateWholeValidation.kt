/*
 * Decides whether the recharge form can proceed and emits the result on isFetchingState. It first
 * emits true only when no breakdown has hasError set to true. It then emits false if neither a
 * method nor a saved method is chosen, or if a visible contact name is empty or not a valid email,
 * and that later false wins.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.domain.isValidEmail

internal suspend fun AmountRechargeViewModel.updateWholeValidation() {

    val isValid = this.breakdownMapState.mainStateFlow.value.entries.firstOrNull {
        it.value.hasError == true
    }.let {
        it?.value?.hasError != true
    }

    isFetchingState.tryEmit(isValid)


    if (selectedMethod.value == null) {
        if (selectedSavedMethod.value == null) isFetchingState.tryEmit(false)
    }

    if (isContactNameVisible.value == true) {
        if (contactName.value.isNullOrEmpty()) isFetchingState.tryEmit(false)
        else if (!contactName.value!!.isValidEmail()) isFetchingState.tryEmit(false)
    }

}
