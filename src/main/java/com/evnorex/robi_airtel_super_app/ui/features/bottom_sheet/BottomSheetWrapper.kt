/*
 * Hosts the app's popup bottom sheets on top of the wrapped screen content. A Hilt view model
 * backs a BottomSheetStateHandler, and the handler's sheetState flow picks which popup is
 * composed. Each popup's callbacks close the sheet through that handler, and buttons that carry a
 * link pass it to handleLinkClick. The view model's forceUpdate flag and a saved flag for the
 * Update sheet change which sheet stays visible. The same handler is then provided to the wrapped
 * content through a composition local.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainerForStates
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.campaign.CampaignOfferPopup
import com.evnorex.robi_airtel_super_app.ui.features.update.GiftPopUp
import com.evnorex.robi_airtel_super_app.ui.features.update.NewSimOfferPopUp
import com.evnorex.robi_airtel_super_app.ui.features.update.OfferPopUp
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import kotlin.system.exitProcess
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isCurrentRoute

/**
 * Defaults to null, so code composed outside BottomSheetWrapper reads no handler. Because the
 * local is static, providing a different handler recomposes the whole provided subtree rather than
 * only its readers.
 */
val LocalBottomSheetStateHandler = staticCompositionLocalOf<BottomSheetStateHandler?> {
    null
}

@Composable
fun BottomSheetWrapper(
    navController: NavHostController,
    analytics: AnalyticsManager,
    content: @Composable () -> Unit,
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, so sheet state outlives
    // recomposition of this wrapper.
    val viewModel = hiltViewModel<RasaBottomSheetViewModel>()

    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // This can be null, which is why the exit paths below call finishAffinity through a safe call.
    val activity = findActivity()

    // The handler is rebuilt only when the view model instance changes. It is not reassigned in
    // this function, so every read goes through the same value.
    val stateHandler = remember(viewModel) { mutableStateOf(BottomSheetStateHandler(viewModel)) }
    // Collection runs only while the lifecycle is at least STARTED. Each new state recomposes the
    // sheet selection below.
    val bottomSheetState by stateHandler.value.sheetState.collectAsStateWithLifecycle()
    // A forced update flagged in the settings takes the place of any sheet on screen.
    val isAnyBottomSheetShowing by viewModel.forceUpdate.collectAsStateWithLifecycle()
    // This is saved across configuration changes and process recreation. Nothing here sets it back
    // to false, so after one Update dismissal the Update sheet stays hidden while this saved value
    // lasts.
    val isOtpSheetShown = rememberSaveable { mutableStateOf(false) }
    // Actions launched here run in the view model's scope, so a claim in progress keeps running
    // even if this composable leaves composition.
    val scope = viewModel.viewModelScope
    val actionConsumer = autoUserActionConsumer<Any?>(
        scope = scope,
        // A failed action closes the sheet.
        onError = remember(stateHandler) {
            { _: Throwable, _: Any? -> stateHandler.value.dismissBottomSheet(false) }
        }
    )
    // Reruns only when the flag changes. When it becomes true, the current sheet is dismissed with
    // its last shown id cleared. A change to false does nothing.
    LaunchedEffect(isAnyBottomSheetShowing) {
        if (isAnyBottomSheetShowing) {
            stateHandler.value.dismissBottomSheet(clearLastShownId = true)
        }
    }

    // Closes the sheet.
    val dismiss: () -> Unit = remember(stateHandler) { { stateHandler.value.dismissBottomSheet(false) } }
    // A button closes the sheet and opens its link, if it has one.
    val onLinkButton: (Button) -> Unit = remember(stateHandler, navController, uriHandler, context) {
        { button ->
            stateHandler.value.dismissBottomSheet(false)
            button.link?.handleLinkClick(navController, uriHandler, context, false)
        }
    }

    // Shows a centered progress indicator while the action consumer is loading, for example during
    // a campaign claim. The container's own content is empty.
    CenterProgressContainerForStates(
        progressStates = arrayOf(actionConsumer.loadingState)
    ) { }

    // A null state means no sheet, and the null branch below composes nothing.
    when (val types = bottomSheetState) {
        is BottomSheetType.Offer,
        is BottomSheetType.GiftBottomSheet, -> {
            // The cast cannot fail, because only Offer and GiftBottomSheet reach this branch.
            val model = if (types is BottomSheetType.GiftBottomSheet) types.data else (types as BottomSheetType.Offer).data

            // Offer and gift sheets appear only on the home route.
            val isDestinationOk = RootRoute.HomeRoute.isCurrentRoute(navController)

            if (isDestinationOk && model != null) {
                if (types is BottomSheetType.GiftBottomSheet) {
                    GiftPopUp(
                        popUpUiModel = model,
                        giftUiModel = types.giftUIModel,
                        // Button and share clicks run the same link handling.
                        onButtonClick = onLinkButton,
                        onActionClick = onLinkButton,
                        onDismiss = dismiss,
                        bottomSheetViewModel = viewModel,
                        sayThanksMsisdn = types.sayThanksMsisdn
                    )
                } else {
                    // Offer sheets never carry gift data.
                    OfferPopUp(
                        dismissOnSwipe = true,
                        popUpUiModel = model,
                        giftModel = null,
                        onPrimaryAction = { (it as? Button)?.let(onLinkButton) },
                        onSecondaryAction = { (it as? Button)?.let(onLinkButton) },
                        onDismiss = dismiss
                    )
                }
            } else {
                // This runs during composition. On any other route, or when the model is null, the
                // sheet is cleared together with its last shown id instead of waiting for a later
                // screen.
                stateHandler.value.dismissBottomSheet(
                    clearLastShownId = true
                )
            }
        }

        is BottomSheetType.NewSimOffer -> {
            // With null data nothing is composed, but the NewSimOffer state stays current. The
            // same holds for the Notice, AppUpdated and Campaign branches.
            types.data?.let { model ->
                NewSimOfferPopUp(
                    popUpUiModel = model,
                    onSecondaryClick = onLinkButton,
                    onPrimaryClick = onLinkButton,
                    onDismiss = dismiss
                )
            }
        }

        is BottomSheetType.ForceUpdate -> {
            // Force update cannot be swiped away. Its update button without a link, and its
            // dismissal, close the app instead of only clearing the sheet state.
            types.data?.let { model ->
                OfferPopUp(
                    popUpUiModel = model,
                    onPrimaryAction = { button ->
                        val link = (button as? Button)?.link
                        if (link == null) {
                            // The sheet state is cleared first. finishAffinity then closes every
                            // activity in the task, and exitProcess ends the process, so the
                            // handleLinkClick call below never runs with a null link.
                            stateHandler.value.dismissBottomSheet(false)
                            activity?.finishAffinity()
                            exitProcess(0)
                        }
                        link.handleLinkClick(navController, uriHandler, context, false)
                    },
                    onSecondaryAction = { (it as? Button)?.let(onLinkButton) },
                    onDismiss = {
                        activity?.finishAffinity()
                        exitProcess(0)
                    }
                )
            }
        }

        is BottomSheetType.Update -> {
            // While the OTP sheet is shown, the Update sheet is not composed, but it remains the
            // current sheet state. Both the update callback and the dismiss action set the same
            // flag.
            val model = types.data
            // The sheet shows only while the saved flag is false and a model exists.
            if (!isOtpSheetShown.value && model != null) {
                OfferPopUp(
                    popUpUiModel = model,
                    onPrimaryAction = { button ->
                        val link = (button as? Button)?.link
                        if (link == null) {
                            // The flag is set before dismissing, so the Update sheet is not
                            // composed again.
                            isOtpSheetShown.value = true
                            stateHandler.value.dismissBottomSheet(false)
                        } else {
                            link.handleLinkClick(navController, uriHandler, context, false)
                        }
                    },
                    onSecondaryAction = { (it as? Button)?.let(onLinkButton) },
                    onDismiss = {
                        isOtpSheetShown.value = true
                        stateHandler.value.dismissBottomSheet(false)
                    }
                )
            }
        }

        is BottomSheetType.Notice -> {
            // Both buttons open their link and close the sheet. Actions that are not Buttons are
            // ignored.
            types.data?.let { model ->
                OfferPopUp(
                    popUpUiModel = model,
                    onPrimaryAction = { (it as? Button)?.let(onLinkButton) },
                    onSecondaryAction = { (it as? Button)?.let(onLinkButton) },
                    onDismiss = dismiss
                )
            }
        }

        is BottomSheetType.AppUpdated -> {
            // This receives the nav controller directly, so it can navigate without going through
            // onLinkButton.
            types.data?.let { model ->
                UpdateCompleteBottomSheet(
                    navController = navController,
                    bottomSheetUiModel = model,
                    onDismiss = dismiss
                )
            }
        }

        is BottomSheetType.Campaign -> {
            // This shares actionConsumer, so a failed claim closes the sheet through onError and
            // its progress shows in the container above.
            types.data?.let { model ->
                CampaignOfferPopup(
                    data = model,
                    claimOfferConsumer = actionConsumer,
                    navController = navController,
                    onDismiss = dismiss
                )
            }
        }

        // Having no sheet is a valid state.
        null -> {}
    }

    // The content is composed after the sheets, and descendants read the same handler instance
    // from LocalBottomSheetStateHandler.
    CompositionLocalProvider(
        LocalBottomSheetStateHandler provides stateHandler.value
    ) {
        // The content is composed whatever sheet is showing, so screens stay live beneath the
        // popup.
        content()
    }
}
