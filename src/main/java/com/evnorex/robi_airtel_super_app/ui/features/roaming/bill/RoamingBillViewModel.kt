/*
 * Exposes the current profile's pay type as observable state and loads roaming bills on demand.
 * The pay type comes from the repository's profile stream, while bills come from a one-shot
 * suspend call that callers must run from a coroutine.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingBillRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RoamingBillViewModel @Inject constructor(
    val roamingBillRepository: RoamingBillRepository,
    val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Null until the first profile arrives, or when the profile is null. The upstream stays active
     * for 5 seconds after the last collector leaves, so a collector that returns within that
     * window keeps the same upstream.
     */
    val payTypeState: StateFlow<PayType?> = profileRepository.observeProfile()
        .map { profile -> profile?.paytype }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null
        )

    suspend fun getBills(): List<Bill> {
        // A null response or null item list gives an empty list, and null entries are dropped, so
        // callers never receive nulls.
        return roamingBillRepository.getEBillList()?.items?.filterNotNull() ?: emptyList()
    }

}
