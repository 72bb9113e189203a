/*
 * Shows the share summary before sending. The owner's contact, purchased offer and remaining
 * amounts come from the shared view model's flows, and the selected members come from its contact
 * states. The summary section is reusable and takes either plain shared-pack states or
 * contact-and-state pairs. Share runs the send inside a user-action consumer whose loading
 * callback drives the full-screen progress; Modify only pops this screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.shared_pack_info_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.OwnerPackState
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.SharedPackState
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.previous_shared_pack_info_screen.PreviousShareActionButtons
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen.sharePackAndNavigate
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

/**
 * Confirms a new share: the owner's pack, what stays with the owner and what each picked member
 * gets. Share sends it (sharePackAndNavigate opens the success route); Modify goes back to the
 * amounts.
 */
@Composable
fun ShareConfirmationScreen(viewModel: PackShareViewmodel) {
    val navController = rootNavHostController()
    val contact by viewModel.profileContact.collectAsStateWithLifecycle()
    val ownerPackState by viewModel.ownerPackStateFlow.collectAsStateWithLifecycle()
    val offer by viewModel.purchasedOfferFlow.collectAsStateWithLifecycle()
    var isLoading by remember { mutableStateOf(false) }
    // isLoading is written only by this callback; the progress container below reads it.
    val consumer = autoUserActionConsumer(onLoading = { isLoading = it })
    // The members picked on the share screen, each with its typed amounts.
    val shared = viewModel.contactStates.values.map { it.value }.filter { it.isSelected }
    val title = stringResource(id = R.string.title_share_packs)
    CenterProgressContainer(isLoading = isLoading) {
        Scaffold(topBar = { TopAppBar(title = title) }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(top = 24.dp)) {
                // The weight makes the summary take the height left over, which pushes the buttons
                // to the bottom of the screen.
                Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
                    ReusableInfoSection(contact, ownerPackState, offer, shared)
                }
                // Share is wrapped in the consumer so its loading handling applies. Modify pops
                // back to the previous screen and leaves the view model's values as they are.
                PreviousShareActionButtons(
                    sharePack = { consumer.consume { sharePackAndNavigate(viewModel, navController, isEdit = false) } },
                    onModify = { navController.popBackStack() }
                )
            }
        }
    }
}

/**
 * The owner (contact), the pack title, the owner's remaining internet/SMS/voice and one row per
 * shared member. List entries are SharedPackState or (Contact, SharedPackState) pairs.
 */
@Composable
fun ReusableInfoSection(
    contact: Contact?,
    ownerPackState: OwnerPackState,
    offer: Offer?,
    sharedStatePairList: List<Any>
) {
    Column(Modifier.fillMaxWidth().padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Falls back from the name to the number, then to an empty string when there is no
        // contact.
        Text(text = contact?.name ?: contact?.number.orEmpty(), color = rowColor())
        Text(text = offer?.title ?: offer?.name.orEmpty(), color = rowColor())
        // Remaining internet, SMS and voice are joined with " / " in that order, matching the
        // member rows below.
        Text(
            text = "${ownerPackState.remainingInternet} / ${ownerPackState.remainingSms} / ${ownerPackState.remainingVoice}",
            color = hintColor()
        )
        sharedStatePairList.forEach { entry ->
            val member = (entry as? Pair<*, *>)?.first as? Contact
            // An entry that is neither a SharedPackState nor a pair whose second item is one gets
            // no row. A pair whose first item is not a Contact still gets a row, labelled by the
            // state's msisdn.
            val state = (entry as? Pair<*, *>)?.second as? SharedPackState ?: entry as? SharedPackState ?: return@forEach
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // For a pair whose Contact has no name, the number shows; for a bare
                // SharedPackState there is no member, so the msisdn shows.
                Text(text = member?.name ?: member?.number ?: state.msisdn, color = rowColor())
                Text(text = "${state.sharedInternet} / ${state.sharedSms} / ${state.sharedVoice}", color = hintColor())
            }
        }
    }
}
