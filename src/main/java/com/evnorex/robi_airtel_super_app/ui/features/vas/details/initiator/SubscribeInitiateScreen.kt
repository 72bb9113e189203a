/*
 * Registers a navigation destination that reads its route data, reshapes a VAS subscription
 * initiation into a recharge initiation response, and shows a payment screen for it. The screen
 * sends a checkout analytics event once, then branches on the response type. For "redirect" it
 * hosts a payment web view whose outcome callbacks all go through one shared result handler. For
 * "direct" it reports success at once, and for any other type, or a null response, it shows only
 * the top bar. The result handler either pops the back stack and opens a deeplink, or hands off to
 * the destination's own navigation, in both cases on a coroutine scope tied to the composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.initiator

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.createCheckoutBundle
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator.PaymentWebView
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun NavGraphBuilder.subscribeInitiateDestination() {
    composable<VasRoute.VasSubscribeInitiateRoute>(typeMap = VasRoute.VasSubscribeInitiateRoute.typeMap) {
        // Route arguments are decoded from the back stack entry using the same typeMap the
        // destination was registered with.
        val routeData = VasRoute.VasSubscribeInitiateRoute.from(it)
        val vasSubscribeInitiateResponse = routeData.vasSubscribeInitiateResponse
        // The VAS initiate response is converted to the shape the payment flow expects
        val rechargeInitiateResponse = if (vasSubscribeInitiateResponse != null) {
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order, or URLs land in the wrong fields without any error.
            RechargeInitiateResponse(
                vasSubscribeInitiateResponse.cancelUrl,
                vasSubscribeInitiateResponse.failedUrl,
                vasSubscribeInitiateResponse.invoiceId,
                vasSubscribeInitiateResponse.redirectUrl,
                vasSubscribeInitiateResponse.responseType,
                vasSubscribeInitiateResponse.successUrl,
            )
        } else {
            // With no response, the when below falls to its empty else branch, leaving a screen
            // with only the top bar.
            null
        }
        SubscribeInitiateScreen(
            response = rechargeInitiateResponse,
            destination = routeData.destination,
            successLink = routeData.successRoute,
            failedLink = routeData.failedRoute,
            title = routeData.title,
        )
    }
}

@Composable
fun SubscribeInitiateScreen(
    modifier: Modifier = Modifier,
    response: RechargeInitiateResponse?,
    destination: RechargeRoute.RechargeDestinationRoute,
    successLink: String?,
    failedLink: String?,
    title: String?,
) {
    // Navigation is launched on this scope so that it runs outside composition.
    val coroutineScope = rememberCoroutineScope()
    val navController = rootNavHostController()
    val context = LocalContext.current

    val analyticsManager = currentAnalyticsManager()
    // Keyed on Unit, the event is sent once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsManager.trackEvent(
            "krfuhz",
            emptyList(),
            createCheckoutBundle("Checkout_Started"),
        )
    }
    // A default destination follows the given deeplink; any other destination does its own
    // navigation, and the deeplink is then ignored.
    val onResult: (String?) -> Unit = { deeplink ->
        if (destination.isDefault) {
            // The deeplink may be null, in which case the shared helper only pops this screen.
            navigate(deeplink, coroutineScope, navController)
        } else {
            coroutineScope.launch { destination.navigate(navController) }
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = title ?: stringResource(R.string.top_app_bar_title),
                backgroundPainter = TopAppBars.backgroundPainter(),
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Both a null response and an unrecognised response type select the else branch.
            when (response?.responseType) {
                "redirect" -> {
                    // A cancelled payment opens the same deeplink as a failed one.
                    PaymentWebView(
                        modifier = Modifier.fillMaxSize(),
                        rechargeInitiateResponse = response,
                        onFallback = {
                            Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show()
                            navController.popBackStack()
                        },
                        onSuccess = {
                            Logger.t("PAYMENT").d("SUCCESS")
                            onResult(successLink)
                        },
                        onFailedUrlRedirection = {
                            Logger.t("PAYMENT").d("FAILED")
                            onResult(failedLink)
                        },
                        onCanceledUrlRedirection = {
                            Logger.t("PAYMENT").d("CANCELED")
                            onResult(failedLink)
                        },
                    )
                }

                "direct" -> {
                    // The Unit key makes the success handling run once. For example, with a direct
                    // response and a successLink of "x" on a default destination, this screen is
                    // popped and "x" is opened.
                    LaunchedEffect(Unit) {
                        Logger.t("PAYMENT").d("DIRECT")
                        onResult(successLink)
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Pops the current entry first and then opens the deeplink, so the payment screen is not left
 * underneath the new one. With a null deeplink the user simply lands on the previous screen.
 */
fun navigate(
    deeplink: String?,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
) {
    coroutineScope.launch {
        navController.popBackStack()
        // Short pause before the deeplink is opened
        delay(10)
        if (deeplink != null) {
            navController.navigate(deeplink)
        }
    }
}
