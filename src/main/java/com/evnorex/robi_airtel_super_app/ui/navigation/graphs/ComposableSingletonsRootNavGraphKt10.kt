/*
 * Shows the YouTube player destination. It decodes the back stack entry's arguments into a
 * RootRoute.YtPlayerRoute and passes only its videoId to YoutubePlayerScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.yt_player.YoutubePlayerScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

object ComposableSingletonsRootNavGraphKt10 {

    val ytPlayerContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        YoutubePlayerScreen(it.toRoute<RootRoute.YtPlayerRoute>().videoId)
    }
}
