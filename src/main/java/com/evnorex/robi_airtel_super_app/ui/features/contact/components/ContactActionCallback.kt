package com.evnorex.robi_airtel_super_app.ui.features.contact.components

import com.evnorex.robi_airtel_super_app.data.model.Contact

/**
 * Boolean callback that forwards [contact] to [callback]; [mode] decides how a missing contact is handled.
 */
class ContactActionCallback : (Boolean) -> Unit {
    val mode: Int
    val contact: Contact?
    val callback: (Contact?) -> Unit

    // Mode 0 requires a contact, mode 1 passes it as it is, any other mode skips a missing contact
    constructor(mode: Int, contact: Contact?, callback: (Contact?) -> Unit) {
        this.mode = mode
        this.contact = contact
        this.callback = callback
    }

    // Skips the callback when there is no contact
    constructor(contact: Contact?, callback: (Contact?) -> Unit) {
        this.mode = 2
        this.contact = contact
        this.callback = callback
    }

    /**
     * The Boolean argument is ignored; only mode and contact decide what reaches the callback.
     */
    override fun invoke(value: Boolean) {
        when (mode) {
            // Throws NullPointerException when contact is null, so mode 0 callers must always
            // supply a contact.
            0 -> callback(contact!!)
            1 -> callback(contact)
            else -> contact?.let { callback(it) }
        }
    }
}
