/*
 * Preview that shows ContactPickerMultiNumberErrorItem in its error state, with multi-select on,
 * nothing selected and a selection callback that does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSelectionValidationData

@ThemeModePreviews
@Composable
fun ContactPickerMultiNumberErrorItemPreview() {
    val dummyContact = Contact(
        "Hello",
        "01700000000",
        null
    )

    val errorConfig = ContactSelectionValidationData("Hello Ereor", true, true)

    // Remembered so the callback keeps one identity across recompositions.
    val handleContactSelectionTest = remember {
        { _: Contact -> }
    }

    ContactPickerMultiNumberErrorItem(
        modifier = null, contact = dummyContact,
        onSelect = handleContactSelectionTest,
        multiSelect = true,
        selectedNumbers = hashSetOf(), errorConfig = errorConfig
    )
}
