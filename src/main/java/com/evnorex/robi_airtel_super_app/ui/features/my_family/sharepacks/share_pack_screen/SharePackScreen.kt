/*
 * Lets the user share parts of their own pack (internet, voice and SMS) with contacts in a list.
 * It collects several flows from PackShareViewmodel, shows the owner's remaining amounts against
 * the pack totals, and shows an editable card for each contact whose own state flow marks it as
 * selected. Each edit goes back to the view model through a PackShareInputHandler built with a
 * field code: 0 for internet, 1 for voice, 2 for SMS and 3 for the unit switch. The list loop
 * works out shareButtonEnabled while the cards are composed, and the bottom button reads it later
 * in the same pass, so the button must stay after the list in composition order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.gen_utils.formatDataSize
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSelectionLambda
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen.MemberCard
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen.MemberEditCard
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

@Composable
fun SharePackScreen(viewmodel: PackShareViewmodel, forShareTo: String?) {
    // Each flow is collected with lifecycle awareness, so a new value from the view model
    // recomposes the screen only while it is at least started.
    val profileContact by viewmodel.profileContact.collectAsStateWithLifecycle()
    val ownerPack by viewmodel.ownerPackStateFlow.collectAsStateWithLifecycle()
    val purchasedOffer by viewmodel.purchasedOfferFlow.collectAsStateWithLifecycle()
    val contactList by viewmodel.contactList.collectAsStateWithLifecycle()
    val familyResponse by viewmodel.familyResponseFlow.collectAsStateWithLifecycle()
    // The navigation controller is handed to ShareConfirmationNavigation when the share button is
    // enabled.
    val navController = rootNavHostController()
    // Enabled once a selected member has something to share and no selected member has an error
    var shareButtonEnabled = false


    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = sharePackTopBarContent
    ) { innerPadding ->
        shareButtonEnabled = false
        // This flag and shareButtonEnabled are reset at the start of every composition of the
        // content, so a card's state from an earlier pass cannot carry over into the button.
        var hasSelectedError = false

        // The outer column stacks the weighted content area above the fixed button box, so the
        // button stays at the bottom while the list takes the remaining height.
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {


            // weight(1f) makes this column fill the space that the button box does not use.
            Column(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                Text(
                    text = stringResource(R.string.to),
                    color = hintColor(),
                    style = MaterialTheme.typography.textMdBold
                )

                // This header has rounded top corners only. The scrolling list below has rounded
                // bottom corners only and the same theme colour, so the two read as one card.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .background(
                            pickByTheme(outlineColor(), iconColor()),
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        Modifier
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The tint is a fixed colour, not a theme colour, so it is the same in
                        // light and dark themes.
                        Icon(
                            painter = painterResource(R.drawable.top_bar_check),
                            contentDescription = null,
                            tint = Color(0xFFED1C24)
                        )
                        Text(text = stringResource(R.string.all_packs))
                    }

                    // pickByTheme picks between a fixed colour and dividerColor() depending on the
                    // theme.
                    HorizontalDivider(
                        Modifier.padding(horizontal = 16.dp),
                        color = pickByTheme(Color(0xFFF5F5F5), dividerColor())
                    )
                }


                // Only this inner column scrolls. It holds the owner's row followed by the cards
                // of the selected contacts.
                Column(Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 24.dp)
                    .background(
                        pickByTheme(outlineColor(), iconColor()),
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 16.dp,
                            bottomEnd = 16.dp
                        )
                        )
                    .weight(1f)
                    .padding(bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    // The owner's row is only shown once a profile contact is available. Until
                    // then the list starts directly with the contact cards.
                    profileContact?.let {
                        // The delegated states are copied into local vals, so the whole block
                        // reads one snapshot of the offer and the owner's pack.
                        val offer = purchasedOffer
                        val ownerPack = ownerPack
                        // The remaining amount uses the larger hint-coloured style and the
                        // "/total" suffix uses the smaller style.
                        val baseStyle = MaterialTheme.typography.titleMedium.copy(color = hintColor())
                        val packColor = MaterialTheme.typography.textXsMedium.copy(color = backgroundColor())
                        // Remaining internet is formatted with formatDataSize. The total comes
                        // from offer.usage.total.internetText and falls back to 0 when the offer
                        // or any link in that chain is null, so a missing offer gives a suffix of
                        // "/0".
                        val internetText = buildAnnotatedString {
                            withStyle(style = baseStyle.toSpanStyle()) {
                                append(ownerPack.remainingInternet.formatDataSize())
                            }
                            withStyle(style = packColor.toSpanStyle()) {
                                append("/${offer?.usage?.total?.internetText ?: 0}")
                            }
                        }

                        // Voice wraps the formatted remaining count in the min_s string. Its total
                        // uses the same null fallback to 0 as internet.
                        val voiceText = buildAnnotatedString {
                            withStyle(style = baseStyle.toSpanStyle()) {
                                append(stringResource(R.string.min_s, ownerPack.remainingVoice.formatNumber()))
                            }
                            withStyle(style = packColor.toSpanStyle()) {
                                append("/${offer?.usage?.total?.voiceText ?: 0}")
                            }
                        }

                        // Unlike internet and voice, the SMS total comes from offer.sms, not from
                        // usage.total, and it is formatted through the same sms_placeholder string
                        // as the remaining count.
                        val smsText = buildAnnotatedString {
                            withStyle(style = baseStyle.toSpanStyle()) {
                                append(stringResource(R.string.sms_placeholder, ownerPack.remainingSms.formatNumber()))
                            }
                            withStyle(style = packColor.toSpanStyle()) {
                                append("/${stringResource(R.string.sms_placeholder, (offer?.sms ?: 0).formatNumber())}")
                            }
                        }
                        // The owner's row shows what is left of the pack; it has no selection icon.
                        MemberCard(contact = it,
                            isVisible = true,
                            members = listOf(internetText.text, voiceText.text, smsText.text)
                        )
                    }

                    // Remembered across recompositions. It holds the index of the contact card
                    // currently marked as selected, or null when no card is.
                    val selectedIndex = remember { mutableStateOf<Int?>(null) }

                    // A contact with no entry in contactStates under its number is skipped,
                    // because return@forEachIndexed moves on to the next contact.
                    contactList.forEachIndexed { index, contact ->
                        val contactState = viewmodel.contactStates[contact.number]?.collectAsStateWithLifecycle()?.value ?: return@forEachIndexed

                        // Runs again whenever the purchased offer or the family response changes.
                        // It marks the card of the contact whose number equals forShareTo, so a
                        // screen opened for a given number starts with that card selected.
                        LaunchedEffect(purchasedOffer, familyResponse) {
                            if (forShareTo == contact.number) {
                                selectedIndex.value = index
                            }
                        }

                        // True when any amount is above zero. For example, internet 0, voice 10
                        // and SMS 0 add up to 10, so this is true.
                        val totalAdded = contactState.sharedInternet + contactState.sharedVoice + contactState.sharedSms > 0

                        // One error on any of the three fields is enough to count this contact as
                        // having an error.
                        val isAnyError = contactState.hasSmsError || contactState.hasVoiceError || contactState.hasInternetError

                        // Only contacts whose state is selected get a card and count toward the
                        // button's state. Unselected contacts are left out entirely.
                        if (contactState.isSelected) {
                            // The error flag never clears within one pass, so after any selected
                            // card with an error, the button stays disabled for every card after
                            // it. Trace: card A adds 10 with no error and sets the value true.
                            // Card B has an error and sets it false. Card C adds 5, and (true ||
                            // true) && !true is still false.
                            hasSelectedError = hasSelectedError || isAnyError
                            shareButtonEnabled = (shareButtonEnabled || totalAdded) && !hasSelectedError

                            // The label, placeholder and hint slots carry the internet, voice and
                            // SMS strings. Each error message quotes the owner's remaining amount
                            // in the same format as the owner's row. The unit switch reads isGb
                            // and reports changes through the handler with code 3.
                            MemberEditCard(
                                contact = contact,
                                isSelected = selectedIndex.value == index,
                                onClick = ContactSelectionLambda(index, selectedIndex) as () -> Unit,
                                isEnabled = true,
                                label = contactState.sharedInternetStr,
                                onValueChange = PackShareInputHandler(viewmodel, contact,0),
                                labelError = if(contactState.hasInternetError) stringResource(R.string.not_enough, ownerPack.remainingInternet.formatDataSize() ) else null,
                                placeholder = contactState.sharedVoiceStr,
                                onPlaceholderChanged = PackShareInputHandler(viewmodel, contact,1),
                                placeholderError = if(contactState.hasVoiceError) stringResource(R.string.not_enough, stringResource(R.string.min_s, ownerPack.remainingVoice.formatNumber())) else null,
                                hint = contactState.sharedSmsStr,
                                onHintChanged = PackShareInputHandler(viewmodel, contact,2),
                                hintError = if(contactState.hasSmsError) stringResource(R.string.not_enough, stringResource(R.string.sms_placeholder, ownerPack.remainingSms.formatNumber())) else null,
                                isAlternateUnit = contactState.isGb,
                                onUnitChanged = PackShareInputHandler(viewmodel, contact,3)
                            )
                        }
                    }


                }

            }


            // The bottom sheet area has rounded top corners and sits below the weighted content,
            // holding only the share button.
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(
                    outlineColor(),
                    RoundedCornerShape(
                        topStart = 28.dp,
                        topEnd = 28.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(horizontal = 24.dp)
                .padding(top = 46.dp, bottom = 28.dp),
                contentAlignment = Alignment.Center) {
                // shareButtonEnabled is read here after the list loop has run in the same pass, so
                // it reflects the cards composed above. When it is false, onClick gets null
                // instead of the navigation lambda.
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = if(shareButtonEnabled) ShareConfirmationNavigation(navController) as () -> Unit else null,
                    text = stringResource(R.string.share_mb),
                )
            }
        }
    }
}
