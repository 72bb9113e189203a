/*
 * Supplies the e-bill screen with the profile's pay type and a list of bill rows from the roaming
 * bill repository. payType follows the profile flow, holds null until a value arrives, and stops
 * collecting five seconds after its last subscriber leaves.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingBillRepository
import com.evnorex.robi_airtel_super_app.ui.features.ebill.list.EBillUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RoamingBillViewModel @Inject constructor(
    private val roamingBillRepository: RoamingBillRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    val payType: StateFlow<PayType?> = profileRepository.profileFlow()
        .map { it?.paytype }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    
    /**
     * Fetch e-Bill list from repository and map to UI models
     */
    suspend fun getEBillList(): List<EBillUiModel>? {
        // The result is null when the fetch or its items list is null, and an empty list stays
        // empty.
        return roamingBillRepository.fetchEBillList()?.items?.map {
            // A null item still yields a row, with billId "null", blank month and date, and amount
            // 0f.
            EBillUiModel(
                billId = it?.id.toString(),
                month = it?.title ?: "",
                date = it?.startDate ?: "",
                billAmount = it?.amount ?: 0f,
                billText = it?.amountSymbolText
            )
        }
    }
}
