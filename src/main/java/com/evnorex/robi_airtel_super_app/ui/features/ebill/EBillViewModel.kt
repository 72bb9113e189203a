/*
 * Supplies the e-bill screens with the user's pay type and with bill lists from EBillRepository.
 * payType follows the observed profile and is shared as a StateFlow in viewModelScope. getBills
 * and getEBillLanding are one-shot suspend reads that return the list as-is apart from null
 * handling.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.EBillRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingBillRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EBillViewModel @Inject constructor(
    val eBillRepository: EBillRepository,
    val roamingBillRepository: RoamingBillRepository,
    private val profileRepository: ProfileRepository,
    val preferenceStorage: PreferenceStorage,
) : ViewModel() {
    /**
     * Null until the profile emits, and also whenever the profile is null; upstream collection
     * stops 5000 ms after the last subscriber leaves, so short gaps keep it running.
     */
    val payType: StateFlow<PayType?> = profileRepository.observeProfile()
        .map { it?.paytype }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Bills are read from getEBillList(); a null response or item list gives an empty list, and
     * null entries are dropped.
     */
    suspend fun getBills(): List<Bill> = eBillRepository.getEBillList()?.items?.filterNotNull() ?: emptyList()
    /**
     * Same rule as getBills: a null response or item list gives an empty list, and null entries
     * are dropped.
     */
    suspend fun getEBillLanding(): List<EBillLandingItem> =
        eBillRepository.getEBillLanding()?.items?.filterNotNull() ?: emptyList()
}
