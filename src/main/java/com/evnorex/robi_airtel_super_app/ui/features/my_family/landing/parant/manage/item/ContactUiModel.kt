/*
 * Pairs a Contact with an owner flag, a status and a delete deadline; by default the deadline is
 * the second it was created, so isExpired is true at once.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item

import com.evnorex.robi_airtel_super_app.data.model.Contact

data class ContactUiModel(
    val contact: Contact,
    val isOwner: Boolean = false,
    val status: Status = Status.VIEW,
    val nextDeleteTimeStamp: Long? = System.currentTimeMillis() / 1000,
) {
    // nextDeleteTimeStamp is compared as seconds
    fun isExpired(): Boolean {
        // A null deadline never expires.
        nextDeleteTimeStamp?.let {
            return System.currentTimeMillis() >= nextDeleteTimeStamp * 1000
        }
        return false
    }

    fun withStatus(status: Status) = copy(status = status)
}
