/*
 * Builds a confirmation screen for sharing a pack again, with the share details above and two
 * action buttons below. The whole layout sits inside CenterProgressContainer, which receives the
 * loading flag. The caller supplies all data and both callbacks, so no state is kept here. The
 * info column takes whatever height is left over, which keeps the button panel at the bottom of
 * the screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.previous_shared_pack_info_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.OwnerPackState
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.shared_pack_info_screen.ReusableInfoSection

/**
 * Hands the contact, owner pack state, offer and shared pair list unchanged to
 * ReusableInfoSection. The nullable contact and offer are never checked here. Each button only
 * calls its lambda, and what happens next is up to the caller.
 */
@Composable
fun PreviousShareConfirmationScreen(
    isLoading: Boolean,
    contact: Contact?,
    ownerPackState: OwnerPackState,
    offer: Offer?,
    sharedStatePairList: List<Any>,
    sharePack: () -> Unit,
    onModify: () -> Unit,
) {
    // The whole Scaffold is the content of this container, so the top bar and buttons are passed
    // to it along with the isLoading flag.
    CenterProgressContainer(
        isLoading = isLoading,
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(id = R.string.title_share_packs),
                    actions = {}
                )
            }
        ) {
            // The Scaffold's inner padding is applied first so the content starts below the top
            // bar, then 24dp more is added on top of that.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(it)
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) makes this column fill all height not used by the button panel.
                // Without it, the buttons would sit right under the info section rather than at
                // the bottom.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.pack_shared_successfully),
                        modifier = Modifier.fillMaxWidth(),
                        color = rowColor(),
                        style = MaterialTheme.primaryTextStyle()
                    )
                    ReusableInfoSection(
                        contact = contact,
                        ownerPackState = ownerPackState,
                        offer = offer,
                        sharedStatePairList = sharedStatePairList
                    )
                }
                // Placed after the weighted column, so it takes only its own measured height at
                // the bottom of the outer column.
                PreviousShareActionButtons(sharePack, onModify)
            }

        }
    }
}

@Composable
fun PreviousShareActionButtons(sharePack: () -> Unit, onModify: () -> Unit) {
    // The background comes before the padding, so the rounded panel colour also fills the 32dp
    // side and 34dp/40dp vertical padding. Only the top corners are rounded.
    Box(
        Modifier
            .fillMaxWidth()
            .background(
                outlineColor(),
                RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
            )
            .padding(horizontal = 32.dp)
            .padding(top = 34.dp, bottom = 40.dp),
        contentAlignment = Alignment.Center
    ) {
        // Both buttons have weight 1f with an 8dp gap between them, so each gets half of the row
        // width minus 4dp.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SecondaryTextCta(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.modify),
                onClick = onModify
            )
            PrimaryCta(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.share),
                onClick = sharePack
            )
        }
    }
}
