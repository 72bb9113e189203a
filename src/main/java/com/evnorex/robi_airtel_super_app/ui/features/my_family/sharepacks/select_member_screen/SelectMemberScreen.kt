/*
 * Renders the step where a purchased pack is shared with family members. SelectMemberScreen
 * collects the view model's flows, seeds the view model once through selectMemberEffect, then
 * shows one of two things: when the auto-renew flag is set, the previous-share confirmation;
 * otherwise, a scaffold holding the member list built by SelectMemberScreenContent. Three action
 * consumers write the same isLoading flag, which drives the spinner and the cards' loading state.
 * MemberCard draws a contact row with a status icon, an optional loading badge and an optional
 * member list. MemberEditCard draws an expandable row whose data, unit, minutes and SMS values and
 * errors belong to the caller and go back through callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundVariantColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.previous_shared_pack_info_screen.PreviousShareConfirmationScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * Entry composable for member selection. id, purchaseSeq, purchasedPack and familyGroup are only
 * handed to selectMemberEffect, which runs once when the screen enters composition. All other
 * state comes from the view model's flows. collectAsStateWithLifecycle stops collecting while the
 * lifecycle is below STARTED and resumes when it returns, so values shown after a pause come from
 * the latest emission.
 */
@Composable
fun SelectMemberScreen(
    id: String?,
    purchaseSeq: String?,
    purchasedPack: Offer?,
    familyGroup: FamilyResponse?,
    viewmodel: PackShareViewmodel
) {
    // The same root controller serves the confirm-and-share action and the member list content, so
    // both navigate on the app's root graph.
    val rootNavController = rootNavHostController()
    // applicablePersons, ownerContact, personCount and contacts stay as State objects rather than
    // delegated values. The content below can then read their current value when it runs, instead
    // of a copy taken when it was built.
    val applicablePersons = viewmodel.applicablePersons.collectAsStateWithLifecycle()
    val ownerContact = viewmodel.profileContact.collectAsStateWithLifecycle()
    // These delegated reads recompose this function whenever the flow emits, which also
    // re-evaluates the autoRenew branch.
    val ownerPackState by viewmodel.ownerPackStateFlow.collectAsStateWithLifecycle()
    val personCount = viewmodel.personCountFlow.collectAsStateWithLifecycle()
    val contacts = viewmodel.contactList.collectAsStateWithLifecycle()
    val autoRenew by viewmodel.autoRenewedFlow.collectAsStateWithLifecycle()
    val previousShares by viewmodel.contactListStateFlow.collectAsStateWithLifecycle()
    val offer by viewmodel.purchasedOfferFlow.collectAsStateWithLifecycle()
    // This is plain remember, so the spinner flag starts false again after a configuration change,
    // even if an action is still running.
    var isLoading by remember { mutableStateOf(false) }
    // All consumers write the same isLoading flag, so the spinner reflects whichever consumer
    // reported last, not all pending actions together.
    val purchasedPackConsumer = autoUserActionConsumer<Unit>(onLoading = { isLoading = it })
    val familyResponseConsumer = autoUserActionConsumer<Unit>(onLoading = { isLoading = it })
    // rememberSaveable rather than remember, because a plain remember would reset to false after a
    // configuration change and the view model would be seeded again.
    val onceConsumed = rememberSaveable { mutableStateOf(false) }

    // The key is Unit, so the effect starts only when the screen enters composition, not on
    // recomposition. It runs again after a configuration change, where onceConsumed keeps the
    // seeding from repeating.
    LaunchedEffect(Unit) {
        selectMemberEffect(viewmodel, familyGroup, purchasedPack, purchasedPackConsumer, familyResponseConsumer, onceConsumed, id, purchaseSeq)
    }

    // This consumer is used only by the confirmation screen's share action, and its loading state
    // feeds the same isLoading flag as the two seeding consumers.
    val shareConsumer = autoUserActionConsumer(onLoading = { isLoading = it })

    // A pack shared before (auto-renewed) shows the previous share for confirmation. Confirming
    // shares it again; Modify switches to the member list.
    if (autoRenew) {
        // Arguments are positional. The first lambda runs sharePackAndNavigate through
        // shareConsumer, so the spinner follows that call. The second clears
        // viewmodel.autoRenewed, and this branch is left once autoRenewedFlow, read above, reports
        // false.
        PreviousShareConfirmationScreen(
            isLoading,
            ownerContact.value,
            ownerPackState,
            offer,
            previousShares,
            { shareConsumer.consume { sharePackAndNavigate(viewmodel, rootNavController) } },
            { viewmodel.autoRenewed.value = false }
        )
    } else {
        // Wraps the whole scaffold so the spinner covers the member list while any consumer
        // reports loading.
        CenterProgressContainer(isLoading = isLoading) {
            // SelectMemberScreenContent returns content that takes the scaffold padding. It is
            // rebuilt only when applicablePersons.value, viewmodel or rootNavController changes,
            // and is called with innerPadding on each recomposition; the State arguments keep the
            // other values current.
            Scaffold(topBar = TopBarContentLambda) { innerPadding ->
                remember(applicablePersons.value, viewmodel, rootNavController) {
                    SelectMemberScreenContent(
                        applicablePersons.value,
                        personCount,
                        ownerContact,
                        contacts,
                        viewmodel,
                        rootNavController,
                        personCount
                    )
                }(innerPadding)
            }
        }
    }
}

/**
 * One contact row. isChecked and isSelected pick the trailing icon, with isChecked winning. A true
 * isVisible or isLoading hides that icon. isLoading also shows a badge and disables clicks. A
 * non-null members list is drawn under the number. Rows are clickable only when onClick is given.
 */
@Composable
fun MemberCard(
    contact: Contact,
    isSelected: Boolean = false,
    isChecked: Boolean = false,
    isVisible: Boolean = false,
    onClick: (() -> Unit)? = null,
    hideDivider: Boolean = false,
    isLoading: Boolean = false,
    members: List<String>? = null
) {
    Column {
        Row(
            modifier = (if (!isLoading && onClick != null) Modifier.clickable {
                onClick()
            } else Modifier)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = if (members != null) Alignment.Top else Alignment.CenterVertically
        ) {
            // A missing photoUri becomes an empty string, so ProfileImage always receives a
            // non-null value.
            ProfileImage(
                contact.photoUri.orEmpty(),
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(50))
            )

            // weight(1f) lets the text column take the width the avatar and icon leave, which
            // keeps the icon at the right edge.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A contact without a name shows the localized unknown string.
                    Text(
                        text = contact.name ?: stringResource(R.string.unknown),
                        style = MaterialTheme.typography.bodyMedium,
                        color = textColor()
                    )
                    if (isLoading) {
                        // clip(RoundedCornerShape(50)) runs first, so the rectangular background
                        // is cut into a pill shape, and the border is drawn in the same pill
                        // shape. Without it, the badge would draw square corners.
                        Text(
                            text = stringResource(R.string.loading),
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(Color(0xFFECFDF3), RectangleShape)
                                .border(1.dp, Color(0xFFAAF0C4), RoundedCornerShape(50))
                                .padding(horizontal = 8.dp),
                            color = Color(0xFF16B364),
                            style = MaterialTheme.typography.textXsMedium
                        )
                    }
                }


                // The number line is skipped entirely for a null number, so the row shrinks to the
                // name alone. It is passed through localizeComposable before display.
                contact.number?.let {
                    Text(
                        text = it.localizeComposable(),
                        color = textColor(),
                        style = MaterialTheme.typography.textXsMedium
                    )
                }

                // Any non-null list, even an empty one, draws the shaded 8dp-padded box. Only null
                // hides it.
                members?.let {
                    // maxItemsInEachRow = 2 wraps names in pairs; for example, five members give
                    // rows of 2, 2 and 1.
                    @OptIn(ExperimentalLayoutApi::class) FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .background(
                                pickByTheme(Color(0xFFF8FAFC), backgroundVariantColor()),
                                RoundedCornerShape(6.dp)
                            )
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        maxItemsInEachRow = 2
                    ) {
                        members.forEach { member ->
                            Text(
                                text = member,
                                color = textColor(),
                                style = MaterialTheme.typography.textXsMedium
                            )
                        }
                    }
                }
            }


            // `and` evaluates both sides; the icon is drawn only when neither isLoading nor
            // isVisible is true. Example: isChecked false and isSelected true gives icn_enabled,
            // and both false gives icn_disabled.
            if (isLoading.not() and isVisible.not()) {
                Image(
                    painter = painterResource(
                        if (isChecked) R.drawable.icn_selected_green
                        else if (isSelected) R.drawable.icn_enabled else R.drawable.icn_disabled
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                )
            }
        }

        // Callers pass hideDivider to leave out the separator under this row.
        if (hideDivider.not()) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = pickByTheme(Color(0xFFF5F5F5), dividerColor()),
            )
        }
    }
}

/**
 * Stateless editing row. Every field value, error and the unit choice come from the caller and go
 * back through the callbacks, so nothing typed survives unless the caller stores it. label,
 * placeholder and hint hold the Data, Minutes and SMS field text. The edit section exists only
 * while isSelected is true.
 */
@Composable
fun MemberEditCard(
    contact: Contact,
    isSelected: Boolean,
    onClick: () -> Unit,
    isEnabled: Boolean,
    label: String,
    onValueChange: (String) -> Unit,
    labelError: String?,
    placeholder: String,
    onPlaceholderChanged: (String) -> Unit,
    placeholderError: String?,
    hint: String,
    onHintChanged: (String) -> Unit,
    hintError: String?,
    isAlternateUnit: Boolean,
    onUnitChanged: (Boolean) -> Unit
) {
    // One error icon lambda is shared by all three fields' supporting text, so they look the same.
    val errorIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }
    Column {
        // The whole header row is clickable and only reports the tap; whether the card opens or
        // closes depends on the isSelected the caller passes back.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProfileImage(
                contact.photoUri.orEmpty(),
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(50))
            )

            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = contact.name ?: stringResource(R.string.unknown),
                        color = textColor(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                contact.number?.let {
                    Text(
                        text = it.localizeComposable(),
                        color = textColor(),
                        style = MaterialTheme.typography.textXsMedium
                    )
                }
            }

            // The minus icon marks an open card and the plus icon a closed one, matching whether
            // the fields below are shown.
            val iconId = if (isSelected)
                R.drawable.ic_exchange_minus_up
            else
                R.drawable.ic_exchange_plus_down


            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.padding(8.dp)
            )

        }
        // The fields are composed only while selected. Closing the card discards their local
        // state, such as the unit menu being open.
        if (isSelected) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Data takes weight 2 against the unit column's 1, so it gets two thirds of
                    // the row. With labelError null, supportingText is null and isError false, so
                    // no error line is drawn.
                    OutlinedTextField(
                        value = label,
                        onValueChange = onValueChange,
                        modifier = Modifier.weight(2f),
                        label = { Text(text = "Data") },
                        supportingText = labelError?.let { error ->
                            @Composable {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    errorIcon()
                                    Text(text = error)
                                }
                            }
                        },
                        isError = labelError != null,
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                        maxLines = 1,
                        colors = textFieldColors()
                    )

                    Column(modifier = Modifier.weight(1f)) {
                        // Menu visibility is local to this card and is not saved across
                        // configuration changes.
                        val dropDownState = remember {
                            mutableStateOf(false)
                        }
                        // The selected unit is shown in the field, the other one is offered in the menu
                        val selectedUnit = if (isAlternateUnit) stringResource(R.string.unit_gb) else stringResource(R.string.unit_mb)
                        val otherUnit = if (isAlternateUnit) stringResource(R.string.unit_mb) else stringResource(R.string.unit_gb)
                        // The field is disabled so it never takes focus or opens a keyboard, and
                        // the clickable modifier opens the menu instead. The disabled colours are
                        // set to the normal text colour and the focused border, so the field does
                        // not look greyed out.
                        OutlinedTextField(
                            value = selectedUnit,
                            onValueChange = {},
                            modifier = Modifier.clickable { dropDownState.value = true },
                            enabled = false,
                            textStyle = MaterialTheme.typography.textMdMedium,
                            label = { Text(text = "Unit") },
                            trailingIcon = {
                                Icon(
                                    imageVector = Icons.Default.ArrowDropDown,
                                    contentDescription = null,
                                    modifier = Modifier.rotate(if (dropDownState.value) 180f else 0f)
                                )
                            },
                            maxLines = 1,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = colorResource(R.color.textFieldBorderFocused),
                                unfocusedBorderColor = colorResource(R.color.textFieldBorderFocused),
                                disabledBorderColor = colorResource(R.color.textFieldBorderFocused),
                                disabledTextColor = textColor(),
                                disabledLabelColor = textColor(),
                                disabledTrailingIconColor = textColor()
                            )
                        )
                        // The menu is anchored to the enclosing Column, so it opens under the unit
                        // field. Dismissing it by tapping outside only closes it.
                        DropdownMenu(
                            expanded = dropDownState.value,
                            onDismissRequest = { dropDownState.value = false },
                            containerColor = pickByTheme(Color(0xFFFBF9FB), backgroundColor())
                        ) {
                            // The only item flips the unit: with isAlternateUnit true (GB shown),
                            // tapping sends false and MB is shown once the caller passes it back.
                            // The menu then closes.
                            DropdownMenuItem(onClick = {
                                onUnitChanged(!isAlternateUnit)
                                dropDownState.value = false
                            }, text = {
                                Text(
                                    text = otherUnit,
                                    style = MaterialTheme.typography.textMdMedium,
                                    color = textColor()
                                )
                            })
                        }
                    }
                }

                // The Minutes and SMS fields share the row in equal halves, with the same error
                // and keyboard handling as the Data field.
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    OutlinedTextField(
                        value = placeholder,
                        onValueChange = { onPlaceholderChanged(it) },
                        modifier = Modifier.weight(1f),
                        label = { Text(text = "Minutes") },
                        supportingText = placeholderError?.let { error ->
                            @Composable {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    errorIcon()
                                    Text(text = error)
                                }
                            }
                        },
                        isError = placeholderError != null,
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                        maxLines = 1,
                        colors = textFieldColors()
                    )

                    OutlinedTextField(
                        value = hint,
                        onValueChange = { onHintChanged(it) },
                        modifier = Modifier.weight(1f),
                        label = { Text(text = "SMS") },
                        supportingText = hintError?.let { error ->
                            @Composable {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    errorIcon()
                                    Text(text = error)
                                }
                            }
                        },
                        isError = hintError != null,
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                        maxLines = 1,
                        colors = textFieldColors()
                    )
                }
            }
        }

        // Unlike MemberCard, this divider is always drawn, under the fields when the card is open
        // or under the header when it is closed.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = pickByTheme(Color(0xFFF5F5F5), dividerColor()),
        )
    }
}
