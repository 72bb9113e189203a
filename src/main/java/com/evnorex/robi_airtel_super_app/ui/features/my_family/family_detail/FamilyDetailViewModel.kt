/*
 * Loads the user's family group from MyFamilyRepository and exposes it as read-only StateFlows for
 * the detail screen, together with a contact for each child's number. getMyFamily suspends, so it
 * must run in a coroutine. It publishes the family first, then looks up each child's msisdn in the
 * contact repository and publishes the contact list once at the end.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail

import android.content.Context

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepository
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class FamilyDetailViewModel @Inject constructor(
    private val myFamilyRepository: MyFamilyRepository,
    private val contactRepository: ContactRepositoryImpl,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _familyState: MutableStateFlow<FamilyResponse?> = MutableStateFlow(null)
    val familyFlow: StateFlow<FamilyResponse?> = _familyState.asStateFlow()
    private val _contactsState: MutableStateFlow<List<Contact>> = MutableStateFlow(emptyList())
    val contactsFlow: StateFlow<List<Contact>> = _contactsState.asStateFlow()

    suspend fun getMyFamily() {
        // When the family is null, the function returns early and both flows keep their previous
        // values, which are null and an empty list on the first load.
        val family = myFamilyRepository.getMyFamily() ?: return
        _familyState.value = family
        val contacts_ui_model = mutableListOf<ContactUiModel>()
        val list = mutableListOf<Contact>()
        family.childs?.forEach { child ->
            val number = child?.msisdn ?: return@forEach
            val contact = contactRepository.getContact(number)
            // A number with no saved contact gets a placeholder named with the localized unknown
            // string, so each numbered child still has one entry, in order.
            if (contact == null) {
                val unknown = Contact(context.getString(R.string.unknown), number, null)
                list.add(unknown)
                contacts_ui_model.add(ContactUiModel(unknown))
            } else {
                list.add(contact)
                contacts_ui_model.add(ContactUiModel(contact))
            }
        }
        // The list is assigned once, after the loop, so collectors receive the complete list and
        // never a partial one.
        _contactsState.value = list
    }

}
