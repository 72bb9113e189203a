/*
 * Fetches the carry-forward offers for an offering ID through the repository on the Default
 * dispatcher, so callers must suspend and await the result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.carry_forward

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.repository.CarryForwardPacksRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class CarryForwardViewModel @Inject constructor(
    private val repository: CarryForwardPacksRepository
) : ViewModel() {

    suspend fun fetchCarryForwardPacks(offeringId: String): List<Offer>? =
        withContext(Dispatchers.Default) {
            // A null response or null items field gives null rather than an empty list, and null
            // entries inside items are dropped.
            repository.getCarryForwardPacks(offeringId)?.items?.filterNotNull()
        }
}
