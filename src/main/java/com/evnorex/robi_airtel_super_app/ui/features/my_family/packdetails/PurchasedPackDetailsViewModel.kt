/*
 * Holds the purchased pack shown on the details screen and its auto-renew flag. The pack can be
 * seeded from navigation, and fetchPurchasedPack then replaces it with the repository's copy. Each
 * pack that lands in the flow pushes its renewActive value into autoRenew, and disableAutoRenew
 * sends the current pack's id and purchase sequence to the account repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PurchasedPackDetailsViewModel @Inject constructor(
    internal val contactRepository: ContactRepositoryImpl,
    private val myFamilyRepository: MyFamilyRepository,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Null until a pack arrives, or when the pack has no renewActive value; it is set from the
     * pack and changed by disableAutoRenew.
     */
    private val autoRenewState = MutableStateFlow<Boolean?>(null)
    val autoRenew = autoRenewState.asStateFlow()

    /**
     * purchasedPack collects this eagerly, so the onEach sync runs even before the UI collects
     * anything.
     */
    private val _purchasedPack = MutableStateFlow<Offer?>(null)

    // Keeps the auto-renew flag in sync with the currently loaded pack
    val purchasedPack = _purchasedPack
        .onEach { pack -> autoRenewState.emit(pack?.renewActive) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /**
     * Returns the repository response, or null, leaving autoRenew unchanged. On success the flag
     * is inverted rather than set to false, so a null flag stays null.
     */
    suspend fun disableAutoRenew(): InternetPackToggleResponse? {
        val packId: String = _purchasedPack.value?.packId ?: ""
        val purchaseSeq : String = _purchasedPack.value?.purchaseSeq ?: ""

        val response = accountRepository.disableAutoRenew(packId,purchaseSeq,false)
        response?.let {
                val state = autoRenewState.value
                autoRenewState.emit(state?.not())
            return response
        }

        return null
    }


    /** Shows the pack handed over by navigation until the fetched one arrives. */
    suspend fun seedPurchasedPack(pack: Offer) {
        _purchasedPack.emit(pack)
    }

    /**
     * A null result keeps the pack already shown, such as the seeded one.
     */
    suspend fun fetchPurchasedPack(packId: String?,purchaseSeq: String?) {
        val result = myFamilyRepository.purchasedPackageDetails(packId, purchaseSeq)
        result?.let {
            _purchasedPack.emit(result)
        }
    }
}
