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
import com.evnorex.robi_airtel_super_app.domain.isValidMsisdn
import com.evnorex.robi_airtel_super_app.domain.rememberAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.toEnglishDigits
import com.evnorex.robi_airtel_super_app.gen_utils.toIntOrZero
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.permission.rememberContactPermissionHandler
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineInputField
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineValueInputField
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerScreen
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.AddNewContactComponent
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.theme.amountInputStyle
import com.evnorex.robi_airtel_super_app.ui.theme.msisdnInputStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun ContactPickerDialogComposable(
    profile: ProfileResponse?,
    onDismiss: () -> Unit,
    onContactSelected: (String) -> Unit,
    onRecentRechargeSelected: (String) -> Unit,
    onNumberSelected: (String) -> Unit
) {
    ContactPickerScreen(
        title = stringResource(R.string.choose_a_contact),
        content = { contacts: LazyPagingItems<NameWiseContact>, searchText: String, isSearchActive: MutableState<Boolean> ->
            // Offers to add the typed number when no contact matches it
            item {
                // The add option appears only when the search finds no contacts, the typed text is
                // a valid msisdn, and it is not the user's own number, which is offered separately
                // below.
                if (contacts.itemSnapshotList.isEmpty()) {
                    if (isValidMsisdn(searchText)) {
                        if (profile?.msisdn != searchText) {
                            AddNewContactComponent(searchText) { msisdn: String ->
                                isSearchActive.value = false
                                onNumberSelected(msisdn)
                            }
                        }
                    }
                }
            }
            // The user's own number
            item {
                // Until the profile loads, name and number fall back to empty strings.
                val contact = NameWiseContact(profile?.name ?: "", null, listOf(profile?.msisdn ?: ""))
                RecentRechargeComponentItem(
                    contact = contact,
                    onClick = {
                        onNumberSelected(profile?.msisdn ?: "")
                    }
                )
            }
            item {
                RecentContactList(null, onRecentRechargeSelected)
            }
        },
        showSearchBar = true,
        onDismiss = onDismiss,
        mode = 1,
        onSelect = { msisdn: String ->
            onDismiss()
            onContactSelected(msisdn)
        },
    )
}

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

    val profile by viewModel.profileFlow.collectAsStateWithLifecycle(initialValue = null)
    // Null when breakdownId has no entry in the map. Every use of breakdown below is null-safe.
    val breakdown = viewModel.breakdowns.collectAsStateWithLifecycle().value[breakdownId]

    val breakdownEntriesSize = viewModel.breakdowns.collectAsStateWithLifecycle().value.entries.size

    val analytics = rememberAnalyticsManager()

    // remember has no key, so this is seeded once. Later changes to breakdown.msisdn made by the
    // view model do not flow back into the field.
    var inputMsisdn by remember { mutableStateOf(breakdown?.msisdn ?: "") }
    val operator by remember { mutableStateOf(breakdown?.msisdn ?: "") }
    var contactName by remember { mutableStateOf<String?>(null) }
    var showContactPicker by remember { mutableStateOf(false) }
    var showPermissionSheet by remember { mutableStateOf(false) }
    var amountInputData by amountState

    // Keyed on inputMsisdn, so each edit restarts this block, including partial numbers. Analytics
    // is sent only once the number passes isValidMsisdn.
    LaunchedEffect(inputMsisdn) {
        if (isValidMsisdn(inputMsisdn)) {
            analytics.logEvent(
                "recharge_mobile_number",
                listOf(
                    AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok
                ),
                bundleOf("msisdn" to inputMsisdn)
            )
        }

        // The lookup finishes before the breakdown update below, so the name found for this number
        // is the one stored with it.
        contactName = viewModel.findContactName(inputMsisdn)

        // Writes back only when the number differs from the stored breakdown. On first composition
        // inputMsisdn was seeded from breakdown.msisdn, so no update or refresh fires until the
        // user changes it.
        if (inputMsisdn != breakdown?.msisdn) {
            viewModel.updateBreakdownMsisdn(breakdownId, inputMsisdn, contactName, operator)
            viewModel.refreshBreakdowns()
        }
    }

    var isMsisdnFocused by remember { mutableStateOf(true) }
    var isAmountFocused by remember { mutableStateOf(true) }

    // Permission Launcher for Contact Picker control event

    val (contactPermissionState, requestContactPermission) = rememberContactPermissionHandler()

    // remember without keys keeps a single lambda across recompositions. It writes through the
    // state delegate, so it never sets a stale value. The picker is shown right after the request,
    // without waiting for the permission result.
    val onContactIconClick: () -> Unit = remember {
        {
            requestContactPermission()
            showContactPicker = true
        }
    }

    // Every exit path, whether open settings, cancel or dismiss, clears the flag so the sheet does
    // not reappear on the next recomposition.
    if (showPermissionSheet) {
        DecisionBottomSheet(
            title = stringResource(R.string.required_permission),
            message = stringResource(R.string.we_need_access_to_contact_permission_to_help_you_choose_number),
            primaryCta = {
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showPermissionSheet = false
                        activity.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null)
                            )
                        )
                    },
                    text = stringResource(R.string.open_settings)
                )
            },
            secondaryCta = {
                SecondaryTextCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showPermissionSheet = false
                    },
                    text = stringResource(R.string.cancel)
                )
            },
            isVisible = showPermissionSheet,
            onDismissRequest = {
                showPermissionSheet = false
            }
        )
    }

    // Keyed on the whole data object, so a copy that changes any field, not just the text, reruns
    // this check.
    LaunchedEffect(amountInputData) {
        val amount = amountInputData.textFieldValue.text
        val breakdownAmount = breakdown?.amount?.toString()

        // skipUpdate lets a caller set the text without writing it back. Comparing against
        // breakdown.amount as a string skips redundant writes. For example, text "50" with a
        // stored amount of 50 sends nothing.
        if (amount != breakdownAmount && !amountInputData.skipUpdate) {
            viewModel.updateAmount(
                breakdownId,
                amountInputData.textFieldValue.text.toEnglishDigits().toIntOrZero(),
                amountInputData.isFromSuggestion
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
            text = contactName ?: stringResource(R.string.date),
            modifier = Modifier.padding(bottom = 0.dp),
            color = primaryColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )

        Row(horizontalArrangement = Arrangement.Start) {
            Box(
                modifier = Modifier
                    .weight(0.193f)
            ) {
                Column {
                    UnderlineInputField(
                        modifier = Modifier.padding(top = 2.dp),
                        text = inputMsisdn,
                        isError = rechargetype == Rechargetype.recharge,
                        onValueChange = { value: String ->
                            if (rechargetype == Rechargetype.recharge) {
                                // Edits are applied only for the recharge type. Clearing the name
                                // makes the label fall back until the msisdn effect resolves a
                                // name for the new number.
                                inputMsisdn = value
                                contactName = null
                            }
                        },
                        onError = { message: String ->
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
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
                        onFocusChanged = { focused: Boolean ->
                            isMsisdnFocused = focused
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
                        // Lives inside the amount row. Because the effect below is keyed on it,
                        // analytics fires once per distinct validated amount. Blank means nothing
                        // has been validated yet.
                        var validAmount by remember { mutableStateOf("") }

                        LaunchedEffect(validAmount) {
                            if (validAmount.isNotBlank()) {
                                analytics.logEvent(
                                    "recharge_amount_input",
                                    listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage),
                                    bundleOf("amount" to validAmount)
                                )
                            }
                        }

                        UnderlineValueInputField(
                            text = amountInputData.textFieldValue,
                            isError = rechargetype == Rechargetype.recharge,
                            onValueChange = { value: TextFieldValue ->
                                if (rechargetype == Rechargetype.recharge) {
                                    // Only the text is replaced. isFromSuggestion and skipUpdate
                                    // carry over from the previous value.
                                    amountInputData = amountInputData.copy(textFieldValue = value)
                                }
                            },
                            onAmountValidated = { amount: String ->
                                validAmount = amount
                            },
                            placeholder = {
                                Text(text = stringResource(R.string.amount))
                            },
                            onFocusChanged = { focused: Boolean ->
                                isAmountFocused = focused
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                            textStyle = MaterialTheme.typography.amountInputStyle.copy(color = primaryTextColor()),
                        )
                    }
                }
            }

            // The remove icon appears only while more than one breakdown exists, so the last
            // remaining breakdown cannot be removed from here.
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

        // The message row is rendered only when the breakdown carries a message.
        if (breakdown?.message != null) {
            // Error Message
            renderInputMessage(
                modifier = null,
                breakdown = breakdown
            )
        }

        if (showAmountSuggestion && rechargetype == Rechargetype.recharge) {
            // Replaces the text with a fresh TextFieldValue and marks it as coming from a
            // suggestion. The amount effect forwards that flag to updateAmount.
            AmountSuggestion(
                modifier = null,
                onSelect = { amount: Int ->
                    amountInputData = amountInputData.copy(
                        textFieldValue = TextFieldValue(amount.toString()),
                        isFromSuggestion = true
                    )
                },
                breakdown = breakdown?.amount
            )
        }
    }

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
