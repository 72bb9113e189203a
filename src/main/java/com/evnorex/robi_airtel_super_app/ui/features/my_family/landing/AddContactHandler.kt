/*
 * Handles a typed phone number in the family member picker by adding a new Contact that carries
 * only that number to the selected set while slots remain, and otherwise shows a toast.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast
import kotlin.Unit

internal class AddContactHandler(
    val selectedStore: MutableState<Set<Contact>>,
    val context: Context,
    val memberLimit: State<EligibilityResponse?>,
    val familyState: State<FamilyResponse?>,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        val updated = selectedStore.value.toMutableSet().apply {
            val existing = selectedStore.value.size
            // Remaining slots are the member limit (1 when absent) minus the active members (0
            // when absent). For example, a limit of 5 with 2 active members gives 3, so once 3
            // numbers are selected a fourth is refused.
            val limit = (memberLimit.value?.memberLimit ?: 1) - (familyState.value?.activeMemberCount
                ?: 0)
            val number = text
            if (existing < limit) {
                add(Contact(null, number, null))
            } else {
                showToast(context, "Can't add anymore number")
            }
        }
        selectedStore.value = updated
    }
}
