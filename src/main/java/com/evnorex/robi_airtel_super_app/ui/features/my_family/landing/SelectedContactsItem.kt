/*
 * Composes the lazy-list item that shows the selected contacts together with the number of free
 * family slots, and removes entries through the shared selection state. Whenever the selected set
 * changes, it asks the view model to filter that same mutable state, passing it a context action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.ui.components.ContextActionFunction
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.selectedContactsSection
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.EditStateSetter

/**
 * Helper class for selected contacts item.
 */
internal class SelectedContactsItem(
    private val selectedContacts: MutableState<Set<com.evnorex.robi_airtel_super_app.data.model.Contact>>,
    private val viewModel: MyFamilyViewModel,
    private val context: Context,
    private val eligibilityState: State<EligibilityResponse?>,
    private val familyState: State<FamilyResponse?>
) {
    @Composable
    fun LazyItemScope.Content() {
        val selectedList = selectedContacts.value.toList()
        // Missing eligibility data gives a limit of 1, and missing family data gives 0 active
        // members. For example, a limit of 5 with 3 active members gives a free quota of 2. The
        // difference is not clamped, so 2 active members against the default limit gives -1.
        val memberLimit = eligibilityState.value?.memberLimit ?: 1
        val activeCount = familyState.value?.activeMemberCount ?: 0
        val freeQuota = memberLimit - activeCount
        selectedContactsSection(
            selectedContacts = selectedList,
            freeQuota = freeQuota,
            onRemove = remember(selectedContacts) { EditStateSetter(selectedContacts, 9) }
        )
        // Keyed on the set value, so the filter reruns each time the selection is replaced by a
        // different set.
        LaunchedEffect(selectedContacts.value) {
            viewModel.filterNonDistinct(selectedContacts, ContextActionFunction(1, context))
        }
    }
}
