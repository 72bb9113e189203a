/*
 * Renders one editable entry of a balance transfer, a recipient number and an amount, and keeps it
 * in step with the view model's breakdown map entry for breakdownId. Local text state is seeded
 * once from the stored breakdown, and LaunchedEffects keyed on the typed number and amount push
 * each change back through updateBreakdownMsisdn and updateBreakdownAmount, also sending analytics
 * events when a value passes validation. The number can be typed or taken from the contact picker,
 * which also supplies a display name. Editing, the picker and amount suggestions are offered only
 * when rechargeType is Rechargetype.recharge, and the remove control only while the map holds more
 * than one entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.gen_utils.parseIntOrNull
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineInputField
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerLauncher
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.renderInputMessage
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.theme.amountInputStyle
import com.evnorex.robi_airtel_super_app.ui.theme.contactNameStyle
import com.evnorex.robi_airtel_super_app.ui.theme.msisdnInputStyle
import kotlinx.coroutines.launch
import unnamed.GradientBox

@Composable
fun BalanceTransferInputField(
    modifier: Modifier,

    breakdownId: Int,

    rechargeType: Rechargetype,

    showSuggestions: Boolean,
) {

    val analytics = currentAnalyticsManager()

    val viewModel = hiltViewModel<BalanceTransferViewModel>()
    val breakdownMap by viewModel.breakdownMap.collectAsStateWithLifecycle()

    // Null when the map has no entry for breakdownId; every later read of breakdown goes through a
    // safe call, so the field still renders with empty text.
    val breakdown = breakdownMap[breakdownId]

    val context = LocalContext.current
    // Number of entries in the map, used only to decide whether the remove control is shown.
    val breakdownCount = viewModel.breakdownMap.collectAsStateWithLifecycle().value.entries.size


    // remember takes the stored number only on first composition; later changes to the map entry
    // do not overwrite what the user has typed here.
    var inputMsisdn by remember { mutableStateOf(breakdown?.msisdn ?: "") }

    var contactName by remember { mutableStateOf<String?>(null) }

    // Runs on first composition and again each time the typed number changes, so a valid stored
    // number is also tracked once when the field first appears.
    LaunchedEffect(inputMsisdn) {
        if (inputMsisdn.isValidBdPhone()) {
            analytics.trackEvent(
                "balance_transfer_mobile_number",
                listOf(
                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok
                ),
                bundleOf(
                    "msisdn" to inputMsisdn,
                )
            )
        }
        // Skips the write when the text already matches the stored number, so seeding from the
        // breakdown does not echo back. With no breakdown the stored value is null, which differs
        // from the empty text, so the update is still called.
        if (inputMsisdn != breakdown?.msisdn) {
            viewModel.updateBreakdownMsisdn(breakdownId, inputMsisdn, contactName)
        }
    }

    val focusManager = LocalFocusManager.current

    // Set back to false after a pick; nothing else in this composable reads or sets it.
    var focusedPosition by remember { mutableStateOf(false) }

    // Same seeding rule as the number: the stored Int becomes text once, for example 50 becomes
    // "50", and is not refreshed from the map afterwards.
    var amount by remember {
        mutableStateOf(
            breakdown?.amount?.toString() ?: ""
        )
    }

    val contactPickerTitle = stringResource(R.string.choose_contact)
    // The callback clears focus so the keyboard closes before the picked number is written into
    // the field.
    val launchContactPicker = ContactPickerLauncher(contactPickerTitle) { contacts ->
        focusManager.clearFocus()
        // The picker allows one contact. A contact with no number still sets the name but leaves
        // the msisdn unchanged.
        val contact = contacts.firstOrNull()
        // The name is set before the number, so the number effect that runs after recomposition
        // sends the picked name along. If the picked number equals the current text, the effect
        // key does not change and the view model does not receive the new name.
        contactName = contact?.name
        contact?.number?.let { number ->
            inputMsisdn = number
        }
        focusedPosition = false
    }

    // Validation results reported back by the two input fields
    var isMsisdnValid by remember { mutableStateOf(true) }
    var isAmountValid by remember { mutableStateOf(true) }

    // Pushes every change of the amount text to the view model, comparing against the stored Int
    // as text; "50" against a stored 50 is skipped, while "050" is sent because the strings
    // differ.
    LaunchedEffect(amount) {
        if (amount != breakdown?.amount?.toString()) {
            viewModel.updateBreakdownAmount(breakdownId, amount.parseIntOrNull())
        }
    }

    Box(
        modifier = modifier,
    ) {
        GradientBox {
            Column(
                modifier = Modifier.padding(
                    start = 30.dp, end = 30.dp, top = 24.dp, bottom = 32.dp
                ),
                verticalArrangement = Arrangement.Top,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Shows the picked contact's name when there is one, otherwise the default
                    // transfer label, cut to a single line with an ellipsis.
                    Text(
                        modifier = Modifier.padding(bottom = 0.dp),
                        text = contactName ?: stringResource(R.string.balance_transfer_to_airtel),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.contactNameStyle.copy(color = onPrimaryColor()),
                    )

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Weighted children share the width left after the 44 dp spacer and the
                        // remove icon: 0.193 of 0.293 gives the number field about two thirds and
                        // the amount field about one third.
                        Box(Modifier.weight(0.193f)) {
                            Column {
                                UnderlineInputField(
                                    value = inputMsisdn,
                                    enabled = rechargeType == Rechargetype.recharge,
                                    onValueChange = { value ->
                                        if (rechargeType == Rechargetype.recharge) {
                                            // Typing replaces any picked contact, so the name is
                                            // cleared and the next view model update carries a
                                            // null name.
                                            inputMsisdn = value
                                            contactName = null
                                        }
                                    },
                                    validator = { value ->
                                        if (value.isEmpty() || value.isValidBdPhone()) {
                                            // Empty text is not flagged, so a fresh entry shows no
                                            // error before the user types.
                                            null
                                        } else {
                                            context.getString(R.string.invalid_mobile_number)
                                        }
                                    },
                                    trailingIcon = {
                                        if (rechargeType == Rechargetype.recharge) {
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_close),
                                                contentDescription = "",
                                                modifier = Modifier.size(16.dp).clickable {
                                                    // Tapping the trailing icon opens the contact picker
                                                    // rather than editing the text directly.
                                                    launchContactPicker()
                                                },
                                                colorFilter = ColorFilter.tint(color = onPrimaryColor()),
                                            )
                                        }
                                    },
                                    onValidationChange = { isMsisdnValid = it },
                                    textStyle = MaterialTheme.typography.msisdnInputStyle.copy(color = primaryTextColor()),
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(44.dp))
                        Box(modifier = Modifier.weight(0.1f)) {

                            Column(
                                verticalArrangement = Arrangement.Top
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Holds the latest amount text that passed validation, or
                                    // empty after a failing value; it exists only to key the
                                    // analytics effect below.
                                    var validAmount by remember { mutableStateOf("") }

                                    LaunchedEffect(validAmount) {
                                        // Blank means the last validation failed or nothing has
                                        // been typed, so no event is sent. Typing "50", then
                                        // "50a", then "50" again tracks "50" twice, because the
                                        // key passes through empty in between.
                                        if (validAmount.isNotBlank()) {
                                            analytics.trackEvent(
                                                "balance_transfer_amount_input",
                                                listOf(
                                                    AnalyticsType.CleverTap,
                                                    AnalyticsType.MoEngage,
                                                    AnalyticsType.Facebook,
                                                    AnalyticsType.TikTok
                                                ),
                                                bundleOf(
                                                    "amount" to validAmount,
                                                )
                                            )
                                        }
                                    }

                                    UnderlineInputField(
                                        value = amount,
                                        enabled = rechargeType == Rechargetype.recharge,
                                        onValueChange = { value ->
                                            if (rechargeType == Rechargetype.recharge) {
                                                // The guard repeats the enabled flag, so even a
                                                // stray callback cannot change the amount in other
                                                // modes.
                                                amount = value
                                            }
                                        },
                                        validator = { value ->
                                            val error = if (value.isEmpty() || value.parseIntOrNull() != null) {
                                                null
                                            } else {
                                                context.getString(R.string.invalid_amount)
                                            }
                                            validAmount = if (error == null) value else ""
                                            error
                                        },
                                        leadingIcon = {
                                            Text(text = "৳")
                                        },
                                        onValidationChange = { isAmountValid = it },
                                        textStyle = MaterialTheme.typography.amountInputStyle.copy(color = primaryTextColor()),
                                    )
                                }
                            }
                        }

                        val scope = rememberCoroutineScope()
                        // Hidden while only one entry remains, so the last breakdown cannot be
                        // removed from this row.
                        if (breakdownCount > 1) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_minus),
                                contentDescription = "Remove",
                                modifier = Modifier
                                    .align(Alignment.Bottom)
                                    .padding(vertical = 8.dp)
                                    .clickable {
                                        // The launched removal runs in this composable's scope,
                                        // which is cancelled if the row leaves the composition.
                                        scope.launch {
                                            viewModel.removeBreakdown(breakdownId)
                                        }
                                    },
                            )
                        }
                    }

                    // Shows the per-entry message the view model stored on the breakdown, if any.
                    if (breakdown?.message != null) {
                        renderInputMessage(breakdown = breakdown)
                    }

                    // Suggestions appear only when the caller asks for them and the mode allows
                    // editing; the current stored amount is passed so the matching suggestion can
                    // be marked.
                    if (showSuggestions && rechargeType == Rechargetype.recharge) {
                        // A picked suggestion rewrites the amount text, which in turn triggers the
                        // amount effect and updates the view model.
                        TransferAmountSuggestion(
                            selectedAmount = breakdown?.amount,
                            onSuggestionPicked = {
                                amount = it.toString()
                            },
                        )
                    }
                }
            }
        }
    }
}
