/*
 * Turns a contact click into a launched coroutine that runs selectContact with the shared
 * selection state and the onSelect callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.model.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactSelectAction(
    private val scope: CoroutineScope,
    private val onSelect: suspend (Set<Contact>) -> Unit,
    private val selectedState: MutableState<Set<Contact>>
) : Function1<Contact, Unit> {
    override fun invoke(clickedContact: Contact) {
        // Launching lets the non-suspending click handler return at once, and the work is bound to
        // the scope's lifetime.
        scope.launch {
            selectContact(onSelect, clickedContact, selectedState)
        }
    }
}
