/*
 * Holds reusable composable lambdas for the VoLTE landing screen. One renders the screen as
 * navigation content and ignores the back-stack entry; the others draw a back icon, the titled top
 * bar and an empty progress slot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal object ComposableSingletonsVoLTELandingScreen {

    // Navigation destination content for the VoLTE landing screen
    val composableLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ ->
            VoLTELandingScreen()
        }
    /**
     * Draws the back drawable with a null content description, so accessibility services do not
     * announce it; the caller's modifier sets its size and placement.
     */
    val iconLambda: @Composable (Modifier) -> Unit = { iconModifier ->
        Image(
            painter = painterResource(id = R.drawable.back),
            contentDescription = null,
            modifier = iconModifier
        )
    }
    /**
     * The title comes from the voLTE string resource, and the bar is given a plain Modifier.
     */
    val topAppBarLambda: @Composable () -> Unit = {
        TopAppBar(
            modifier = Modifier,
            title = stringResource(R.string.voLTE),
            backgroundPainter = TopAppBars.backgroundPainter()
        )
    }
    // Progress container content is intentionally empty
    val centerProgressLambda: @Composable BoxScope.(Boolean) -> Unit = { _ -> }
}
