/*
 * Holds the My Family screen state in StateFlows that are filled by suspend loaders calling
 * MyFamilyRepository, and exposes a read-only view of each one. getFamilyMemberStatus is the entry
 * point: it stores the eligibility result and, depending on the member type, loads packs, family,
 * purchased packs or sliders. getMyFamily matches each member's msisdn against the device contacts
 * to build ContactUiModel rows, owner first, and these feed the parent, second and member-list
 * flows. The status methods then rewrite that row list; owner rows are kept out of selection.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.slider.MyFamilySlider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Loaders are suspend functions, so the caller picks the coroutine; each one returns early and
 * keeps the previous flow value when its repository call gives null.
 */
@HiltViewModel
class MyFamilyViewModel @Inject constructor(
    internal val repository: MyFamilyRepository,
    private val contactRepository: ContactRepositoryImpl,
    internal val preferenceStorage: PreferenceStorage,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _eligibilityState = MutableStateFlow<EligibilityResponse?>(null)
    val eligibility = _eligibilityState.asStateFlow()

    private val _sliders = MutableStateFlow<List<MyFamilySlider>>(emptyList())
    val slidersFlow = _sliders.asStateFlow()

    private val _familyPacks = MutableStateFlow<List<Offer>>(emptyList())
    val familyPacksFlow = _familyPacks.asStateFlow()

    private val _familyInfo = MutableStateFlow<FamilyResponse?>(null)
    val familyInfoFlow = _familyInfo.asStateFlow()

    private val _parentContact = MutableStateFlow<Contact?>(null)
    val parentContactFlow = _parentContact.asStateFlow()

    private val _secondContact = MutableStateFlow<Contact?>(null)
    val secondContactFlow = _secondContact.asStateFlow()

    /**
     * The list starts empty but is typed nullable, so the status methods map it with ?. and leave
     * a null value as null.
     */
    private val _contacts = MutableStateFlow<List<ContactUiModel>?>(emptyList())
    val contactsFlow = _contacts.asStateFlow()

    // All contacts except the first (parent) contact
    val onlyFamilyMembersContacts = combine(_contacts, _parentContact) { contacts, parentContact ->
        contacts?.toMutableList()?.apply { removeAll { it.contact == parentContact } } ?: emptyList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * Holds the rate cutter exactly as the purchased-packs response gives it, with no typing or
     * parsing.
     */
    private val _rateCutter = MutableStateFlow<Any?>(null)
    val rateCutterFlow = _rateCutter.asStateFlow()

    private val _purchasedPacks = MutableStateFlow<List<Offer>>(emptyList())
    val purchasedPacksFlow = _purchasedPacks.asStateFlow()

    /**
     * Applies one status to every non-owner row. For example, passing CHECKED marks each member
     * CHECKED, while any owner row is forced to VIEW and so can never be selected.
     */
    fun updateContactStatus(status: Status) {
        _contacts.value = _contacts.value?.map {
            when {
                it.isOwner -> it.withStatus(Status.VIEW)
                else -> it.withStatus(status)
            }
        }
    }

    /** In remove mode a tap on a member's check mark selects or unselects that member. */
    fun toggleContactStatus(member: ContactUiModel) {
        _contacts.value = _contacts.value?.map {
            // Rows are matched by phone number, so every row sharing the tapped number flips. An
            // owner row is skipped even when its number matches.
            if (it.isOwner || it.contact.number != member.contact.number) it
            else it.withStatus(if (it.status == Status.CHECKED) Status.UNCHECKED else Status.CHECKED)
        }
    }

    // Drops contacts with a duplicate number, notifying on the main thread when any were dropped
    fun filterNonDistinct(
        state: MutableState<Set<Contact>>,
        onNonDistinctDetected: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // distinctBy keeps the first contact for each number in the set's iteration order. For
            // example, three contacts where two share a number leave two, so the sizes differ and
            // the callback fires.
            val filtered = state.value.distinctBy { it.number }.toMutableSet()
            if (state.value.size != filtered.size) {
                withContext(Dispatchers.Main) {
                    onNonDistinctDetected()
                }
            }
            // The filtered set is written only after any callback has returned, so observers see
            // the new set after the notification.
            state.value = filtered
        }
    }

    suspend fun getFamilyMemberStatus() {
        // A null response ends the whole load, leaving every earlier flow value as it was.
        val eligibility = repository.getFamilyMemberStatus() ?: return
        _eligibilityState.value = eligibility

        // A parent gets packs, family and purchased packs. A null type gets sliders and packs. Any
        // other type skips the pack catalogue and sliders.
        when (eligibility.type) {
            MemberType.parent -> {
                getFamilyPackage()
                getMyFamily()
                getPurchasedPacks()
            }

            null -> {
                getSliders()
                getFamilyPackage()
            }

            else -> {
                getMyFamily()
                getPurchasedPacks()
            }
        }
    }

    suspend fun getFamilyPackage() {
        val familyPacks = repository.getFamilyPackage() ?: return
        _familyPacks.value = familyPacks.familyPacks?.filterNotNull() ?: emptyList()
    }

    suspend fun getMyFamily() {
        val contactList = mutableListOf<ContactUiModel>()
        val familyInfo = repository.getMyFamily() ?: return
        _familyInfo.value = familyInfo
        // The owner row is added first only when a parent msisdn is present. If that number is not
        // in the device contacts, the row is labelled with the owner string resource instead.
        familyInfo.parent?.msisdn?.let { msisdn ->
            val parentContact: Contact = contactRepository.getContact(msisdn)
                ?: Contact(
                    name = context.getString(R.string.su_popup_owner_you_text),
                    number = msisdn,
                    photoUri = null
                )

            contactList.add(ContactUiModel(parentContact, isOwner = true))
        }

        // Null child entries and null msisdns are skipped. An unknown number uses the msisdn
        // itself as the display name.
        familyInfo.childs?.forEach { child ->
            val msisdn = child?.msisdn ?: return@forEach
            val childImage = child.image
            var childContact = contactRepository.getContact(msisdn)
                ?: Contact(
                    name = msisdn,
                    number = msisdn,
                    photoUri = childImage
                )
            // A server image, when present, replaces any photo taken from the device contact.
            if (childImage != null) {
                childContact = childContact.copy(photoUri = childImage)
            }
            contactList.add(
                ContactUiModel(
                    contact = childContact,
                    isOwner = false,
                    nextDeleteTimeStamp = child.deleteAfter
                )
            )
        }
        // Index 0 is the parent only if a parent msisdn existed; otherwise the first child fills
        // this flow. runCatching turns a list that is too short into null.
        _parentContact.value = runCatching { contactList.map { it.contact }[0] }.getOrNull()
        _secondContact.value = runCatching { contactList.map { it.contact }[1] }.getOrNull()
        _contacts.value = contactList
    }

    suspend fun getPurchasedPacks() {
        val purchasedPack = repository.getPurchasedPacks() ?: return
        _rateCutter.value = purchasedPack.rateCutter
        _purchasedPacks.value = purchasedPack.purchasedPacks?.filterNotNull() ?: emptyList()
    }

    suspend fun getSliders() {
        val result = repository.getSliders() ?: return
        _sliders.value = result.myFamilySliders ?: emptyList()
    }

    /**
     * Refreshes only the sliders and eligibility, without the per-type loads that
     * getFamilyMemberStatus triggers. A null status keeps the old eligibility value.
     */
    suspend fun fetchFamilyInfo() {
        System.currentTimeMillis()
        getSliders()
        _eligibilityState.value = repository.getFamilyMemberStatus() ?: return
    }
}
