/*
 * Checks a picked contact's number with the repository and turns the outcome into a
 * ContactSelectionValidationData. A call that returns marks the contact selectable with no error,
 * and a thrown exception marks it unselectable with an error message.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSelectionValidationData
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toCommonError
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Helper class for contact validation.
 */
internal class ContactValidationLambda(
    private val viewModel: MyFamilyViewModel
) {
    suspend operator fun invoke(
        contact: Contact,
        @Suppress("UNUSED_PARAMETER") selectedContacts: State<Set<Contact>>
    ): ContactSelectionValidationData {
        return try {
            // Only completion matters here: the return value is ignored, and a thrown exception is
            // what marks the number as rejected.
            viewModel.repository.validateNumber(contact.number.toString(), 0)
            ContactSelectionValidationData(canSelect = true, hasError = false, errorMessage = null)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops instead of being reported as a
            // validation failure.
            throw e
        } catch (e: Throwable) {
            // HTTP errors use the parsed server error message, and other errors use the
            // exception's own message; either falls back to an empty string.
            val backendMessage = if (e is HttpException) {
                e.toCommonError()?.error?.message ?: ""
            } else {
                e.message ?: ""
            }
            ContactSelectionValidationData(canSelect = false, hasError = true, errorMessage = backendMessage)
        }
    }
}
