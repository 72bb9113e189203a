/*
 * Casts the argument to the type that the chosen kind expects and writes it into the shared
 * MutableState, so one class can act as the setter for many different values. Every kind except 18
 * returns Unit, while kind 18 answers a swipe-to-dismiss check with true or false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.edit

import android.net.Uri

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs

// Shared state-updating callback; `kind` selects how the argument is stored.
class EditStateSetter(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? {
        // If the argument's type does not match the kind, the cast throws ClassCastException, and
        // any kind not listed falls through to the ProfileTabs cast.
        when (kind) {
            0, 25 -> state.value = p1 as String
            1 -> state.value = p1 as Uri
            in 2..8, in 10..17, in 19..21, 26, 27 -> state.value = p1 as Boolean
            9 -> {
                // Copying into a new LinkedHashSet keeps order and assigns a new instance instead
                // of changing the stored collection in place.
                val contacts = LinkedHashSet(state.value as Collection<Any?>)
                contacts.remove(p1 as Contact)
                state.value = contacts
            }
            18 -> {
                val value = p1 as SwipeToDismissBoxValue
                // Only a swipe in either direction sets the flag and confirms; Settled returns
                // false and leaves the state unchanged.
                if (value != SwipeToDismissBoxValue.EndToStart && value != SwipeToDismissBoxValue.StartToEnd) {
                    return false
                }
                state.value = true
                return true
            }
            22 -> state.value = p1 as Offer
            23 -> state.value = (p1 as LayoutCoordinates).size
            // Stores the measured height reduced by 24.
            24 -> state.value = Dp(((p1 as LayoutCoordinates).size.height - 24).toFloat())
            else -> state.value = p1 as ProfileTabs
        }
        return Unit
    }
}
