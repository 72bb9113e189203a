/*
 * Loads the device's phone contacts, groups their numbers under each display name, and publishes
 * them through filteredContactsLiveData, which filterContacts then narrows.
 * getRecentRechargeContact fetches recent recharges from the API on the IO dispatcher and labels
 * each one with a contact name by matching normalized numbers against contactList. That lookup
 * reads whatever contactList holds at the time, so fetchAllContacts must run first for names to
 * resolve; otherwise every entry is "Unknown". Every failure path posts a LiveDataModel with
 * isSuccess false.
 */
package net.solroza.airtelsc.ui.recharge_payment.contactselection

import android.app.Application
import android.provider.ContactsContract
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.normalizePhoneNumber
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.contact_selection.Contact
import net.solroza.airtelsc.model.contact_selection.RecentRecharge
import net.solroza.airtelsc.model.contact_selection.RecentRechargeContact

class ContactSelectionViewModel(application: Application) : AndroidViewModel(application) {
    private val _recentRechargeLiveData = MutableLiveData<LiveDataModel>()
    val recentRechargeLiveData: LiveData<LiveDataModel> get () = _recentRechargeLiveData

    /**
     * Full, unfiltered list. filterContacts always filters from here, so clearing the search
     * brings every contact back.
     */
    private var contactList: List<Contact> = emptyList()
    private val _filteredContactsLiveData = MutableLiveData<List<Contact>>()
    val filteredContactsLiveData: LiveData<List<Contact>> = _filteredContactsLiveData

    private fun mapRecentRechargeToContacts(
        recentRechargeList: List<RecentRecharge>,
        contactList: List<Contact>
    ): List<RecentRechargeContact> {
        // Yields one entry per recharge, in the same order. The first contact with any matching
        // number wins.
        return recentRechargeList.map { recentRecharge ->
            val matchingContact = contactList.firstOrNull { contact ->
                contact.numbers.any {
                    // Both sides are normalized before comparing, so differently formatted forms
                    // of the same number can still match.
                    it.normalizePhoneNumber()
                        .toString() == recentRecharge.number?.normalizePhoneNumber().toString()
                }
            }

            RecentRechargeContact(
                name = matchingContact?.name ?: "Unknown",
                number = recentRecharge.number.toString(),
                amount = recentRecharge.amount.toString()
            )
        }
    }

    fun fetchAllContacts() {
        // fetch all contact
        val resolver = getApplication<Application>().contentResolver
        // The query returns one row per phone number, sorted by display name. The LinkedHashMap
        // from mutableMapOf keeps that insertion order, so contacts come out alphabetical.
        val cursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null, null, null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )

        // Keyed by display name, so separate contacts with the same name merge. For example, rows
        // ("Ann","111") and ("Ann","222") become Contact("Ann", ["111","222"]).
        val contacts = mutableMapOf<String, MutableList<String>>()

        cursor?.use {
            val nameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

            while (it.moveToNext()) {
                // Rows missing a name or a number are skipped.
                val name = it.getString(nameIndex) ?: continue
                val number = it.getString(numberIndex) ?: continue

                if (contacts.containsKey(name)) {
                    contacts[name]?.add(number)
                } else {
                    contacts[name] = mutableListOf(number)
                }
            }
        }

        // Convert to Contact list
        contactList = contacts.map { (name, numbers) -> Contact(name, numbers) }

        // Post initial data
        _filteredContactsLiveData.postValue(contactList)
    }

    /**
     * A null query changes nothing, and a blank one restores the full list. Otherwise the match is
     * a case-insensitive substring check on the name or on any raw, unnormalized number.
     */
    fun filterContacts(searchText: String?) {
        val query = searchText ?: return

        if (query.isBlank()) {
            // Uses setValue, so this must be called on the main thread, unlike the postValue calls
            // elsewhere.
            _filteredContactsLiveData.value = contactList
            return
        }

        val filteredList = contactList.filter { contact ->
            contact.name.contains(query, ignoreCase = true) ||
                    contact.numbers.any { it.contains(query, ignoreCase = true) }
        }

        _filteredContactsLiveData.value = filteredList
    }

    fun getRecentRechargeContact() {
        viewModelScope.launch {
            // The network call runs on IO, which is why results go out with postValue.
            withContext(Dispatchers.IO) {
                try {
                    val response = ApiClient.getApiService().getRecentRecharge()

                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            // Reads contactList from the IO thread.
                            val mappedList = mapRecentRechargeToContacts(
                                responseBody.rechargeList,
                                contactList
                            )

                            _recentRechargeLiveData.postValue(
                                LiveDataModel(
                                    isSuccess = true,
                                    recentRecharges = mappedList
                                )
                            )
                        } else {
                            _recentRechargeLiveData.postValue(
                                LiveDataModel(
                                    isSuccess = false
                                )
                            )
                        }
                    } else {
                        _recentRechargeLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false
                            )
                        )
                    }

                } catch (e: Exception) {
                    _recentRechargeLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false
                        )
                    )
                    // The failure is posted to observers and the stack trace is printed as well.
                    e.printStackTrace()
                }
            }
        }
    }
}
