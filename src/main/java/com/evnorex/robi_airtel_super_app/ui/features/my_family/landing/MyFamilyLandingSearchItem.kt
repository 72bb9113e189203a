/*
 * Composes the search row that lets the user add a typed phone number to the family selection.
 * When the query changes and it passes isValidBdPhone, a server check is bound to the consumer;
 * otherwise, any earlier error text is cleared. Once the consumer holds a result and the number is
 * not already selected, an AddNewContact row is shown. Its add handler writes into the shared
 * selectedContacts state and is also given the eligibility and family states.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.AddNewContact

/**
 * Helper class for search item UI.
 */
internal class MyFamilyLandingSearchItem(
    private val query: String,
    private val searchNumberConsumer: AutoUserActionConsumer<com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.NumberValidationResponse>,
    private val viewModel: MyFamilyViewModel,
    private val selectedContacts: MutableState<Set<com.evnorex.robi_airtel_super_app.data.model.Contact>>,
    private val eligibilityState: State<EligibilityResponse?>,
    private val familyState: State<FamilyResponse?>,
    private val context: Context,
    private val numberValidationErrorText: MutableState<String?>
) {
    /**
     * Composes the add-number row for a search, once the server has accepted the number (the
     * consumer's result).
     */
    @Composable
    fun Content() {
        // Keyed on query, so the effect reruns for each new query text and the coroutine for the
        // previous text is cancelled.
        LaunchedEffect(query) {
            if (query.isValidBdPhone()) {
                // Hands the error-text state to the check along with the query, so the check's
                // outcome can surface as row error text.
                searchNumberConsumer.bindAction { checkNumberValidation(viewModel, query, numberValidationErrorText) }
            } else {
                // Clearing here keeps an error left over from a previous number from showing while
                // the text is not a valid phone number.
                numberValidationErrorText.value = null
            }
        }

        // Offer to add the searched number when the server accepted it and it is not selected yet
        if (query.isValidBdPhone() && searchNumberConsumer.state.value != null) {
            val alreadySelected = selectedContacts.value
                .any { it.number == query }
            // The row is hidden for a number that is already in the selected set, compared
            // directly against the raw query string.
            if (alreadySelected) return

            AddNewContact(
                number = query,
                addNumber = remember(selectedContacts, eligibilityState, familyState, context) {
                    AddContactHandler(
                        selectedStore = selectedContacts,
                        context = context,
                        memberLimit = eligibilityState,
                        familyState = familyState
                    )
                }
            )
        }
    }
}
