/*
 * Shows one contact as a card: a row with the contact's image and name header, and below it that
 * contact's numbers, shown only while the card is expanded. Expansion is local remembered state.
 * The header toggles it, and a click elsewhere on the card only collapses it. Selection and
 * validation errors go straight through to ContactNumberList.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components

import com.evnorex.robi_airtel_super_app.data.model.Contact
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSelectionValidationData
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerPadding
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun ContactPickerMultiContactNumber(
    modifier: Modifier,
    contact: NameWiseContact?,
    selectedNumbers: Set<Contact>,
    validationErrors: Map<String, ContactSelectionValidationData>,
    multiSelect: Boolean,
    onSelect: (Contact) -> Unit
) {

    // Starts collapsed. remember keeps the flag across recompositions, so each card expands and
    // collapses on its own.
    val expandedState = remember { mutableStateOf<Boolean>(false) }

    // Index of the contact's last number, passed as the primary entry: with three numbers this is
    // 2, and if the contact or its number list is null it falls back to 0.
    val lastIndexIfNotEmpty = contact?.contacts?.let { it.lastIndex } ?: 0

    Surface(
        modifier = modifier.debouncedClickable(
        ) {
            expandedState.value = false
        },
        color = outlineColor().pickByTheme(iconColor())
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
            // image and header line up without a fixed height.
            Row(
                modifier = Modifier
                    .padding(ContactPickerPadding)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                ContactImage(contact)

                Spacer(modifier = Modifier.width(16.dp))

                ContactNameHeader(
                    contact,
                    true,
                    expandedState.value,
                ) {
                    // The header flips the flag, so the same tap both opens and closes the list.
                    expandedState.value = !expandedState.value
                }
            }

            AnimatedVisibility(
                visible = expandedState.value
            ) {
                // Selection and errors are handed down unchanged and no selection state is kept
                // here, so onSelect must update selectedNumbers for a choice to show.
                ContactNumberList(
                    modifier = Modifier
                        .padding(horizontal = ContactPickerPadding)
                        .fillMaxWidth(),
                    contact = contact,
                    primaryIndex = lastIndexIfNotEmpty,
                    selectedItemsMap = selectedNumbers,
                    multiSelect = multiSelect,
                    selectedContact = onSelect,
                    errorByMsisdn = validationErrors
                )
            }
        }
    }
}
