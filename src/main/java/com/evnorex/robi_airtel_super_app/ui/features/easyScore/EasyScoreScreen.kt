/*
 * EasyScoreRoute only wraps EasyScoreScreen. The screen uses two consumers from
 * autoUserActionConsumer. easyScoreConsumer loads the score, and its state holds the response that
 * the page draws. redeemConsumer handles the result of a redeem by moving to the success or
 * failure screen. The selectedOffer state links the page to the confirmation sheet: setting it
 * shows the sheet, and clearing it hides the sheet. redeemOfferFlow sends the redeem with the
 * offer's total price, truncated to an Int (or 0 when there is no price), and then binds the load
 * call again so the new score shows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyScore

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

/** Start destination of the Easy Score graph. */
@Composable
fun EasyScoreRoute() {
    // Passes an empty Modifier, so the screen adds no outer layout of its own.
    EasyScoreScreen(Modifier)
}

/**
 * Loads the score and its offers; choosing an offer asks for confirmation, and a confirmed redeem
 * opens the success or failure screen.
 */
@Composable
fun EasyScoreScreen(modifier: Modifier) {
    val viewModel: EasyScoreViewModel = hiltViewModel()
    val navController = currentNavHostController()
    val easyScoreConsumer = autoUserActionConsumer()
    // LaunchedEffect(Unit) binds the load only once, when the screen first enters the composition.
    // Recompositions do not bind it again.
    LaunchedEffect(Unit) { easyScoreConsumer.bindAction { viewModel.getEasyScore() } }

    // The titles are read here because stringResource is composable and cannot be called inside
    // the navigation callbacks below.
    val successTitle = stringResource(R.string.redeemed)
    val failedTitle = stringResource(R.string.common_retry_title)
    // The consumer's error dialog is off, and both outcomes navigate instead. On failure the title
    // falls back to the retry title and the message falls back to the throwable's message, then to
    // "". For example, a null error with a message-less throwable gives (false, failedTitle, "").
    val redeemConsumer = autoUserActionConsumer(
        showErrorDialog = false,
        onSuccess = {
            navController.navigate(RootRoute.EasyScoreRoutes.EasyScoreSuccessFail(true, successTitle, ""))
        },
        onError = { throwable, error ->
            navController.navigate(
                RootRoute.EasyScoreRoutes.EasyScoreSuccessFail(
                    false,
                    error?.title ?: failedTitle,
                    error?.message ?: throwable.message.orEmpty()
                )
            )
        },
    )
    // null means no offer has been chosen, so no sheet is shown.
    val selectedOffer = remember { mutableStateOf<EasyScoreResponse.EasyScoreCustomOffer?>(null) }
    // Keyed only on viewModel, so the consumers and selectedOffer captured on the first
    // composition stay in use until the view model changes.
    val onConfirm = remember(viewModel) {
        EasyScoreOfferConsumer(redeemConsumer, viewModel, easyScoreConsumer, selectedOffer)
    }

    CommonScaffold(title = stringResource(R.string.easy_score), modifier = modifier) { innerModifier ->
        val response = easyScoreConsumer.state.value as? EasyScoreResponse
        // The safe cast sends anything that is not an EasyScoreResponse, including the initial
        // null, to the progress spinner.
        if (response != null) {
            // Tapping an offer stores it, which opens the sheet below on the next composition.
            EasyScoreContent(innerModifier, response) { selectedOffer.value = it }
        } else {
            CommonProgressComposable(modifier = Modifier.fillMaxSize())
        }
    }

    // The sheet is placed after the scaffold, not inside it. Cancel and dismiss both clear
    // selectedOffer, which removes the sheet.
    selectedOffer.value?.let { offer ->
        EasyScoreRedeemBottomSheet(Modifier, onConfirm, { selectedOffer.value = null }, offer)
    }
}

/** Asks before the offer's points are spent. */
@Composable
fun EasyScoreRedeemBottomSheet(
    modifier: Modifier,
    onConfirm: (EasyScoreResponse.EasyScoreCustomOffer) -> Unit,
    onDismiss: () -> Unit,
    offer: EasyScoreResponse.EasyScoreCustomOffer,
) {
    // visible is always true here because the caller's null check decides whether the sheet exists
    // at all. A missing title shows as "".
    DecisionBottomSheetWithText(
        modifier = modifier,
        title = offer.title.orEmpty(),
        subtitle = stringResource(R.string.redeem_decision_point),
        primaryCTA = {
            PrimaryCta(
                text = stringResource(R.string.get_offer),
                onClick = { onConfirm(offer) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            )
        },
        secondaryCTA = {
            TextCta(
                text = stringResource(R.string.cancel),
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            )
        },
        visible = true,
        onDismiss = onDismiss,
    )
}

/**
 * Redeems the offer for its price in points, then reloads the page through
 * [autoUserActionConsumer] so the new score shows.
 */
fun redeemOfferFlow(
    viewModel: EasyScoreViewModel,
    offer: EasyScoreResponse.EasyScoreCustomOffer,
    autoUserActionConsumer: AutoUserActionConsumer<Any?>,
): suspend () -> Any? = {
    val result = viewModel.getEasyScoreRedeem(offer, offer.price?.totalPrice?.toInt() ?: 0)
    autoUserActionConsumer.bindAction { viewModel.getEasyScore() }
    result
}
