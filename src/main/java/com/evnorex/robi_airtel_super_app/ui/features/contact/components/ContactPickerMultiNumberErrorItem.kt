/*
 * Draws one phone-number row of a contact picker entry: the number, an optional validation
 * message, and on the right either a selection checkbox or an info icon. The default modifier sets
 * a 62dp minimum height and a theme-picked background, so a caller that passes its own modifier
 * replaces both. Selection state is not kept here: the checkbox reads membership in
 * selectedItemsMap and reports taps through selectedContact, and the caller updates the set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.CheckBox
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSelectionValidationData
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerPadding
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

/**
 * contactSelectionValidationData decides whether a message, a checkbox or an icon appears, while
 * allowSelection can hide the checkbox even when validation permits selection.
 */
@Composable
fun ContactPickerMultiNumberErrorItem(
    modifier: Modifier = Modifier
        .defaultMinSize(minHeight = 62.dp)
        .background(
            pickByTheme(
                colorResource(R.color.primitives_red_10),
                surfaceColor(),
            ),
            RectangleShape
        ),
    contact: Contact,
    selectedContact: (Contact) -> Unit,
    allowSelection: Boolean = true,
    selectedItemsMap: Set<Contact>,
    contactSelectionValidationData: ContactSelectionValidationData,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives this column all the width left over after the trailing control, and the
        // fixed 72dp start padding indents the number.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
                .padding(start = 72.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null number is shown as an empty string, so the Text is still laid out.
            Text(
                modifier = Modifier,
                text = contact.number ?: "",
                style = MaterialTheme.typography.textSm,
            )

            // A null or blank message is skipped entirely, leaving only the number; a long message
            // is cut to one line with an ellipsis.
            if (!contactSelectionValidationData.errorMessage.isNullOrBlank()) {
                Text(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .fillMaxWidth(),
                    text = contactSelectionValidationData.errorMessage,
                    style = MaterialTheme.typography.textXs,
                    color = colorResource(R.color.primitives_green_80),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }


        // The checkbox takes priority over the icon, so when canSelect and allowSelection are both
        // true no icon is shown even if hasError is also set. When neither branch matches, the row
        // has no trailing control.
        if (contactSelectionValidationData.canSelect && allowSelection) {
            // The checked state comes from set membership on every recomposition, so it depends on
            // how Contact defines equality.
            val isChecked = selectedItemsMap.contains(contact)

            CheckBox(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp),
                isChecked
            ) {
                // This only passes the contact on; adding it to or removing it from the set is the
                // caller's job.
                selectedContact(contact)
            }
        } else if(contactSelectionValidationData.hasError) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = ContactPickerPadding)
                    .size(24.dp),
                tint = iconColor(),
            )
        }
    }
}
