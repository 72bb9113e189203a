/*
 * Draws a picker entry for a contact with a single number: avatar, name header, primary number,
 * optional validation message and trailing controls. The NameWiseContact is converted once into a
 * Contact. That Contact supplies the validation lookup key, is the value passed to
 * onContactSelected, and is the value checked against selectedItemsMap. Taps on the whole surface
 * and taps on the checkbox go through the same callback, so the caller decides whether a tap adds
 * or removes the contact. A null contact still renders, but taps do nothing and it is treated as
 * having no error.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.ui.components.CheckBox
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSelectionValidationData
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerPadding
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

@Composable
fun ContactPickerSingleContactNumber(
    modifier: Modifier = Modifier,
    contact: NameWiseContact?,
    selectedItemsMap: Set<Contact>,
    validationDataMap: Map<String, ContactSelectionValidationData> = mapOf(),
    showCheckbox: Boolean,
    onContactSelected: (Contact) -> Unit
) {
    // This conversion runs on every recomposition, and the resulting Contact, not the
    // NameWiseContact, is the row's identity for selection and validation.
    val contactNumber = contact?.let { Contact.from(it, 0) }
    // A null contact, or a number missing from the map, leaves validationData null, and the checks
    // below treat null as no error.
    val validationData = validationDataMap[contactNumber?.number]
    val hasError = validationData?.hasError == true
    // allowSelection only copies hasError and is read only in the checkbox condition below.
    val allowSelection = hasError

    // In light theme, rows with an error get a red-tinted background. In dark theme both cases use
    // surfaceColor, so there an error shows only through the message and the icon.
    Surface(
        modifier = modifier.clickable { contactNumber?.let { onContactSelected(it) } },
        color = if (!hasError) pickByTheme(
            light = backgroundColor(),
            dark = surfaceColor()
        ) else pickByTheme(
            light = colorResource(R.color.primitives_red_10),
            dark = surfaceColor()
        )
    ) {
        // IntrinsicSize.Min bounds the row height by its children, so the text column's
        // fillMaxHeight matches the tallest child instead of growing without limit.
        Row(
            modifier = Modifier
                .padding(ContactPickerPadding)
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ContactImage(contact = contact)
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both flags are passed as false and the click lambda is empty; taps on this row
                // are handled by the Surface instead.
                ContactNameHeader(
                    contact = contact,
                    false,
                    false,
                ) { }
                PrimaryNumberText(contact = contact)

                // The message appears only when validation data exists and its text is not blank,
                // and it is cut to one ellipsized line.
                if(!validationData?.errorMessage.isNullOrBlank()) {
                    Text(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .fillMaxWidth(),
                        text = validationData?.errorMessage!!,
                        style = MaterialTheme.typography.textXs,
                        color = colorResource(R.color.primitives_green_80),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // With allowSelection equal to hasError, this reads as showCheckbox and either no
            // error, or an error with canSelect true. Examples: hasError=false shows the checkbox
            // whatever canSelect is, hasError=true with canSelect=false hides it, and
            // showCheckbox=false always hides it.
            if (showCheckbox && (allowSelection && validationData?.canSelect == true || !allowSelection)) {
                // The checked state is membership of the converted Contact in the caller's set,
                // recomputed on each recomposition.
                val isChecked = selectedItemsMap.contains(contactNumber)

                CheckBox(
                    modifier = Modifier
                        .padding(end = ContactPickerPadding)
                        .size(20.dp),
                    isChecked
                ) {
                    contactNumber?.let { onContactSelected(it) }
                }
            }

            // Unlike the multi-number row, the icon here does not depend on the checkbox, so a row
            // that has an error but can still be selected shows both.
            if (validationData?.hasError == true) {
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
}
