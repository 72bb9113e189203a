/*
 * Builds callbacks that copy a picked contact's name and extracted phone number into form state,
 * then clear focus and hide the suggestion list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.gen_utils.extractPhoneNumber

/**
 * Only the first contact is used; first() throws on an empty list, so callers must pass at least
 * one.
 */
fun handleContactSelection(
nameState: MutableState<String>,
numberState: MutableState<String>,
suggestionsVisible: MutableState<Boolean>,
focusManager: FocusManager
): (List<Contact>)->Unit =  l@{ contacts ->
    nameState.value = contacts.first().name
    val number = contacts.first().number?.extractPhoneNumber()
    // A contact with no number, or one for which extractPhoneNumber returns null, leaves the
    // number field empty.
    numberState.value = number ?: ""
    focusManager.clearFocus()
    suggestionsVisible.value = false
}

fun handleSingleContactSelection(
nameState: MutableState<String>,
numberState: MutableState<String>,
suggestionsVisible: MutableState<Boolean>,
focusManager: FocusManager
): (Contact)->Unit = { contact ->
    nameState.value = contact.name
    val number = contact.number?.extractPhoneNumber()
    numberState.value = number ?: ""
    focusManager.clearFocus()
    suggestionsVisible.value = false
}
