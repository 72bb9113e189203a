/*
 * Lays out the success screen as one vertically scrolling column: a confetti animation with
 * optional title and success text, then the purchased plan card, then a gift-recipient card while
 * gifting, then the bottom purchase button. A null successResponse only hides the two text rows,
 * and the rest still renders. isGifting drives the card heading through PurchaseCardSlot, decides
 * whether the recipient section appears, and sets whether the bottom button is enabled. Recipient
 * details come from the view model's contact state, and no data flows back out except through
 * onConfirm.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.easyplan.purchase.PurchaseUiConfig
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForCardPreview
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForCard
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

@Composable
internal fun PurchaseSuccessScaffoldContent(
    padding: PaddingValues,
    viewModel: EasyPlanPurchaseSuccessViewModel,
    successResponse: EasyPlanPurchaseSuccessResponse?,
    isSelected: State<Boolean>?,
    cardUiModel: EasyPlanCardUiModel,
    isGifting: State<Boolean>,
    onConfirm: () -> Unit,
) {
    // Padding is applied before fillMaxSize, so the scaffold insets shrink the usable area instead
    // of pushing content off screen. verticalScroll lets content taller than the screen scroll.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This inner column centres the header items and spaces them 8.dp apart, while the outer
        // column keeps its children start-aligned.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            confettiLottie()

            // The title row appears only when both the response and its title are non-null, so a
            // missing title leaves no empty gap.
            successResponse?.title?.let { title ->
                Text(
                    text = title,
                    color = hintColor(),
                    style = MaterialTheme.typography.textXlBold
                )
            }

            // The success text follows the same rule: it is skipped when either the response or
            // successText is null.
            successResponse?.successText?.let { successText ->
                Text(
                    text = successText,
                    color = rowColor(),
                    style = MaterialTheme.primaryTextStyle()
                )
            }
        }

        // The empty title lambda gives the container no heading, only its 8.dp spacing around the
        // card.
        TitledContainer(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp),
            spacing = 8.dp,
            title = {}
        ) {
            PurchaseCardSlot(
                isSelected = isSelected,
                cardUiModel = cardUiModel,
                isGifting = isGifting
            )
        }

        if (isGifting.value) {
            // The contact state is collected only while this branch is composed, so no collection
            // runs when the purchase is not a gift.
            val contact by viewModel.contact.collectAsStateWithLifecycle()
            // Until a contact is available, a placeholder preview card fills the slot.
            if (contact == null) {
                BuyingForCardPreview(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            } else {
                // contact is a delegated property, which Kotlin cannot smart-cast, so each field
                // still needs ?. here. A missing photo, name or number is shown as an empty
                // string.
                BuyingForCard(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    title = stringResource(R.string.buying_this_for),
                    imageUrl = contact?.photoUri ?: "",
                    name = contact?.name ?: "",
                    phoneNumber = contact?.number ?: ""
                )
            }
        }

        // Bottom
        PurchaseUiConfig.PurchaseButton(
            enabled = isGifting.value,
            onClick = remember { { onConfirm() } }
        )
    }
}
