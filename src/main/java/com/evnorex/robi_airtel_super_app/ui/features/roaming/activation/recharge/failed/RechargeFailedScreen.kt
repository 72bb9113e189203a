/*
 * Hosts the failed-recharge content inside a Scaffold. Its top bar's navigation slot is a
 * transparent 24 dp spacer, so no back arrow is drawn. The route values become a
 * RechargeDetailsState marked as not successful. The content's callbacks are wired to the shared
 * nav controller: Home calls navigateToHome, and system back pops one entry. Try again pops this
 * screen and pushes the payment initiator route, carrying over the e-mail, minimum payable amount
 * and unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsState
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

/**
 * msisdn and rechargeAmount feed only the details card. email, minimumPayableAmount and
 * payableUnit are kept so that a retry can rebuild the payment request.
 */
@Composable
fun RechargeFailedScreen(
    invoiceId: String,
    minimumPayableAmount: Int,
    payableUnit: String,
    email: String,
    msisdn: String,
    rechargeAmount: String
) {
    // All three exits (system back, Home, Try again) go through this controller.
    val navHostController = currentNavHostController()
    val context = LocalContext.current

    // The content modifier applies the Scaffold's inner padding, then 16 dp on each side, then
    // safe-drawing insets, in that order. BackHandler is registered inside the content, so system
    // back pops a single entry. On retry, popping before navigating removes this destination from
    // the stack, so backing out of the payment route skips the failure page.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.android_otp_roaming_recharge_bar),
                backgroundPainter = TopAppBars.backgroundPainter(),
                navigationIcon = {
                    ColoredSpacer(
                        24.dp,
                        it,
                        Color.Transparent
                    )
                }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        content = { innerPadding ->
            BackHandler { navHostController.popBackStack() }
            RechargeFailedContent(
                rechargeDetailsState = RechargeDetailsState(
                    rechargeNumber = msisdn,
                    amount = rechargeAmount,
                    successful = false
                ),
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp)
                    .safeDrawingPadding(),
                returnToHome = {
                    navHostController.navigateToHome()
                },
                tryAgain = {
                    // The failed screen is left, then the payment starts again for the same e-mail.
                    navHostController.popBackStack()
                    navHostController.navigate(
                        RoamingRoute.PaymentInitiatorForRoamingActivationRoute(
                            email = email,
                            minimumPayableAmount = minimumPayableAmount,
                            payableUnit = payableUnit
                        )
                    )
                }
            )
        }
    )
}
