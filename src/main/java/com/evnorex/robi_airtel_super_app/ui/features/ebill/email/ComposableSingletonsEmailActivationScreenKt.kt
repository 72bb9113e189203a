/*
 * Holds the composable lambdas that the e-mail activation screen plugs into navigation and into
 * its top bar. destination turns a back stack entry into EmailActivationRoute and shows
 * EmailActivationScreen with that route's roaming flag. topBar builds the titled bar with the
 * brand background and hands it navigationIcon for its leading slot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

// Composable lambdas shared by the e-mail activation screen
internal object ComposableSingletonsEmailActivationScreenKt {

    /**
     * Takes the active flag from TopAppBar and passes it, with 28.dp and a transparent color, to
     * ColoredSpacer in place of an icon.
     */
    val navigationIcon: @Composable (Boolean) -> Unit = { isActive ->
        ColoredSpacer(28.dp, isActive, Color.Transparent)
    }

    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.email_activation_title),
            background = TopAppBars.backgroundPainter(),
            navigationIcon = navigationIcon
        )
    }

    val destination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val route = it.toRoute<EBillRoute.EmailActivationRoute>()
        EmailActivationScreen(EBillRoute.EmailActivationRoute.from(it).isRoaming)
    }
}
