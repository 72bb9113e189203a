/*
 * A Hilt-injected view model with a single suspend call that looks up a purchase's status in the
 * family repository by invoice id. When the id is null, it returns null and never calls the
 * repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class FamilyPackPurchaseSuccessViewModel @Inject constructor(
    private val myFamilyRepository: MyFamilyRepository
) : ViewModel() {
    /** The purchase's outcome for its invoice (nothing without one). */
    suspend fun fetchPurchaseResponse(invoiceId: String?): PackagePurchaseSuccessResponse? =
        invoiceId?.let { myFamilyRepository.callRechargePurchaseStatus(it) }
}
