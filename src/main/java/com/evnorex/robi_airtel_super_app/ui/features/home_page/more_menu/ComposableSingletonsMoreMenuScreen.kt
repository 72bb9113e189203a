/*
 * Supplies the more-menu navigation destination as one shared composable lambda that ignores its
 * animation scope and back-stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

val screenLambda: ComposableLambda =
    composableLambdaInstance(
        806740766,
        false,
        @Composable { _: AnimatedContentScope, it: NavBackStackEntry ->
            val modifier = Modifier.Companion
            // Appending fillMaxSize to the empty Modifier makes the screen fill all the space the
            // destination gives it.
            val screenModifier = modifier.then(Modifier.Companion.fillMaxSize())
            MoreMenuScreen(
                screenModifier,
            )
        })
