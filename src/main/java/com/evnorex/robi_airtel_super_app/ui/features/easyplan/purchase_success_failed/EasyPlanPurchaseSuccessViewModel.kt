/*
 * Looks up a contact for a phone number and publishes it as read-only state for the purchase
 * success screen. When the repository finds no match, it publishes a placeholder Contact carrying
 * only the number, so after a fetch observers see a non-null value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model for the EasyPlanPurchaseSuccess screen
 */
@HiltViewModel
class EasyPlanPurchaseSuccessViewModel @Inject constructor(
    val easyPlanRepository: EasyPlanRepository,
    private val contactRepository: ContactRepositoryImpl
) : ViewModel() {

    /**
     * Starts as null, meaning no fetch has finished yet; only fetchContact writes it.
     */
    private val mutableContact = MutableStateFlow<Contact?>(null)
    val contact = mutableContact.asStateFlow()

    /**
     * Suspends until the repository lookup returns, so it must be called from a coroutine; a later
     * call replaces the earlier value.
     */
    suspend fun fetchContact(number: String) {
        val contact = contactRepository.getContact(number)
        if (contact != null) {
            mutableContact.emit(contact)
        } else {
            // The fallback keeps the number visible: an unknown number yields Contact(null,
            // number, null).
            mutableContact.emit(Contact(null, number, null))
        }
    }
}
