/*
 * Renders the auto-pay input block: a mobile-number field with a contact icon, an amount field
 * beside it, and one animated error line under both. The caller owns the number, amount and
 * errors, and every edit goes back through a change callback and a validate callback. The
 * component keeps only local UI state: whether the picker is open, whether the settings sheet
 * shows, and whether it asked for permission. Tapping the icon either opens
 * ContactPickerDialogComposable or requests contact permission, and each pick from that dialog
 * goes back through the same callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.domain.usecase.ifNullOrEmpty
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.permission.contactPermissionHandler
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineStringField
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerDialog
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.AddNewContact
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactPickerSingleContactNumber
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.renderInputMessage
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.theme.displayLg
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun AutoPayMobileAmountInput(
    modifier: Modifier = Modifier,
    msisdn: String,
    amount: TextFieldValue,
    onMsisdnChange: (String) -> Unit,
    onAmountChange: (String) -> Unit,
    profile: ProfileResponse?,
    msisdnError: String?,
    amountError: String?,
    onMsisdnValidate: (String) -> Unit,
    onAmountValidate: (String) -> Unit
) {
    // The activity is null in previews, so the settings button below starts no intent there.
    val activity = if (!isInspectionMode()) findActivity() else null
    // The focus manager is read here because the selection callbacks below are not composable and
    // cannot read composition locals; it drops focus after a contact pick.
    val manager = LocalFocusManager.current

    // These flags are kept with remember, so they survive recomposition but are not saved across
    // configuration changes.
    val showDialog = remember { mutableStateOf(false) }
    val showInfo = remember { mutableStateOf(false) }

    val inspecting = isInspectionMode()
    // Previews get a granted stub instead of the real permission handler.
    val (permitted, requestPermission) =
        if (!inspecting) contactPermissionHandler() else Pair(remember { mutableStateOf(true) }, remember<() -> Unit> { { } })

    // Records that this component made a permission request, so a permission granted at first
    // composition does not open the picker by itself.
    val asked = remember { mutableStateOf(false) }

    // The picker opens once contacts are permitted. A tap without permission goes to the handler,
    // which asks again or, once the system no longer asks, shows its settings sheet.
    val onPermissionClick: () -> Unit = {
        if (permitted.value) {
            showDialog.value = true
        } else {
            asked.value = true
            requestPermission()
        }
    }

    // Runs on first composition and again whenever the grant changes. If a tap set asked and
    // permission then turns true, the picker opens without a second tap. If permission was already
    // granted at start, asked is false and nothing opens.
    LaunchedEffect(permitted.value) {
        if (permitted.value && asked.value) showDialog.value = true
    }

    // The sheet is composed only while showInfo is true. The settings button, cancel and dismiss
    // all reset the flag.
    if (showInfo.value) {
        val infoMessage = stringResource(R.string.we_need_this_permission_to_auto_suggest_contact_for_a_better_experience)
        DecisionBottomSheet(
            title = stringResource(R.string.please_allow_ra_to),
            description = { Text(infoMessage) },
            primaryCTA = {
                PrimaryCtaButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showInfo.value = false
                        activity?.let {
                            // Opens this app's details page in system settings, addressed by a
                            // package URI built from the activity's own package name.
                            it.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", it.packageName, null)
                                )
                            )
                        }
                    },
                ) { Text(stringResource(R.string.settings)) }
            },
            secondaryCTA = {
                SecondaryTextCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { showInfo.value = false },
                    text = stringResource(R.string.cancel)
                )
            },
            visible = showInfo.value,
            onDismiss = { showInfo.value = false }
        )
    }

    Column(modifier = modifier) {
        Text(
            stringResource(R.string.autopay_for),
            color = hintColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.displayLg
        )
        Spacer(modifier = Modifier.height(6.dp))

        // The fixed 44dp gap comes off first, and the rest of the width is split 65/35 between the
        // number and the amount.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(44.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.weight(0.65f)
            ) {
                UnderlineStringField(
                    modifier = Modifier.padding(top = 2.dp),
                    value = msisdn,
                    onValueChange = { number ->
                        if (number != msisdn) {
                            // Change and validate get the same string, so the validator does not
                            // depend on the parent's state having already updated.
                            onMsisdnChange(number)
                            onMsisdnValidate(number)
                        }
                    },
                    isError = !msisdnError.isNullOrEmpty(),
                    trailingIcon = {
                        Image(
                            painter = painterResource(R.drawable.ic_contact),
                            contentDescription = stringResource(R.string.pick_contact),
                            modifier = Modifier
                                .size(16.dp)
                                .clickable { onPermissionClick() },
                            colorFilter = ColorFilter.tint(primaryColor())
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    textStyle = MaterialTheme.typography.textMdLight.copy(color = hintColor())
                )
            }
            Box(
                modifier = Modifier.weight(0.35f)
            ) {
                // Unlike the number field, every reported value is forwarded with no equality
                // check. Only amount.text is passed in, so the selection held in the
                // TextFieldValue does not reach this field.
                UnderlineStringField(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    value = amount.text,
                    onValueChange = { value ->
                        onAmountChange(value)
                        onAmountValidate(value)
                    },
                    isError = !amountError.isNullOrEmpty(),
                    leadingIcon = { Text(text = "\u09F3") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
                    textStyle = MaterialTheme.typography.textLgBold.copy(color = hintColor())
                )
            }

        }

        // Shown while either error is non-empty and hidden once both are null or empty.
        AnimatedVisibility(
            visible = !amountError.isNullOrEmpty() || !msisdnError.isNullOrEmpty()
        ) {
            // msisdnError is given first and amountError is the fallback. The elvis turns a null
            // result into "" so Breakdown always gets a string.
            val message = ifNullOrEmpty(msisdnError) { amountError } ?: ""
            // The message is wrapped in a recharge-type Breakdown so the shared recharge message
            // renderer can display it.
            renderInputMessage(
                Modifier,
                Breakdown(message, rechargeType = Rechargetype.recharge)
            )
        }
    }

    // Skipped in inspection mode, matching the stubbed permission above.
    if (showDialog.value && !inspecting) {
        // The three pick paths differ. A contact pick validates, changes the number and clears
        // focus. A recent pick changes the number and empties the amount without validating. An
        // add-new or own-number pick changes the number and then validates.
        ContactPickerDialogComposable(
            profile = profile,
            onDismiss = { showDialog.value = false },
            onContactSelected = { number ->
                onMsisdnValidate(number)
                onMsisdnChange(number)
                manager.clearFocus()
                showDialog.value = false
            },
            onRecentSelected = { number ->
                showDialog.value = false
                onMsisdnChange(number)
                onAmountChange("")
            },
            onNumberSelected = { number ->
                showDialog.value = false
                onMsisdnChange(number)
                onMsisdnValidate(number)
            }
        )
    }
}

/**
 * Wraps the shared contact picker for a single number and puts extra rows above the list for a
 * typed number and the user's own number. Each path reports a plain number string to its own
 * callback.
 */
@Composable
fun ContactPickerDialogComposable(
    profile: ProfileResponse?,
    onDismiss: () -> Unit,
    onContactSelected: (String) -> Unit,
    onRecentSelected: (String) -> Unit,
    onNumberSelected: (String) -> Unit
) {
    // Read here in the composable scope so it can be passed to the dialog as a plain string.
    val title = stringResource(R.string.mobile_number)

    // Extra rows on top of the contact list: an "add new" entry for a typed number and the user's own number.
    val extraItems: @Composable (String, MutableState<Set<Contact>>) -> Unit =
        remember(profile, onNumberSelected) {
            { query, selected ->
                // The "add new" row appears for a valid BD number other than the user's own, which
                // gets its own row below.
                if (isValidBdPhone(query)) {
                    // If the typed number equals the profile's msisdn, no add-new row appears,
                    // because the own-number row below already covers it.
                    if (profile?.msisdn != query) {
                        // The dialog is dismissed before the number is reported.
                        AddNewContact(query) { number ->
                            onDismiss()
                            onNumberSelected(number)
                        }
                    }
                }
                if (profile != null) {
                    // A null name or msisdn becomes an empty string. With a null msisdn, the row
                    // carries "" and tapping it reports "".
                    val contact = NameWiseContact(
                        profile.name ?: "",
                        null,
                        listOf(profile.msisdn ?: "")
                    )

                    // There is no checkbox. A tap skips the dialog's selection set and reports the
                    // profile number through onNumberSelected. Unlike the add-new row, this path
                    // does not call onDismiss here; the caller above closes the dialog inside
                    // onNumberSelected.
                    ContactPickerSingleContactNumber(
                        contact = contact,
                        selectedItemsMap = selected.value,
                        showCheckbox = false,
                        onContactSelected = { onNumberSelected(profile.msisdn ?: "") }
                    )
                }
            }
        }

    // requestPermission is false because the parent already handled permission. With maxSelection
    // 1, only the first contact's number is reported. An empty result still dismisses but reports
    // nothing.
    ContactPickerDialog(
        title = title,
        itemContent = extraItems,
        requestPermission = false,
        onDismiss = onDismiss,
        maxSelection = 1,
        onContactSelected = { contacts ->
            onDismiss()
            contacts.firstOrNull()?.number?.let(onContactSelected)
        }
    )
}
