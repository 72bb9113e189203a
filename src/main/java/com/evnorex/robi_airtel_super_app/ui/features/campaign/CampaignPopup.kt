/*
 * Shows a campaign offer in a modal bottom sheet and switches it to a confirmation view once a
 * claim succeeds. CampaignOfferPopup keeps a PopUpState that starts as Offer. A primary button tap
 * runs the view model's claimOffer through the claim consumer. When the consumer's state holds a
 * CampaignOfferClaimResponse, a LaunchedEffect swaps the state to OfferClaimed. Both views lay out
 * a banner, texts and a ButtonRow, which turns each button's type into a text CTA or a primary
 * CTA. Closing goes through the caller's onDismiss.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.features.campaign

import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import com.evnorex.robi_airtel_super_app.ui.components.GifImage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun CampaignOfferPopup(
    data: HomePopUpResponse,
    claimOfferConsumer: AutoUserActionConsumer<Any?>,
    navController: NavHostController,
    onDismiss: () -> Unit,
) {
    // In preview or inspection mode no view model is created. Otherwise the view model is scoped
    // to the activity, so it is the same instance any other viewModel call with that owner gets.
    // If no ComponentActivity is found it stays null, and the claim lambda then calls nothing and
    // yields null.
    val viewModel: CampaignPopupViewModel? =
        if (LocalInspectionMode.current) {
            null
        } else {
            val activity = findActivity()

            if (activity is ComponentActivity) {
                val viewModel: CampaignPopupViewModel = viewModel(viewModelStoreOwner = activity)
                viewModel
            } else {
                null
            }
        }

    // remember has no key, so the state is built from the first data passed in. A later, different
    // data argument does not reset the sheet back to that offer.
    val popupState = remember { mutableStateOf<PopUpState>(PopUpState.Offer(data)) }

    val successData by claimOfferConsumer.state

    // This runs again each time the consumer's state changes. Only a CampaignOfferClaimResponse
    // moves the sheet to OfferClaimed; null or any other value leaves the current view as it is.
    // Nothing here ever switches back to Offer.
    LaunchedEffect(successData) {
        (successData as? CampaignOfferClaimResponse)?.let {
            popupState.value = PopUpState.OfferClaimed(it)
        }
    }

    // skipPartiallyExpanded opens the sheet straight to full height. A swipe-down or scrim tap
    // reaches the same onDismiss as the buttons.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = secondaryColor()
    ) {
        // Binding the state to value lets each branch smart-cast it. The click lambda below
        // captures this exact offer data.
        when (val value = popupState.value) {
            is PopUpState.Offer -> OfferPopupContent(
                data = value.data,
                mayBeLater = onDismiss,
                onClaimNow = {
                    claimOfferConsumer.execute {
                        // The consumer's execute wraps the claim, and its state feeds the
                        // LaunchedEffect above.
                        viewModel?.claimOffer(value.data)
                    }
                },
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 40.dp)
                    .safeDrawingPadding()
            )

            is PopUpState.OfferClaimed -> OfferClaimedPopup(
                data = value.data,
                onDismiss = onDismiss,
                navController = navController,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 40.dp)
                    .safeDrawingPadding()
            )
        }
    }
}

/**
 * Lays out the offer view. Banner, title and description each appear only when non-null, and the
 * button row always appears.
 */
@Composable
fun OfferPopupContent(
    data: HomePopUpResponse,
    mayBeLater: () -> Unit,
    onClaimNow: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacer sits inside the let, so there is no 32dp gap when no banner exists.
        // aspectRatio(2f) makes the height half the width, so a 328dp-wide banner is 164dp tall.
        data.banner?.let {
            ToComposable(
                images = it,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .aspectRatio(2f)
                    .clip(
                        RoundedCornerShape(12.dp)
                    ),
                contentScale = ContentScale.Crop
            )

            Spacer(Modifier.height(32.dp))
        }

        data.title?.let {
            Text(
                text = it,
                color = hintColor(),
                style = MaterialTheme.headlineTextStyle(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The 16dp gap is added only together with the description, so a title with no description
        // gets no gap below it.
        data.description?.let {
            Spacer(Modifier.height(16.dp))

            Text(
                text = it,
                color = rowColor(),
                style = MaterialTheme.captionTextStyle(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }

        Spacer(Modifier.height(32.dp))

        // A null list becomes empty, and null entries are dropped. Every Secondary button acts as
        // "maybe later" and dismisses, and every Primary button starts a claim. The Button passed
        // to the callbacks is ignored here.
        ButtonRow(
            buttons = data.button?.filterNotNull() ?: listOf(),
            onSecondaryClick = {
                mayBeLater()
            },
            onPrimaryClick = {
                onClaimNow()
            },
        )
    }
}

/**
 * Lays out the claimed view: optional banner, the congratulations GIF beside title and
 * description, then the response's single button. navController may be null, and then link
 * handling is skipped but the sheet still closes.
 */
@Composable
fun OfferClaimedPopup(
    data: CampaignOfferClaimResponse,
    onDismiss: () -> Unit,
    navController: NavHostController?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        data.banner?.let {
            ToComposable(
                images = it,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .aspectRatio(2f)
                    .clip(
                        RoundedCornerShape(12.dp)
                    ),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(32.dp))
        }

        // The GIF has a fixed 96dp size, and the text column sits beside it, centered vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GifImage(
                modifier = Modifier
                    .size(96.dp),
                resourceId = R.drawable.congratulations
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                data.title?.let {
                    Text(
                        text = it,
                        color = hintColor(),
                        style = MaterialTheme.headlineTextStyle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                data.description?.let {
                    Text(
                        text = it,
                        color = rowColor(),
                        style = MaterialTheme.captionTextStyle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }

        Spacer(Modifier.height(32.dp))

        // Composition locals can only be read during composition, so the context and URI handler
        // are captured here for the click lambdas below.
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current

        // Both button types follow their own link, then close the sheet.
        ButtonRow(
            buttons = listOfNotNull(data.button),
            onSecondaryClick = { btn ->
                navController?.let { btn.link?.handleLinkClick(it, uriHandler, context, false) }
                onDismiss()
            },
            onPrimaryClick = { btn ->
                navController?.let { btn.link?.handleLinkClick(it, uriHandler, context, false) }
                onDismiss()
            },
        )
    }
}

/**
 * Every rendered button gets weight 1f, so the row's width is split equally: two buttons each take
 * half. Buttons are laid out left to right in list order. A type other than Secondary or Primary
 * renders nothing and takes no space. A null label shows as empty text.
 */
@Composable
private fun ButtonRow(
    buttons: List<@JvmSuppressWildcards Button>?,
    onSecondaryClick: (Button) -> Unit,
    onPrimaryClick: (Button) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        // A null list draws an empty row. The row still has the 32dp spacer above it from its
        // callers.
        buttons?.forEach { button ->
            when (button.type) {
                ButtonType.Secondary -> TextCta(
                    modifier = Modifier.weight(1f),
                    onClick = { onSecondaryClick(button) }
                ) {
                    Text(
                        text = button.label ?: "",
                        color = rowColor(),
                        style = MaterialTheme.buttonTextStyle(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                ButtonType.Primary -> PrimaryCta(
                    modifier = Modifier.weight(1f),
                    onClick = { onPrimaryClick(button) },
                    text = button.label ?: ""
                )

                else -> Unit
            }
        }
    }
}

@Preview
@Composable
private fun OfferClaimedPopupPreview() {
    val data: CampaignOfferClaimResponse? = null
    OfferClaimedPopup(
        data = data!!,
        onDismiss = {},
        navController = null
    )
}
