/*
 * Renders one recharge row: a phone number field and an amount field, both bound to the entry with
 * id breakdownId in the view model's validatedBreakdowns map, plus a contact picker dialog that
 * fills in the number. The number lives in local state and the amount lives in the caller's
 * amountState. LaunchedEffects keyed on each value push edits to the view model, look up a contact
 * name and send analytics events. The view model's entry flows back as the starting number, as the
 * baseline that decides whether an edit is new, and as the validation message and selected
 * suggestion. Editing, the contact icon and suggestions appear only when rechargetype is
 * Rechargetype.recharge.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactPickerSingleContactNumber
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.toTextFieldValue
import com.evnorex.robi_airtel_super_app.gen_utils.toEnglishDigits
import com.evnorex.robi_airtel_super_app.gen_utils.toIntOrZero
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.permission.contactPermissionHandler
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineStringField
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerDialog
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.AddNewContact
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.theme.amountInputStyle
import com.evnorex.robi_airtel_super_app.ui.theme.msisdnInputStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * Wraps ContactPickerDialog for single-number picking with three sources: a typed valid number,
 * the user's own profile number, and recent recharges. Every path reports a plain msisdn string
 * through one of the three callbacks. Closing the dialog partly depends on the caller: the
 * own-number path does not call onDismiss, so the caller's onNumberSelected must hide the dialog
 * itself.
 */
@Composable
fun ContactPickerDialogComposable(
    profile: ProfileResponse?,
    onDismiss: () -> Unit,
    onContactSelected: (String) -> Unit,
    onRecentRechargeSelected: (String) -> Unit,
    onNumberSelected: (String) -> Unit
) {
    // The dialog is told not to request permission here, because MobileAmountInput requests it
    // before showing the dialog. maxSelection = 1 means at most one contact reaches
    // onContactSelected.
    ContactPickerDialog(
        title = stringResource(R.string.choose_a_contact),
        itemContent = { searchText: String, selected: MutableState<Set<Contact>> ->
            // Offers to add the typed number when it is a valid msisdn and not the user's own
            // number, which is offered separately below.
            if (isValidBdPhone(searchText)) {
                // While the profile is still null, profile?.msisdn is null and never equals the
                // search text, so any valid typed number gets the add option.
                if (profile?.msisdn != searchText) {
                    // onDismiss runs before onNumberSelected, so the dialog is hidden before the
                    // caller writes the new number.
                    AddNewContact(searchText) { msisdn: String ->
                        onDismiss()
                        onNumberSelected(msisdn)
                    }
                }
            }
            // The user's own number. Until the profile loads, name and number fall back to empty
            // strings.
            val contact = NameWiseContact(profile?.name ?: "", null, listOf(profile?.msisdn ?: ""))
            ContactPickerSingleContactNumber(
                contact = contact,
                selectedItemsMap = selected.value,
                showCheckbox = false,
                onContactSelected = {
                    onNumberSelected(profile?.msisdn ?: "")
                }
            )
            RecentContactList(Modifier) { item -> item.msisdn?.let(onRecentRechargeSelected) }
        },
        requestPermission = false,
        onDismiss = onDismiss,
        maxSelection = 1,
        onContactSelected = { contacts ->
            onDismiss()
            contacts.firstOrNull()?.number?.let(onContactSelected)
        },
    )
}

/**
 * Composable for one breakdown row. breakdownId must match a key in validatedBreakdowns for the
 * message, amount baseline and suggestion highlight to appear; if the key is absent, breakdown is
 * null and the number field starts empty.
 */
@Composable
fun MobileAmountInput(
    modifier: Modifier,
    breakdownId: Int,
    rechargetype: Rechargetype,
    showAmountSuggestion: Boolean,
    amountState: MutableState<MobileAmountInputData>
) {
    val viewModel = hiltViewModel<AmountRechargeViewModel>()
    val activity = findActivity()
    val context = LocalContext.current

    val focusManager = LocalFocusManager.current

    // profile starts as null and stays null until profileFlow emits, which affects the picker's
    // own-number entry.
    val profile by viewModel.profileFlow.collectAsStateWithLifecycle(initialValue = null)
    // The map is collected again on each recomposition read, so breakdown always reflects the
    // latest validated state for this id.
    val breakdown = viewModel.validatedBreakdowns.collectAsStateWithLifecycle().value[breakdownId]

    // Used below to show the remove icon only when more than one entry exists, so the last
    // remaining row cannot be removed from here.
    val breakdownEntriesSize = viewModel.validatedBreakdowns.collectAsStateWithLifecycle().value.entries.size

    val analytics = currentAnalyticsManager()

    // remember without keys reads breakdown's msisdn only on first composition. After that the
    // field owns the text, and later view-model changes to the msisdn do not reset it.
    var inputMsisdn by remember { mutableStateOf(breakdown?.msisdn ?: "") }
    val operator by remember { mutableStateOf(breakdown?.msisdn ?: "") }
    var contactName by remember { mutableStateOf<String?>(null) }
    var showContactPicker by remember { mutableStateOf(false) }
    var showPermissionSheet by remember { mutableStateOf(false) }
    // Delegates to the caller's state, so writes here also update the parent and relaunch the
    // amount effect below.
    var amountInputData by amountState

    // Relaunches on every change to the number, whether typed or picked, and cancels the previous
    // run, so only the latest number finishes the lookup and update.
    LaunchedEffect(inputMsisdn) {
        // Analytics fire only for numbers that pass isValidBdPhone, so partial input while typing
        // sends nothing.
        if (isValidBdPhone(inputMsisdn)) {
            analytics.trackEvent(
                "recharge_mobile_number",
                listOf(
                    AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok
                ),
                bundleOf("msisdn" to inputMsisdn)
            )
        }

        // The name is looked up before the breakdown update so it can be passed along with the new
        // number. It also restores the label that typing cleared.
        contactName = viewModel.getContactNameByMsisdn(inputMsisdn)

        // Skips the write when the field already matches the entry, for example on first
        // composition when inputMsisdn was seeded from breakdown.msisdn. If breakdown is null, ""
        // differs from null and the update still runs.
        if (inputMsisdn != breakdown?.msisdn) {
            // Whole-form validation runs after the single entry is updated, so it sees the new
            // number.
            viewModel.updateBreakdownMsisdn(breakdownId, inputMsisdn, contactName)
            viewModel.updateWholeValidation()
        }
    }

    var isMsisdnFocused by remember { mutableStateOf(true) }
    var isAmountFocused by remember { mutableStateOf(true) }

    // Permission Launcher for Contact Picker control event

    val (contactPermissionState, requestContactPermission) = contactPermissionHandler()

    // Remembered once. Permission is requested and the picker is opened in the same tap, without
    // waiting for the permission result.
    val onContactIconClick: () -> Unit = remember {
        {
            requestContactPermission()
            showContactPicker = true
        }
    }

    if (showPermissionSheet) {
        DecisionBottomSheet(
            title = stringResource(R.string.required_permission),
            description = { Text(stringResource(R.string.we_need_access_to_contact_permission_to_help_you_choose_number)) },
            primaryCTA = {
                PrimaryCtaButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showPermissionSheet = false
                        activity?.let {
                            // The "package" scheme with this app's package name opens the app's
                            // own system details screen, where the user can grant the contact
                            // permission. If no activity is found, nothing is launched.
                            it.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", it.packageName, null)
                                )
                            )
                        }
                    },
                ) { Text(stringResource(R.string.open_settings)) }
            },
            secondaryCTA = {
                SecondaryTextCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showPermissionSheet = false
                    },
                    text = stringResource(R.string.cancel)
                )
            },
            visible = showPermissionSheet,
            onDismiss = {
                showPermissionSheet = false
            }
        )
    }

    // Keyed on the whole MobileAmountInputData, so both typed amounts and picked suggestions
    // relaunch it.
    LaunchedEffect(amountInputData) {
        val amount = amountInputData.amount.text
        val breakdownAmount = breakdown?.amount?.toString()

        // Writes only when the text differs from the entry's amount and the data is not marked
        // initial. For example, text "50" against an amount of 50 compares "50" to "50" and is
        // skipped, while "60" against 50 is written.
        if (amount != breakdownAmount && !amountInputData.initial) {
            // Localized digits are converted with toEnglishDigits before toIntOrZero parses them.
            // The data's skipApiValidation flag is passed through unchanged.
            viewModel.updateBreakdownAmount(
                breakdownId,
                amountInputData.amount.text.toEnglishDigits().toIntOrZero(),
                amountInputData.skipApiValidation
            )
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Msisdn Input Field
        Text(
            text = contactName ?: stringResource(R.string.mobile_number),
            modifier = Modifier.padding(bottom = 0.dp),
            color = primaryColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )

        Row(horizontalArrangement = Arrangement.Start) {
            // The weights 0.193 and 0.1 split the width left after the 44.dp spacer and the
            // optional remove icon. That gives the number about 66% of it (0.193 / 0.293) and the
            // amount about 34%.
            Box(
                modifier = Modifier
                    .weight(0.193f)
            ) {
                Column {
                    UnderlineStringField(
                        modifier = Modifier.padding(top = 2.dp),
                        value = inputMsisdn,
                        isError = rechargetype == Rechargetype.recharge,
                        onValueChange = { value: String ->
                            if (rechargetype == Rechargetype.recharge) {
                                inputMsisdn = value
                                contactName = null
                            }
                        },
                        trailingIcon = {
                            if (rechargetype == Rechargetype.recharge) {
                                Image(
                                    painter = painterResource(R.drawable.ic_contact),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clickable { onContactIconClick() },
                                    colorFilter = ColorFilter.tint(primaryColor())
                                )
                            }
                        },
                        onFocusChanged = { focus ->
                            isMsisdnFocused = focus.isFocused
                        },
                        textStyle = MaterialTheme.typography.msisdnInputStyle.copy(color = primaryTextColor()),
                    )
                }
            }

            Spacer(modifier = Modifier.width(44.dp))

            // Amount Input Field
            Box(
                modifier = Modifier
                    .weight(0.1f),
            ) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Set only by typing, not by suggestion picks, so only typed amounts are
                        // reported to analytics.
                        var validAmount by remember { mutableStateOf("") }

                        // Runs again only when the value changes, so retyping the same amount
                        // sends no new event, and clearing the field to blank sends none.
                        LaunchedEffect(validAmount) {
                            if (validAmount.isNotBlank()) {
                                analytics.trackEvent(
                                    "recharge_amount_input",
                                    listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage),
                                    bundleOf("amount" to validAmount)
                                )
                            }
                        }

                        UnderlineStringField(
                            value = amountInputData.amount.text,
                            isError = rechargetype == Rechargetype.recharge,
                            onValueChange = { value: String ->
                                if (rechargetype == Rechargetype.recharge) {
                                    // A typed amount is never the first seed, so it is written back.
                                    amountInputData = MobileAmountInputData(value.toTextFieldValue())
                                    validAmount = value
                                }
                            },
                            placeholder = stringResource(R.string.amount),
                            onFocusChanged = { focus ->
                                isAmountFocused = focus.isFocused
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                            textStyle = MaterialTheme.typography.amountInputStyle.copy(color = primaryTextColor()),
                        )
                    }
                }
            }

            // removeBreakdown drops this id from the map. The next collection then yields a null
            // breakdown for this row.
            if (breakdownEntriesSize > 1) {
                Image(
                    painter = painterResource(R.drawable.recent_recharge_remove),
                    contentDescription = "Remove",
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(vertical = 8.dp)
                        .clickable { viewModel.removeBreakdown(breakdownId) }
                )
            }
        }

        // renderInputMessage receives the breakdown only when the view model has attached a
        // message to it.
        if (breakdown?.message != null) {
            // Error Message
            renderInputMessage(
                modifier = Modifier,
                breakdown = breakdown
            )
        }

        // The highlighted suggestion follows breakdown.amount in the view model, not the text in
        // the field, so it changes only after the amount effect has written the value.
        if (showAmountSuggestion && rechargetype == Rechargetype.recharge) {
            AmountSuggestion(
                modifier = Modifier,
                onSuggestionPicked = { amount: Int ->
                    amountInputData = MobileAmountInputData(amount.toString().toTextFieldValue())
                },
                selectedAmount = breakdown?.amount
            )
        }
    }

    // Each callback also hides the picker. After inputMsisdn changes, the number effect looks up
    // the contact name and updates the breakdown.
    if (showContactPicker) {
        ContactPickerDialogComposable(
            profile = profile,
            onDismiss = {
                showContactPicker = false
            },
            onContactSelected = { msisdn: String ->
                focusManager.clearFocus()
                contactName = null
                inputMsisdn = msisdn
                showContactPicker = false
            },
            onRecentRechargeSelected = { msisdn: String ->
                inputMsisdn = msisdn
                showContactPicker = false
            },
            onNumberSelected = { msisdn: String ->
                inputMsisdn = msisdn
                showContactPicker = false
            }
        )
    }
}
