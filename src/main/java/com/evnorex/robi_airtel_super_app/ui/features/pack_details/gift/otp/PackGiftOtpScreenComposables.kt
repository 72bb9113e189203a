/*
 * Supplies the top bar and the screen content for the gift OTP route. The content reads the route
 * arguments and copies the OTP reference id into the gift part of the provisioning request before
 * showing the OTP screen. When the request or its gift is missing, it shows an error toast and
 * pops the root back stack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast

object PackGiftOtpScreenComposables {

    val topAppBarLambda: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.gift_gp_balance),
            backgroundPainter = TopAppBars.backgroundPainter(),
        )
    }

    val offerGiftOtpRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        lambda@{ backStackEntry ->
            val details = PackDetailsRoute.OfferGiftOtpRoute.from(backStackEntry)
            details.provisioningRequest?.apply {
                // The copy carries the referenceId from the sent OTP response into the gift; a
                // null gift stays null.
                val provisioningRequest = this.copy(
                    gift = this.gift?.copy(referenceId = details.sendOtpResponse.referenceId)
                )
                PackGiftOtp(
                    modifier = Modifier,
                    sendOtpResponse = details.sendOtpResponse,
                    offer = details.offer,
                    provisioningRequest = provisioningRequest
                )
            }
            // This also covers a null provisioningRequest, since the safe call then yields null.
            if (details.provisioningRequest?.gift == null) {
                val rootNavController = rootNavHostController()
                val context = LocalContext.current
                // LaunchedEffect keyed on Unit runs the toast and pop once, not on every
                // recomposition.
                LaunchedEffect(Unit) {
                    showToast(context, context.getString(R.string.something_went_wrong))
                    rootNavController.popBackStack()
                }
            }
        }
}
