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
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.ExitAppAction
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainerForStates
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.OtpBottomSheetDismiss
import com.evnorex.robi_airtel_super_app.ui.components.otp.OtpErrorMapper
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet.StateUpdateAction
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureCallback
import com.evnorex.robi_airtel_super_app.ui.features.campaign.CampaignOfferPopup
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel
import com.evnorex.robi_airtel_super_app.ui.features.update.GiftPopUp
import com.evnorex.robi_airtel_super_app.ui.features.update.NewSimOfferPopUp
import com.evnorex.robi_airtel_super_app.ui.features.update.OfferPopUp
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isCurrentRoute

/**
 * Defaults to null, so code composed outside BottomSheetWrapper gets no handler and must handle
 * null. Being static, a new value recomposes the whole content subtree rather than only its
 * readers.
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
    val viewModel = hiltViewModel<RasaBottomSheetViewModel>()

    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val activity = findActivity()

    // Keyed on the view model, so one handler lives as long as that view model. Callbacks receive
    // the MutableState holder, while the composition local below receives the handler inside it.
    val stateHandler = remember(viewModel) { mutableStateOf(BottomSheetStateHandler(viewModel)) }
    val bottomSheetState by stateHandler.value.sheetState.collectAsStateWithLifecycle()
    val isAnyBottomSheetShowing by viewModel.isAnyBottomSheetShowing.collectAsStateWithLifecycle()
    // Saveable, so the flag survives configuration changes and the Update sheet stays hidden while
    // the OTP sheet is up.
    val isOtpSheetShown = rememberSaveable { mutableStateOf(false) }
    // Actions started by the consumer run in the view model's scope, so they are not cancelled
    // when this composable leaves composition.
    val scope = viewModel.viewModelScope
    val actionConsumer = autoUserActionConsumer(
        scope = scope,
        onError = remember(stateHandler) {
            OtpErrorMapper(stateHandler = stateHandler)
        }
    )
    // Reruns only when the flag changes. When it becomes true, the current sheet is dismissed with
    // its SMS history removed. A change to false does nothing.
    LaunchedEffect(isAnyBottomSheetShowing) {
        if (isAnyBottomSheetShowing) {
            stateHandler.value.dismissBottomSheet(removeSmsHistory = true)
        }
    }

    // Only shows a progress overlay while the consumer is loading. It has no content of its own.
    CenterProgressContainerForStates(
        autoUserActionResponseList = arrayOf(actionConsumer.loadingState)
    ) { }

    // The state is copied into a local val so each branch can smart-cast it.
    when (val types = bottomSheetState) {
        is BottomSheetType.Offer,
        is BottomSheetType.GiftBottomSheet, -> {
            // Offer and GiftBottomSheet share one branch. Only the gift sheet carries a
            // GiftUIModel, so it stays null for Offer.
            val isGiftSheet = types is BottomSheetType.GiftBottomSheet
            val model: PopUpUiModel
            val giftUIModel: GiftUIModel?
            if (types is BottomSheetType.GiftBottomSheet) {
                model = types.data
                giftUIModel = types.giftUIModel
            } else {
                model = (types as BottomSheetType.Offer).data
                giftUIModel = null
            }

            // These sheets are shown only on the home route. Elsewhere the pending sheet is
            // dismissed instead of being kept for later.
            val isDestinationOk = isCurrentRoute(RootRoute.HomeRoute, navController)

            if (isDestinationOk) {
                if (isGiftSheet) {
                    // isGiftSheet is true only for GiftBottomSheet, so this cast always succeeds.
                    val giftSheet = types as BottomSheetType.GiftBottomSheet
                    GiftPopUp(
                        data = model,
                        giftUIModel = giftUIModel,
                        onButtonClick = remember(
                            stateHandler,
                            navController,
                            uriHandler,
                            context
                        ) {
                            // Button and share clicks get separate remembered handler instances,
                            // even though both are the same handler type.
                            BottomSheetLinkHandler(
                                stateHandler = stateHandler,
                                uriHandler = uriHandler,
                                navController = navController,
                                context = context
                            )
                        },
                        onShareClick = remember(
                            stateHandler,
                            navController,
                            uriHandler,
                            context
                        ) {
                            // Same keys as the button handler, so both instances are rebuilt
                            // together when any key changes.
                            BottomSheetLinkHandler(
                                stateHandler = stateHandler,
                                uriHandler = uriHandler,
                                navController = navController,
                                context = context
                            )
                        },
                        isGiftThanks = giftSheet.isGiftThanks,
                        stateUpdateAction = remember(stateHandler) {
                            StateUpdateAction(stateHandler = stateHandler)
                        },
                        giftGiveThanxViewModel = viewModel,
                        sayThanksMsisdn = giftSheet.sayThanksMsisdn
                    )
                } else {
                    // Offer sheets never carry gift data, so giftUIModel is passed as null
                    // explicitly.
                    OfferPopUp(
                        isUpdate = false,
                        data = model,
                        giftUIModel = null,
                        onUpdateClick = remember(
                            analytics,
                            navController,
                            uriHandler,
                            context,
                            stateHandler
                        ) {
                            BottomSheetClickHandler(
                                analytics = analytics,
                                stateHandler = stateHandler,
                                uriHandler = uriHandler,
                                navController = navController,
                                context = context
                            )
                        },
                        onReadMoreClick = remember(
                            analytics,
                            navController,
                            uriHandler,
                            context,
                            stateHandler
                        ) {
                            BottomSheetClickHandler(
                                analytics = analytics,
                                stateHandler = stateHandler,
                                uriHandler = uriHandler,
                                navController = navController,
                                context = context
                            )
                        },
                        stateUpdateAction = remember(stateHandler) {
                            StateUpdateAction(stateHandler = stateHandler)
                        }
                    )
                }
            } else {
                stateHandler.value.dismissBottomSheet(
                    removeSmsHistory = true
                )
            }
        }

        is BottomSheetType.NewSimOffer -> {
            val model = types.data
            NewSimOfferPopUp(
                data = model,
                onButtonClick = remember(stateHandler, navController, uriHandler, context) {
                    BottomSheetLinkHandler(
                        stateHandler = stateHandler,
                        uriHandler = uriHandler,
                        navController = navController,
                        context = context
                    )
                },
                onShareClick = remember(stateHandler, navController, uriHandler, context) {
                    BottomSheetLinkHandler(
                        stateHandler = stateHandler,
                        uriHandler = uriHandler,
                        navController = navController,
                        context = context
                    )
                },
                stateUpdateAction = remember(stateHandler) {
                    StateUpdateAction(stateHandler = stateHandler)
                }
            )
        }

        is BottomSheetType.ForceUpdate -> {
            val model = types.data
            // Force update uses isUpdate = true. Its dismiss action exits the app through
            // ExitAppAction instead of only clearing sheet state.
            OfferPopUp(
                isUpdate = true,
                data = model,
                onUpdateClick = remember(
                    activity,
                    navController,
                    uriHandler,
                    context,
                    stateHandler
                ) {
                    // Keyed on the activity as well, because the activity is passed into the
                    // callback.
                    AutoPayConfigureCallback(
                        stateHandler = stateHandler,
                        uriHandler = uriHandler,
                        navController = navController,
                        context = context,
                        activity = activity
                    )
                },
                onReadMoreClick = remember(
                    stateHandler,
                    navController,
                    uriHandler,
                    context
                ) {
                    BottomSheetLinkHandler(
                        stateHandler = stateHandler,
                        uriHandler = uriHandler,
                        navController = navController,
                        context = context
                    )
                },
                stateUpdateAction = remember(activity) {
                    ExitAppAction(activity = activity)
                }
            )
        }

        is BottomSheetType.Update -> {
            val model = types.data
            // While the OTP sheet is shown, the Update sheet is not composed, but it remains the
            // current sheet state. Both the update callback and the dismiss action receive the
            // same flag holder.
            if (!isOtpSheetShown.value) {
                OfferPopUp(
                    data = model,
                    onUpdateClick = remember(
                        stateHandler,
                        navController,
                        uriHandler,
                        context,
                        isOtpSheetShown
                    ) {
                        AutoPayConfigureCallback(
                            stateHandler = stateHandler,
                            uriHandler = uriHandler,
                            navController = navController,
                            context = context,
                            isOtpSheetShown = isOtpSheetShown
                        )
                    },
                    onReadMoreClick = remember(
                        stateHandler,
                        navController,
                        uriHandler,
                        context
                    ) {
                        BottomSheetLinkHandler(
                            stateHandler = stateHandler,
                            uriHandler = uriHandler,
                            navController = navController,
                            context = context
                        )
                    },
                    stateUpdateAction = remember(
                        stateHandler,
                        isOtpSheetShown
                    ) {
                        // Dismissing here goes through OtpBottomSheetDismiss with the shared flag
                        // rather than through the plain StateUpdateAction.
                        OtpBottomSheetDismiss(
                            isOtpSheetShown = isOtpSheetShown,
                            stateHandler = stateHandler
                        )
                    }
                )
            }
        }

        is BottomSheetType.Notice -> {
            val model = types.data
            OfferPopUp(
                data = model,
                onUpdateClick = remember(
                    stateHandler,
                    navController,
                    uriHandler,
                    context
                ) {
                    BottomSheetLinkHandler(
                        stateHandler = stateHandler,
                        uriHandler = uriHandler,
                        navController = navController,
                        context = context
                    )
                },
                onReadMoreClick = remember(
                    stateHandler,
                    navController,
                    uriHandler,
                    context
                ) {
                    BottomSheetLinkHandler(
                        stateHandler = stateHandler,
                        uriHandler = uriHandler,
                        navController = navController,
                        context = context
                    )
                },
                stateUpdateAction = remember(stateHandler) {
                    StateUpdateAction(stateHandler = stateHandler)
                }
            )
        }

        is BottomSheetType.AppUpdated -> {
            val model = types.data
            UpdateCompleteBottomSheet(
                navController = navController,
                data = model,
                stateUpdateAction = remember(stateHandler) {
                    StateUpdateAction(stateHandler = stateHandler)
                }
            )
        }

        is BottomSheetType.Campaign -> {
            val model = types.data
            // Campaign clicks run through the shared action consumer, so their loading state
            // drives the progress overlay above.
            CampaignOfferPopup(
                data = model,
                actionConsumer = actionConsumer,
                navController = navController,
                stateUpdateAction = remember(stateHandler) { StateUpdateAction(stateHandler) }
            )
        }

        // A null state means no sheet is shown.
        null -> {}
    }

    // The app content is composed after the sheet. It always receives the non-null handler from
    // this wrapper.
    CompositionLocalProvider(
        LocalBottomSheetStateHandler provides stateHandler.value
    ) {
        content()
    }
}
