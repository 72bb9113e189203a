/*
 * Asks the billing repository for the result of a recharge transaction and publishes one UI row
 * per recharge in it. Callers get the raw response back, and `rechargeInfo` carries the mapped
 * list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.RechargeSuccessResponse
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MigrationRechargeViewModel @Inject constructor(
    private val billingRepository: BillingRepository
) : ViewModel() {
    /**
     * Stays null until a status call returns a response. A null response leaves the previous list
     * untouched.
     */
    private val rechargeInfoState: MutableStateFlow<ImmutableList<RechargeInfoUiModel>?> = MutableStateFlow(null)
    val rechargeInfo: StateFlow<ImmutableList<RechargeInfoUiModel>?> = rechargeInfoState.asStateFlow()

    suspend fun getRechargeStatus(trxId: String): RechargeSuccessResponse? {
        val response = billingRepository.getRechargeStatus(trxId) ?: return null
        val recharges = response.rechargeList?.filterNotNull() ?: emptyList()
        // Only the exact status "success" becomes SUCCESS, and every other value, null included,
        // becomes FAILED. Error text is kept only for exactly "failed", so a status of "pending"
        // gives FAILED with no message.
        val info = recharges.map { recharge ->
            RechargeInfoUiModel(
                number = recharge.msisdn ?: "",
                rechargeAmount = recharge.amount?.toString() ?: "",
                status = if (recharge.status == "success") RechargeStatus.SUCCESS else RechargeStatus.FAILED,
                errorText = if (recharge.status == "failed") {
                    recharge.message
                } else {
                    null
                }
            )
        }
        // An empty recharge list still publishes an empty list, which is distinct from the null
        // "not loaded" state.
        rechargeInfoState.emit(info.toImmutableList())
        return response
    }
}
