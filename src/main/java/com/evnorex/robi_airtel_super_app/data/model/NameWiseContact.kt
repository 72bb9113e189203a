package com.evnorex.robi_airtel_super_app.data.model

/** An address-book name with all of its numbers. */
data class NameWiseContact(
    val name: String?,
    val photoUri: String?,
    val number: List<String>?,
) {
    val contacts: List<String>?
        get() = number
}
