/*
 * Draws the parts of one contact-picker entry: an avatar that falls back to a lettered tile, a
 * name header that can toggle expansion, and the phone-number area. ContactNumbers picks the
 * multi-number or single-number layout by how many numbers the NameWiseContact holds.
 * ContactNumberList renders each number either as a selectable row or, when validation flags it,
 * as an error item. Selection state is not kept here: callers pass in the selected Set<Contact>
 * and the per-number error map, and each tap is reported through the selectedContact callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.common.base.detailCaptionStyle
import com.google.common.base.shortLabelStyle
import com.google.common.base.largeBodyStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.ui.components.CheckBox
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerPadding
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSelectionValidationData
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeWithContext
import com.skydoves.landscapist.glide.GlideImage

/**
 * Declared on RowScope so the image can align itself to the top of the enclosing row instead of
 * following the row's vertical alignment.
 */
@Composable
fun RowScope.ContactImage(contact: NameWiseContact?) {

    // The loading and failure slots share this so both show the same 44dp tile; pickByTheme
    // chooses the tile color from a light value and a dark value.
    val placeHolder: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(
                    pickByTheme(
                        light = colorResource(R.color.text),
                        dark = outlineColor()
                    ),
                    RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Shows the first character of the name. For example, "Rahim" gives "R", while a null
            // contact, a null name or an empty name gives an empty label.
            Text(
                text = contact?.name?.firstOrNull()?.toString() ?: "",
                style = MaterialTheme.shortLabelStyle.copy(color = rowColor())
            )
        }
    }
    // The contact object itself is the image model, so what gets loaded depends on how that model
    // is resolved. The placeholder tile shows until loading finishes or if it fails.
    GlideImage(
        imageModel = { contact },
        modifier = Modifier
            .size(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .align(Alignment.Top),
        loading = {
            placeHolder()
        },
        failure = {
            placeHolder()
        }
    )
}

/**
 * The row reacts to taps and draws the chevron only when expandable is true. expanded changes only
 * the chevron's angle; the caller owns that state and flips it in onToggleExpand.
 */
@Composable
fun ContactNameHeader(
    contact: NameWiseContact?,
    expandable: Boolean,
    expanded: Boolean,
    onToggleExpand: () -> Unit
) {

    Row(
        modifier = Modifier
            .padding(end = ContactPickerPadding)
            .fillMaxWidth()
            .let {
                // The click modifier is added only when expandable, so a non-expandable header
                // does not take taps.
                if (expandable)
                    it.debouncedClickable { onToggleExpand() }
                else it
            }
    ) {
        Text(
            text = contact?.name ?: "",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.largeBodyStyle
        )

        if (expandable) {
            // Rotates the chevron drawable by 90 degrees while collapsed and by 270 degrees while
            // expanded.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = disabledColor(),
                modifier = Modifier.rotate(if (expanded) 270f else 90f)
            )
        }
    }
}

@Composable
 fun ContactNumbers(
    modifier: Modifier = Modifier,
    contact: NameWiseContact?,
    selectedItemsMap: Set<Contact>,
    errorByMsisdn: Map<String, ContactSelectionValidationData>,
    multiSelect: Boolean,
    selectedContact: (Contact) -> Unit
) {
    // A null contact or a null number list counts as zero and so gets the single-number layout;
    // only two or more numbers get the multi-number layout.
    val contacts = contact?.contacts?.size ?: 0
    if (contacts > 1) {
        ContactPickerMultiContactNumber(modifier, contact, selectedItemsMap, errorByMsisdn, multiSelect, selectedContact)
    } else {
        ContactPickerSingleContactNumber(modifier, contact, selectedItemsMap, errorByMsisdn, multiSelect, selectedContact)
    }
}

/**
 * primaryIndex only decides which row leaves out the divider. It is not range-checked, so a value
 * outside the list puts a divider under every row.
 */
@Composable
internal fun ContactNumberList(
    modifier: Modifier,
    contact: NameWiseContact?,
    primaryIndex: Int,
    selectedItemsMap: Set<Contact>,
    multiSelect: Boolean,
    selectedContact: (Contact) -> Unit,
    errorByMsisdn: Map<String, ContactSelectionValidationData>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        contact?.let { nameWise ->
            nameWise.contacts?.forEachIndexed { i, n ->
                val formattedContact = Contact.from(nameWise, i)
                // The error map is keyed by the formatted number. A number with no entry, or a
                // null formatted contact (which gives a null key), renders as a normal row.
                val error = errorByMsisdn[formattedContact?.number]

                // The error item is used only when an entry exists and reports hasError; an entry
                // with hasError false still renders the plain row.
                if (error != null && error.hasError && formattedContact != null) {
                    ContactPickerMultiNumberErrorItem(
                        contact = formattedContact,
                        selectedContact = selectedContact,
                        allowSelection = multiSelect,
                        selectedItemsMap = selectedItemsMap,
                        contactSelectionValidationData = error
                    )
                } else {
                    // The whole row is tappable and reports the same Contact as the checkbox, so
                    // selectedContact receives it whether the user taps the text or the box.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = ContactPickerPadding)
                            .fillMaxWidth()
                            .debouncedClickable {
                                selectedContact(formattedContact!!)
                            },
                        verticalArrangement = Arrangement.Top
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(start = 48.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Shows the raw number string n after localizeWithContext, not the
                            // formatted Contact.
                            Text(
                                text = n.localizeWithContext(),
                                modifier = Modifier
                                    .padding(vertical = 16.dp)
                                    .weight(1f),
                                style = MaterialTheme.detailCaptionStyle,
                            )
                            // In single-select mode there is no checkbox, so a tap on the row is
                            // the only selection signal.
                            if (multiSelect)
                                CheckBox(
                                    Modifier.size(20.dp),
                                    isChecked = selectedItemsMap.contains(formattedContact),
                                    onSelectionChange = {
                                        selectedContact(formattedContact!!)
                                    }
                                )
                        }
                        // Example: with three numbers and primaryIndex 0, rows 1 and 2 get a
                        // divider below them and row 0 does not.
                        if (i != primaryIndex) {
                            Divider(
                                modifier = Modifier
                                    .height(1.dp)
                                    .fillMaxWidth(),
                                color = pickByTheme(
                                    light = colorResource(R.color.divider_Light),
                                    dark = dividerColor()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Shows only the contact's first number, or an empty string when there is none.
 */
@Composable
internal fun PrimaryNumberText(
    contact: NameWiseContact?
) {
    // orEmpty turns a missing first number into "" before localization, so localizeWithContext is
    // never called on null.
    Text(
        text = contact?.contacts?.firstOrNull().orEmpty().localizeWithContext(),
        modifier = Modifier.padding(top = 4.dp),
        style = MaterialTheme.detailCaptionStyle
    )
}
