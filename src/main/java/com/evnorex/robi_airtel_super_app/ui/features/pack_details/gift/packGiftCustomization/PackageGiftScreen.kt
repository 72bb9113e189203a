/*
 * Builds the gift customisation screen: a stateless layout showing a preview of the selected gift
 * card with a card picker and a continue button, and a stateful wrapper that connects it to
 * PackageGiftViewModel. The wrapper loads the card list once. It asks the view model to update the
 * state whenever the selected index or the loaded cards change. It maps taps on the preview's text
 * fields to one of three editing sheets. Continue runs SendOtpAction under its own loading
 * consumer. All edits go through updateUiState as copies of the current state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.PrimaryContainerAccent1
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCardResponse
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainerForStates
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.EditGiftDetailsNumberBottomSheet
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCard
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCardShimmer
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

/**
 * Stateless layout that only reads state and reports events through the callbacks, so any
 * PackageGiftUiState can drive it. Taps on the preview's fields are reduced to the integers 0, 1
 * and 2 before leaving this function, and the caller must use the same numbering.
 */
@Composable
fun PackageGiftContent(
    state: PackageGiftUiState,
    modifier: Modifier = Modifier,
    onCardSelected: (PackageGiftUiState) -> Unit = {},
    onFieldChanged: (Int) -> Unit = {},
    onBack: () -> Unit = {},
    onContinue: () -> Unit = {}
) {
    // The bottom bar holds the card picker and the continue button, so they stay pinned while the
    // preview in the LazyColumn body scrolls.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.package_details_send_gift)
            )
        },
        bottomBar = {
            BottomSheetLikeContainer(modifier = Modifier.fillMaxWidth(),
                content = {
                    Column(
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.package_details_send_gift_send_gift_from_title),
                            modifier = Modifier.padding(start = 16.dp),
                            style = MaterialTheme.typography.headlineSmall.copy(color = hintColor())
                        )

                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )

                        // A tapped card goes up as a copy of the current state with only
                        // cardIndex replaced. The caller decides whether to store it.
                        packGiftCardList(
                            state,
                            { index -> onCardSelected(state.copy(cardIndex = index)) }
                        )

                        Row(
                            modifier = Modifier
                                .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(20.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            PrimaryCta(
                                modifier = Modifier
                                    .weight(1f),
                                onClick = onContinue,
                                text = stringResource(id = R.string.common_continue)
                            )
                        }
                    }
                })
        },
        contentColor = PrimaryContainerAccent1

    ) { paddingValues ->

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // While giftUIModel is null the shimmer below stands in; once it is set, the
                // preview card is shown and its fields become tappable.
                if (state.giftUIModel != null) {
                    // Field names are mapped to codes: "headline" gives 0, "subHeadline" gives 1,
                    // and any other string falls through to 2. For example, tapping the sub
                    // headline sends 1, which the screen turns into the message sheet.
                    GiftCard(
                        modifier = Modifier.padding(horizontal = 44.dp),
                        uiState = state.giftUIModel,
                        onValueChange = { field ->
                            onFieldChanged(
                                when (field) {
                                    "headline" -> 0
                                    "subHeadline" -> 1
                                    else -> 2
                                }
                            )
                        },
                    )
                } else {
                    // placeholder until the preview card is available
                    Box(
                        modifier = Modifier.padding(horizontal = 44.dp)
                    ) {
                        GiftCardShimmer()
                    }
                }
            }
        }
    }
}
/**
 * Stateful entry point that connects PackageGiftContent to the view model and navigation. offer
 * and request may be null. In that case card-change updates are skipped, and SendOtpAction sends a
 * null recipient and navigates with a null provisioning request.
 */
@Composable
fun PackageGiftScreen(
    offer: Offer?,
    request: ProvisioningRequest?,
    modifier: Modifier = Modifier,
    model: PackageGiftViewModel = hiltViewModel(),
    controller: NavController = currentNavHostController(),
) {
    // The State holder is kept alongside the delegated value because SendOtpAction needs the State
    // itself to read the latest value after its network call, not a snapshot from this
    // composition.
    val uiStateHolder = model.uiState.collectAsStateWithLifecycle()
    // Each read of uiState goes through the delegate and returns the current value, so copies made
    // inside callbacks start from the state as it is when they run.
    val uiState by uiStateHolder
    // Separate consumers let card loading and OTP sending each report their own loading state to
    // the progress container.
    val giftCardsConsumer = autoUserActionConsumer<PackageGiftCardResponse>()
    val sendOtpConsumer = autoUserActionConsumer<SendOtpResponse>()
    // One flag per editing sheet, remembered across recompositions and set through onFieldChanged.
    val showNumberSheet = remember { mutableStateOf(false) }
    val showMessageSheet = remember { mutableStateOf(false) }
    val showNameSheet = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // fetch cards only when they are not loaded yet
        if (uiState.cardResponse == null) {
            giftCardsConsumer.consume {
                val response = model.packageRepository.getPackageGiftCards()
                // uiState is read after the fetch returns, so edits made while loading are kept
                // and only cardResponse is replaced. The block then returns the response as its
                // result.
                model.updateUiState(uiState.copy(cardResponse = response))
                response
            }
        }
    }
    // Reruns whenever the selected index or the loaded card list changes, including the first time
    // cards arrive, so updateUiStateOnCardChange gets the current state, request and offer.
    LaunchedEffect(uiState.cardIndex, uiState.cardResponse) {
        // Both offer and request are required; if either is null the card change is not passed to
        // the view model.
        if (offer != null && request != null) {
            model.updateUiStateOnCardChange(uiState, request, offer)
        }
    }

    // Progress shows while either consumer is loading; the content lambda ignores its argument.
    CenterProgressContainerForStates(
        progressStates = arrayOf(
            giftCardsConsumer.loadingState,
            sendOtpConsumer.loadingState,
        ), content = { _ ->
            PackageGiftContent(
                state = uiState,
                modifier = modifier,
                onCardSelected = { model.updateUiState(it) },
                onFieldChanged = { field ->
                    when (field) {
                        // Codes match PackageGiftContent: 0 (headline) opens the title sheet, 1
                        // (subHeadline) the message sheet, and anything else the name sheet.
                        0 -> showNumberSheet.value = true
                        1 -> showMessageSheet.value = true
                        else -> showNameSheet.value = true
                    }
                },
                onBack = { controller.popBackStack() },
                onContinue = {
                    sendOtpConsumer.consume {
                        // uiStateHolder is passed instead of uiState, so the action reads the
                        // state as it is when the OTP response arrives. The action's return value
                        // becomes the consumer's result.
                        SendOtpAction(model, request, controller, offer, uiStateHolder)()
                    }
                },
            )
        })

    // Each sheet saves by copying its text into the state and closing itself. Dismissing closes it
    // without saving, and a null field opens as an empty string. This sheet writes the title,
    // capped at 16 characters.
    if (showNumberSheet.value) {
        EditGiftDetailsNumberBottomSheet(
            title = stringResource(R.string.offer_checkout_enter_gift_number),
            subtitle = stringResource(R.string.offer_checkout_gift_number_hint),
            value = uiState.title ?: "",
            maxLength = 16,
            onValueChange = {
                model.updateUiState(uiState.copy(title = it))
                showNumberSheet.value = false
            },
            onDismiss = { showNumberSheet.value = false },
        )
    }
    // Same save and dismiss rules; writes message, capped at 100 characters.
    if (showMessageSheet.value) {
        EditGiftDetailsNumberBottomSheet(
            title = stringResource(R.string.offer_checkout_gift_message),
            subtitle = stringResource(R.string.gift_message_hint),
            value = uiState.message ?: "",
            maxLength = 100,
            onValueChange = {
                model.updateUiState(uiState.copy(message = it))
                showMessageSheet.value = false
            },
            onDismiss = { showMessageSheet.value = false },
        )
    }
    // Same save and dismiss rules; writes name, capped at 22 characters.
    if (showNameSheet.value) {
        EditGiftDetailsNumberBottomSheet(
            title = stringResource(R.string.offer_checkout_gift_from_name),
            subtitle = stringResource(R.string.checkout_name_hint),
            value = uiState.name ?: "",
            maxLength = 22,
            onValueChange = {
                model.updateUiState(uiState.copy(name = it))
                showNameSheet.value = false
            },
            onDismiss = { showNameSheet.value = false },
        )
    }

}
