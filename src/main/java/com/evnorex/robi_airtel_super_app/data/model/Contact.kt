package com.evnorex.robi_airtel_super_app.data.model

/** One phone number from the address book (or typed in), with its name and photo. */
data class Contact(
    val name: String?,
    val number: String?,
    val photoUri: String?,
) {
    companion object {
        /** The index-th number of a name-wise contact as a Contact; null when there is none. */
        fun from(contact: NameWiseContact, index: Int): Contact? =
            contact.number?.getOrNull(index)?.let { Contact(contact.name, it, contact.photoUri) }
    }
}
