/*
 * Builds the OTP login destination: it decodes the entry, calls the login event hook, reads the
 * phone number and send-OTP response from the route arguments and shows the OTP screen inside a
 * theme whose background is the brand colour.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.brand_ui.features.login.LoginBrandUi
import com.evnorex.robi_airtel_super_app.ui.features.login.login_page.LoginOtpScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.notifyLoginEvent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.theme.createColorScheme

val OtpLoginRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    run {
        val route = entry.toRoute<AuthRoute.OtpLoginRoute>()
        notifyLoginEvent()
        val args = AuthRoute.OtpLoginRoute.from(entry)
        // Copying the default scheme keeps every other colour and replaces only the background; it
        // is rebuilt on each recomposition since nothing remembers it.
        val loginColorScheme = createColorScheme().copy(
            background = LoginBrandUi.brandColor(),
        )
        ThemeContent(
            colorScheme = loginColorScheme,
            content = {
                LoginOtpScreen(
                    Modifier,
                    phoneNumber = args.phoneNumber,
                    sendOtpResponse = args.sendOtpResponse,
                )
            },
        )
    }
}
