/*
 * Shows the payment step of a recharge and sends the user on once the payment outcome is known. On
 * first composition it records a checkout-started analytics event. A "redirect" response renders
 * PaymentWebView, whose success, cancel and failure callbacks pass through paymentResultHandler
 * with the success or fallback link. A "direct" response skips the web view and navigates once
 * from a LaunchedEffect. All navigation runs in the screen's remembered coroutine scope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.createCheckoutBundle
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PaymentInitiateScreen(
    modifier: Modifier,
    response: RechargeInitiateResponse?,
    destination: RechargeRoute.RechargeDestinationRoute,
    successLink: String?,
    fallbackLink: String?,
    title: String?,
) {

    // Coroutines launched here are bound to this composition and are cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()
    val navController = rootNavHostController()
    val context = LocalContext.current

    val analyticsManager = currentAnalyticsManager()
    // Keyed on Unit, so the event fires once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsManager.trackEvent("krfuhz", emptyList(), createCheckoutBundle("Checkout_Started"))
    }

    CommonScaffold(
        modifier = modifier,
        title = title ?: stringResource(R.string.payment_due),
                ) { scaffoldModifier ->
        Box(
            modifier = scaffoldModifier
                .fillMaxSize()
        ) {
            // A null response, or any responseType other than "redirect" or "direct", matches
            // neither branch and leaves the box empty.
            if (response?.responseType == "redirect" ){
                PaymentWebView(
                    modifier = Modifier
                        .fillMaxSize(),
                    rechargeInitiateResponse = response,

                    onFallback = {
                        Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show()
                        navController.popBackStack()
                    },

                    onSuccess = {
                        run {
                            paymentResultHandler(destination, successLink, scope, navController)
                        }
                    },

                    onCanceledUrlRedirection = {
                        run {
                            // Cancel and failure both use fallbackLink; only success uses
                            // successLink.
                            paymentResultHandler(destination, fallbackLink, scope, navController)
                        }
                    },

                    onFailedUrlRedirection = {
                        run {
                            paymentResultHandler(destination, fallbackLink, scope, navController)
                        }
                    },
                )
            } else if (response?.responseType == "direct") {

                // Keyed on Unit, so this navigation runs only once while the direct branch stays
                // composed.
                LaunchedEffect(Unit) {
                    Logger.t("PAYMENT").d("DIRECT")


                    // Makes the same choice as paymentResultHandler, using successLink because a
                    // direct response counts as success.
                    if (destination.isDefault) {
                        run {
                            navigate(successLink, scope, navController)
                        }
                    } else {
                        scope.launch {
                            destination.navigate(navController)
                        }
                    }


                }
            }
        }
    }

}

/**
 * Pops the current back stack entry, then opens the deeplink as a route. With a null deeplink it
 * only pops, which returns the user to the previous screen.
 */
fun navigate(
    deeplink: String?,
    scope: CoroutineScope,
    navController: NavHostController
) {
    scope.launch {
        navController.popBackStack()
        // Short pause so the back stack change settles before opening the deeplink
        delay(10)
        // Only a non-null deeplink is logged and navigated to.
        deeplink?.let{
            logMessage(it, "deeplink")
            navController.navigate(it)

        }

    }
}

/**
 * One payment outcome: a default destination opens [deeplink]; any other destination navigates
 * itself and the deeplink is ignored.
 */
private fun paymentResultHandler(
    destination: RechargeRoute.RechargeDestinationRoute,
    deeplink: String?,
    scope: CoroutineScope,
    navController: NavHostController
) {
    // Default destinations depend on the deeplink. Other destinations run their own navigate in
    // the scope.
    if (destination.isDefault) {
        navigate(deeplink, scope, navController)
    } else {
        scope.launch { destination.navigate(navController) }
    }
}
