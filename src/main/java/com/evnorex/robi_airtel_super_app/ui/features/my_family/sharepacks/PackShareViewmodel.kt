/*
 * Holds the state for sharing a purchased pack's internet, SMS and voice with family members.
 * fetchFamilyResponse and fetchPurchasedPack fill two state flows, and once both are non-null
 * contactList combines them into the member list and rebuilds one SharedPackState flow per member
 * in contactStates. updateSharedAmount moves internet between the owner's remaining balance in
 * ownerPackState and one member's share as the user types. sharePack then builds the request,
 * either from contactListState, which setPurchasedPack fills with the pack's earlier recipients,
 * or from contactStates.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.SharePackRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.SharedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack.SharePackResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.math.roundToInt

/**
 * The profile repository is used only to build profileContact, so it is not kept as a property.
 */
@HiltViewModel
class PackShareViewmodel @Inject constructor(
    profileRepository: ProfileRepository,
    val contactRepository: ContactRepositoryImpl,
    val myFamilyRepository: MyFamilyRepository
) : ViewModel() {

    /**
     * Set only when a family fetch returns non-null; contactList waits until it is non-null.
     */
    internal val familyResponse = MutableStateFlow<FamilyResponse?>(null)
    val familyResponseFlow = familyResponse.asStateFlow()

    /**
     * Written last by setPurchasedPack; contactList and applicablePersons both derive from it.
     */
    val purchasedOffer = MutableStateFlow<Offer?>(null)
    val purchasedOfferFlow = purchasedOffer.asStateFlow()

    /**
     * Keyed by msisdn, and rebuilt for every member each time contactList recomputes, so earlier
     * input for that number is replaced. A state map, so member rows read again once it is rebuilt.
     */
    val contactStates = mutableStateMapOf<String, MutableStateFlow<SharedPackState>>()
    val autoRenewed = MutableStateFlow(false)
    val autoRenewedFlow = autoRenewed.asStateFlow()

    /**
     * Earlier recipients of the pack with their remaining amounts, filled by setPurchasedPack and
     * sent by sharePack in edit mode.
     */
    val contactListState = MutableStateFlow<List<Pair<Contact, SharedPackState>>>(emptyList())
    val contactListStateFlow = contactListState.asStateFlow()

    /**
     * Reset to 1 on each contactList recompute, then raised by one per member already sharing the
     * pack.
     */
    val selectedCount = MutableStateFlow(1)
    val selectedCountFlow = selectedCount.asStateFlow()

    val personCount = MutableStateFlow(0)
    val personCountFlow = personCount.asStateFlow()
    /**
     * Stays 0 until an offer arrives, or when the offer has no applicablePersons; Eagerly keeps it
     * current even without collectors.
     */
    val applicablePersons: StateFlow<Int> = purchasedOffer.map {
        it?.applicablePersons ?: 0
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    // Family members of the response, each with its own share state in contactStates.
    // Members already sharing the purchased pack start selected.
    val contactList: StateFlow<List<Contact>> = combine(
        familyResponseFlow.filterNotNull(),
        purchasedOfferFlow.filterNotNull()
    ) { response, offer ->

        selectedCount.value = 1
        // Clearing drops every member's earlier input, including numbers no longer in the
        // response.
        contactStates.clear()
        personCount.value = 0

        // Numbers already sharing the pack; null when the offer has no usage children, in which
        // case no member starts selected.
        val selectedNo = offer.usage?.childs?.filterNotNull()?.map { it.msisdn }?.toHashSet()
        val result = mutableListOf<Contact>()
        response.childs?.filterNotNull()?.forEach {
            val number = it.msisdn
            // Members without a number are skipped, so they get neither a row nor a state.
            if (number.isNullOrEmpty()) return@forEach

            val contact = contactRepository.getContact(
                phoneNumber = number
            )
            // If phone book does not have the contact, connect the contact info with a default one.
            val newContact = contact?.copy(
                number = number,
                photoUri = it.image ?: contact.photoUri,
            )

            // Only the phone-book name is kept; the member's image from the response wins over the
            // phone-book photo, and an unknown number gives a contact with a null name.
            result += Contact(
                name = newContact?.name,
                number = number,
                photoUri = it.image ?: newContact?.photoUri
            )

            // Example: with two members already sharing, selectedCount ends at 3.
            val selectable = selectedNo?.contains(number) ?: false
            if (selectable)
                selectedCount.value += 1

            // Each contact gets its own state flow for the user's input.
            contactStates[number] = MutableStateFlow(SharedPackState(
                isSelected = selectable,
                isPreviouslySelected = selectable,
                sharedInternet = 0,
                sharedSms = 0,
                sharedVoice = 0,
                msisdn = number
            ))
        }
        result
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null until the profile flow emits a non-null profile.
     */
    val profileContact =
        profileRepository.profileFlow().filterNotNull().map {
            Contact(
                name = it.name,
                number = it.msisdn,
                photoUri = it.displayProfilePicture
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Owner's remaining balances, which updateSharedAmount lowers as internet is handed out.
     */
    internal val ownerPackState = MutableStateFlow(OwnerPackState(0, 0, 0))
    val ownerPackStateFlow = ownerPackState.asStateFlow()

    /**
     * A null result leaves the previous family response in place, so contactList does not
     * recompute.
     */
    suspend fun fetchFamilyResponse() {
        myFamilyRepository.getMyFamily().let {
            if (it != null) {
                familyResponse.value = it
            }
        }
    }

    /**
     * A null result skips setPurchasedPack entirely, keeping the current offer and balances.
     */
    suspend fun fetchPurchasedPack(purchaseId: String?, packId: String?) {
        myFamilyRepository.purchasedPackageDetails(purchaseId, packId).let {
            if (it != null) {
                setPurchasedPack(it)
            }
        }
    }

    /**
     * Only internet is handled here; SMS and voice shares are untouched. The contact's earlier
     * share is first added back to the owner's remaining amount, then the new amount is taken out
     * of that total.
     */
    fun updateSharedAmount(contact: Contact, input: String) {
        val contactState = contactStates[contact.number]

        val gbChecked = contactState?.value?.isGb ?: false
        // Empty or unparseable input counts as 0, which returns the whole earlier share to the
        // owner.
        var amountValue = input.toDoubleOrNull() ?: 0.0

        if(gbChecked) amountValue *= 1024
        // Initial remaining internet is fixed but if there is error, we not including previous state value.
        var adjustedRemainingInternet = ownerPackState.value.remainingInternet + if(contactState?.value?.hasInternetError == true) 0 else contactState?.value?.sharedInternet ?: 0

        // Remaining after taking the entered amount.
        val temp = adjustedRemainingInternet - amountValue

        // Calculate has error
        val hasInternetError = if(temp < 0 || amountValue < 0) true else {
            // Example: remaining 1000 with an earlier share of 200 gives 1200; entering 0.5 with
            // GB on is 512, leaving 688 as the new remaining and 512 as the share.
            adjustedRemainingInternet = temp.roundToInt()
            false
        }

        // Update the remaining amount unless the amount is too large and the contact already had an error.
        if(!hasInternetError || contactState?.value?.hasInternetError != true) ownerPackState.value = ownerPackState.value.copy(
            remainingInternet = adjustedRemainingInternet
        )

        // Update SharedPackState flow for contact so that UI maintains the state & redraw with the right value.
        if (contactState != null) {
            // On error the share keeps its last valid value while the raw input is still shown.
            // For example, entering 2 GB against 1200 sets the error; if the contact had no error
            // before, remaining becomes 1200 with the old 200 added back, and if it already had
            // one, remaining is left alone.
            contactState.value = contactState.value.copy(
                // If there is no system error, we are adding the amount.
                sharedInternet = if(!hasInternetError) amountValue.roundToInt() else contactState.value.sharedInternet,

                sharedInternetStr = input,
                hasInternetError = hasInternetError
            )
        }
    }


    /**
     * Builds the earlier-recipient list, then the auto-renew flag and owner balances, and sets
     * purchasedOffer last so that contactList and applicablePersons recompute after those are in
     * place. A null offer clears purchasedOffer and auto-renew but keeps the owner balances.
     */
    suspend fun setPurchasedPack(offer: Offer?) {
        val previousChilds = offer?.usage?.previousChilds?.filterNotNull()
        // With no previous children, the list already in contactListState is kept as it is.
        if (previousChilds != null) {
            val arrayList: MutableList<Pair<Contact, SharedPackState>> = mutableListOf()
            previousChilds.forEach {
                val number = it.msisdn ?: ""
                val contact = contactRepository.getContact(
                    phoneNumber = number,
                )
                val newContact = if (contact == null) {
                    Contact(
                        name = null,
                        number = it.msisdn,
                        photoUri = it.image
                    )
                } else
                    Contact(
                        name = contact.name,
                        number = it.msisdn,
                        photoUri = it.image ?: contact.photoUri
                    )

                // Amounts come from each recipient's remaining balance, and these rows start
                // unselected.
                arrayList.add(newContact to SharedPackState(
                    isSelected = false,
                    isPreviouslySelected = false,
                    sharedInternet = it.remaining?.internet ?: 0,
                    sharedSms = it.remaining?.sms ?: 0,
                    sharedVoice = it.remaining?.voice ?: 0
                ))
            }
            contactListState.emit(arrayList)
        }

        autoRenewed.value = offer?.autoRenewed == true

        if (offer != null) {
            ownerPackState.value = OwnerPackState(
                remainingInternet = offer.usage?.remaining?.internet ?:0,
                remainingSms = offer.usage?.remaining?.sms ?:0,
                remainingVoice = offer.usage?.remaining?.voice ?:0,
            )
        }

        purchasedOffer.value = offer
    }

    /**
     * Either way, only selected entries whose voice, SMS and internet add up to more than 0 become
     * members, so a selected member with nothing shared is left out.
     */
    suspend fun sharePack(isEdit: Boolean): SharePackResponse? {
        // prepare the data using isEdit flag.
        val enabledSharedContactList =
            if (isEdit)
                contactListState.value.map { it.second }
            else
                contactStates.values.map { it.value }

        val req = SharePackRequest(
            packageId = purchasedOffer.value?.id,
            offeringId = purchasedOffer.value?.packId.toString(),
            purchaseSeq = purchasedOffer.value?.purchaseSeq ?: "",
            members = enabledSharedContactList.filter { it.isSelected && !(it.sharedVoice + it.sharedSms + it.sharedInternet <= 0) }.map { sharedPackUIState ->
                SharedData(
                    msisdn = sharedPackUIState.msisdn,
                    internet = sharedPackUIState.sharedInternet,
                    voice = sharedPackUIState.sharedVoice,
                    sms = sharedPackUIState.sharedSms
                )
            }
        )
        return myFamilyRepository.sharePack(req)
    }
}
