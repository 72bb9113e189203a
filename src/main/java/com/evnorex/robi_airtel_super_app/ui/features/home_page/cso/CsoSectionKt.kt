/*
 * Shows the home page CSO cards from the view model's flow and sends each card action down one of
 * two claim paths. Campaign cards go through a consumer whose claim response opens a bottom sheet.
 * Other cards go through a consumer whose errors open a blocking error dialog. CsoSection wires
 * the state and callbacks, while CsoSectionContent picks a single card, a pager or a
 * no-more-offers card from the model. Both consumers' loading states feed one shared progress
 * container.
 */
@file:JvmName("CsoSectionKt")

package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainerForStates
import com.evnorex.robi_airtel_super_app.ui.components.CommonErrorDialog
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.campaign.OfferClaimedPopup
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.CsoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.HorizontalPagerWithIndicator
import com.evnorex.robi_airtel_super_app.ui.features.roaming.cso.greetingLazy
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

import retrofit2.HttpException

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun CsoSection(viewModel: CsoViewModel, modifier: Modifier) {
    // The model stays null until the view model publishes one, and while it is null no cards are
    // drawn, although the sheet and the dialog below can still appear.
    val uiModel by viewModel.csoFlow.collectAsStateWithLifecycle()

    // Filled by fixConsumer's onError callback; the dialog at the end shows while this is
    // non-null, and its button sets it back to null.
    val commonError = remember { mutableStateOf<CommonError.Error?>(null) }
    // HttpException is the only class in the exceptions set passed here, and consumed work runs in
    // viewModelScope. The onError lambda is remembered so the same instance is passed on every
    // recomposition.
    val fixConsumer = autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        scope = viewModel.viewModelScope,
        onError = remember { { _, error -> commonError.value = error } }
    )

    val offerClaimedState = remember { mutableStateOf<CampaignOfferClaimResponse?>(null) }

    val offerClaimed = autoUserActionConsumer<CampaignOfferClaimResponse>(
        scope = viewModel.viewModelScope
    )

    // Keep the latest claim response in a separate state so the bottom sheet can be dismissed.
    val offerClaimResponse = offerClaimed.state.value
    // The effect restarts whenever the consumer reports a different response, so a new claim opens
    // the sheet again after an earlier one was dismissed.
    LaunchedEffect(offerClaimResponse) {
        offerClaimedState.value = offerClaimed.state.value
    }


    // Both loading states are passed so that progress shows while either kind of claim is running.
    uiModel?.let { model ->
        CenterProgressContainerForStates(
            progressStates = *arrayOf(
                fixConsumer.loadingState,
                offerClaimed.loadingState
            )
        ) {
            CsoSectionContent(
                uiModel = model,
                onCardClick = remember(viewModel) {
                    { cso: ProductCardUiData -> viewModel.dismissCso(cso) }
                },
                onActionClick = remember(viewModel) {
                    { cso: ProductCardUiData ->
                        if (cso.type == "campaign") {
                            offerClaimed.consume { viewModel.claimLocationCampaignOffer(cso) }
                        } else {
                            fixConsumer.consume { viewModel.claimCsoCoin(cso) }
                        }
                    }
                },
                modifier = modifier
            )
        }
    }

    // The sheet exists only while a response is held. Swiping it away and the popup's own dismiss
    // both clear the state, which removes the sheet.
    offerClaimedState.value?.let {
        // skipPartiallyExpanded makes the sheet open straight to full height.
        val modalBottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        ModalBottomSheet(
            onDismissRequest = { offerClaimedState.value = null },
            sheetState = modalBottomSheetState,
            containerColor = secondaryColor()
        ) {
            OfferClaimedPopup(
                data = it,
                onDismiss = { offerClaimedState.value = null },
                navController = rootNavHostController(),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 40.dp)
                    .navigationBarsPadding()
            )
        }
    }

    // Because dismissible is false, only the dialog's click clears the error.
    commonError.value?.let { errorData ->
        CommonErrorDialog(
            title = errorData.title.orEmpty(),
            message = errorData.message.orEmpty(),
            showAsBottomSheet = false,
            onClick = { commonError.value = null },
            dismissible = false
        )
    }
}

/**
 * Chooses the layout from the model. A list of one item is shown as one full-width card, a longer
 * list is shown in a pager, and NoMoreToday shows a card the user can hide.
 */
@Composable
fun CsoSectionContent(
    uiModel: CsoUiModel,
    onCardClick: (ProductCardUiData) -> Unit,
    onActionClick: (ProductCardUiData) -> Unit,
    modifier: Modifier,
) {
    // Keyed on uiModel, so a new model resets this to true and a hidden no-offer card returns.
    // rememberSaveable also keeps the value across configuration changes.
    var showView by rememberSaveable(uiModel) { mutableStateOf(true) }

    val spacing = 12.dp

    when (uiModel) {
        is CsoUiModel.CsoList -> {

            // With exactly one item there is no pager, and the early return skips creating pager
            // state.
            if (uiModel.items.size == 1) {
                val item = uiModel.items.first()
                CsoCardItem(
                    data = item,
                    modifier = modifier.fillMaxWidth(),
                    onCancelBtnClick = { onCardClick(item) },
                    onClaimOffer = { onActionClick(item) }
                )
                return
            }

            // The page count is read from the list, so five items give five pages.
            val pagerState = rememberPagerState(pageCount = { uiModel.items.size })

            // The caller's modifier goes to the pager, while each page's card starts from a fresh
            // Modifier.
            HorizontalPagerWithIndicator(
                state = pagerState,
                pagerDataItems = uiModel.items,
                modifier = modifier,
                pageSpacing = spacing
            ) { item ->
                CsoCardItem(
                    data = item,
                    modifier = Modifier.fillMaxWidth(),
                    onCancelBtnClick = { onCardClick(item) },
                    onClaimOffer = { onActionClick(item) }
                )
            }
        }

        is CsoUiModel.NoMoreToday -> {
            // Stays hidden after dismissal until uiModel changes.
            if (showView) {
                CsoNoOfferCard(
                    modifier = modifier,
                    onDismiss = { showView = false }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CsoSectionPrev(darkTheme: Boolean = false) {
    // Five items push the preview onto the pager path, since only a list of exactly one item takes
    // the single-card branch.
    val items = remember {
        listOf<ProductCardUiData>(
            placeholderLazy.value,
            cardLazy.value,
            placeholderLazy.value,
            placeholderLazy.value,
            greetingLazy.value,
        )
    }


    PreviewBox {
        CsoSectionContent(
            uiModel = CsoUiModel.CsoList(items = items),
            onCardClick = {},
            onActionClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}
